package com.order.keepnote

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.speech.RecognizerIntent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.order.keepnote.fragments.DirectoryFragmentArgs
import com.order.keepnote.model.NotesDirectory
import com.order.keepnote.model.note.Note
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val repository = emptyRepository()
    private lateinit var activity: MainActivity

    private fun start(vararg notes: Note) {
        runBlocking { repository.addNotes(notes.toList()) }
        activity = startApp()
        idle()
    }

    private fun view(id: Int) = activity.findViewById<View>(id)

    private fun shown(count: Int) = idle { (view(R.id.recyclerView) as RecyclerView).adapter!!.itemCount == count }

    private fun row(position: Int) = (view(R.id.recyclerView) as RecyclerView).run {
        idle { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun notes() = repository.allNotes.loaded()

    @Test
    fun homeListsNotesOutsideTrashAndArchiveOrTheHint() {
        start()
        assertEquals(View.VISIBLE to View.GONE, view(R.id.hintTextView).visibility to view(R.id.recyclerView).visibility)

        start(Note(), Note(directoryId = 2L), Note(directoryId = 3L))
        shown(1)
        assertEquals(View.GONE to View.VISIBLE, view(R.id.hintTextView).visibility to view(R.id.recyclerView).visibility)
        row(0).performClick()
        idle()
        val entry = activity.navController().currentBackStackEntry!!
        assertEquals(R.id.nav_note to notes().single { it.directoryId == 1L }.id,
            entry.destination.id to entry.arguments!!.getLong("noteId"))
    }

    @Test
    fun selectedNotesAreDeletedArchivedOrMoved() {
        val directory = runBlocking { repository.createDirectory(NotesDirectory(name = "Work")) }
        start(Note(), Note(), Note(), Note())
        shown(4)
        row(0).performLongClick()
        row(1).performLongClick()
        row(2).performClick()
        row(2).performClick()
        idle()
        assertEquals(View.VISIBLE, view(R.id.selectedMenu).visibility)
        view(R.id.delete_button).performClick()
        shown(2)
        assertEquals(View.GONE, view(R.id.selectedMenu).visibility)

        row(0).performLongClick()
        view(R.id.archive_button).performClick()
        shown(1)
        row(0).performLongClick()
        view(R.id.move_button).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 3, 0)
        idle { notes().any { it.directoryId == directory } }
        assertEquals(listOf(2L, 2L, 3L, directory), notes().map { it.directoryId }.sorted())
    }

    @Test
    fun speechAndPictureResultsBecomeNewNotes() {
        start()
        val picture = Uri.parse("content://media/picture")
        shadowOf(activity.contentResolver).registerInputStream(picture, ByteArrayInputStream(byteArrayOf(7)))
        for ((button, result) in listOf(
            R.id.mic_button to Intent().putExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("buy milk")),
            R.id.gallery_button to Intent().setData(picture))) {
            view(button).performClick()
            val sent = shadowOf(activity).nextStartedActivityForResult.intent
            shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, result)
        }
        idle { notes().size == 2 }
        assertEquals("buy milk", notes().single { it.images.isEmpty() }.text.text)
        assertEquals(7, File(notes().single { it.images.isNotEmpty() }.images.single()).readBytes().single().toInt())
    }

    @Test
    fun trashListsItsNotesUnderItsNameAndDeletesForGood() {
        start(Note(directoryId = 2L), Note())
        activity.navController().navigate(R.id.nav_directory, DirectoryFragmentArgs(2L).toBundle())
        shown(1)
        idle { activity.supportActionBar!!.title.toString() == "Корзина" }
        assertEquals(View.GONE, view(R.id.bottomMenu).visibility)
        row(0).performLongClick()
        view(R.id.delete_button).performClick()
        idle { notes().size == 1 }
        assertEquals(1L, notes().single().directoryId)
    }

    @Test
    fun remindersListNotesWithAReminder() {
        start(Note(reminder = Date()), Note())
        activity.navController().navigate(R.id.nav_reminders)
        shown(1)
        idle()
        assertEquals(1, (view(R.id.recyclerView) as RecyclerView).adapter!!.itemCount)
    }
}
