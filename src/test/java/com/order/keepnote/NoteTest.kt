package com.order.keepnote

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.order.keepnote.model.note.Note
import com.order.keepnote.model.note.Text
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NoteTest {

    private val repository = emptyRepository()
    private val activity = startApp()

    private fun text(id: Int) = activity.findViewById<TextView>(id)

    private fun click(vararg ids: Int) = ids.forEach { activity.findViewById<View>(it).performClick() }

    private fun open(id: Long) = id.also {
        activity.navController().navigate(R.id.nav_note, bundleOf("noteId" to id))
        idle { text(R.id.lastEdit)?.text?.isNotEmpty() == true }
    }

    private fun add(note: Note) = open(runBlocking { repository.addNote(note) })

    private fun stored(id: Long, until: (Note) -> Boolean) = repository.getNote(id)
        .apply { observeForever { } }.also { idle { it.value?.let(until) == true } }.value!!

    @Test
    fun typingIsUndoneRedoneAndSavedOnLeaving() {
        val id = add(Note(title = Text("t"), text = Text("a")))
        text(R.id.editText).text = "ab"
        text(R.id.editText).text = "abc"
        click(R.id.arrowBack, R.id.arrowBack)
        assertEquals("a", text(R.id.editText).text.toString())
        click(R.id.arrowForward)
        activity.navController().navigateUp()
        assertEquals("t ab", stored(id) { it.text.text != "a" }.run { title.text + " " + text.text })
    }

    @Test
    fun noteMenuSharesTextDeletesAndBringsBack() {
        val id = add(Note(title = Text("T"), text = Text("X"), images = listOf(File(activity.filesDir, "p.png").path)))
        click(R.id.smallMenuButton, R.id.actionShare, R.id.actionShareText)
        val (sent, shared) = List(2) { shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!! }
        assertEquals("content", shared.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single().scheme)
        assertEquals("T\nX" to null, sent.getStringExtra(Intent.EXTRA_TEXT) to sent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
        click(R.id.actionDelete)
        stored(id) { it.directoryId == 2L }
        open(id)
        assertEquals(activity.getString(R.string.note_bring_back), text(R.id.actionCopyBringBackText).text)
        click(R.id.actionCopyBringBack)
        assertEquals(1L, stored(id) { it.directoryId == 1L }.directoryId)
    }
}
