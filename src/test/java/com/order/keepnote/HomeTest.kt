package com.order.keepnote

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.speech.RecognizerIntent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.order.keepnote.fragments.DirectoryFragmentArgs
import com.order.keepnote.model.NotesDirectory
import com.order.keepnote.model.note.Note
import com.order.keepnote.model.note.Text
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    private fun add(vararg notes: Note) = runBlocking { notes.map { repository.addNote(it) } }

    private val MainActivity.list get() = findViewById<RecyclerView>(R.id.recyclerView)

    private fun MainActivity.row(position: Int): View {
        idle { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun MainActivity.shown(count: Int) = idle { list.adapter!!.itemCount == count }

    private fun notes() = repository.allNotes.loaded()

    @Test
    fun homeListsNotesOutsideTrashAndArchiveOrTheHint() {
        val activity = startApp()
        idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.hintTextView).visibility)
        assertEquals(View.GONE, activity.list.visibility)

        val (home) = add(Note(title = Text("home")), Note(directoryId = 2L), Note(directoryId = 3L))
        activity.shown(1)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.hintTextView).visibility)
        assertEquals(1, activity.list.adapter!!.itemCount)

        activity.row(0).performClick()
        idle()
        val entry = activity.navController().currentBackStackEntry!!
        assertEquals(R.id.nav_note, entry.destination.id)
        assertEquals(home, entry.arguments!!.getLong("noteId"))
    }

    @Test
    fun selectedNotesAreDeletedArchivedOrMoved() {
        add(Note(), Note(), Note(), Note())
        val directory = runBlocking { repository.createDirectory(NotesDirectory(name = "Work")) }
        val activity = startApp()
        val selectedMenu = activity.findViewById<View>(R.id.selectedMenu)
        activity.shown(4)
        assertEquals(View.GONE, selectedMenu.visibility)

        activity.row(0).performLongClick()
        activity.row(1).performLongClick()
        activity.row(2).performClick()
        activity.row(2).performClick()
        idle()
        assertEquals(View.VISIBLE, selectedMenu.visibility)
        activity.findViewById<View>(R.id.delete_button).performClick()
        idle { notes().count { it.directoryId == 2L } == 2 }
        assertEquals(View.GONE, selectedMenu.visibility)

        activity.shown(2)
        activity.row(0).performLongClick()
        activity.findViewById<View>(R.id.archive_button).performClick()
        idle { notes().any { it.directoryId == 3L } }

        activity.shown(1)
        activity.row(0).performLongClick()
        activity.findViewById<View>(R.id.move_button).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.listView.performItemClick(null, 3, 0)
        idle { notes().any { it.directoryId == directory } }
        assertEquals(listOf(2L, 2L, 3L, directory), notes().map { it.directoryId }.sorted())
    }

    @Test
    fun speechAndPictureResultsBecomeNewNotes() {
        val activity = startApp()
        activity.findViewById<View>(R.id.mic_button).performClick()
        val speech = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
        shadowOf(activity).receiveResult(speech.intent, Activity.RESULT_OK, Intent()
            .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("buy milk")))
        idle { notes().isNotEmpty() }
        assertEquals("buy milk", notes().single().text.text)

        val picture = Uri.parse("content://media/picture")
        shadowOf(activity.contentResolver).registerInputStream(picture, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        activity.findViewById<View>(R.id.gallery_button).performClick()
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picture))
        idle { notes().size == 2 }
        val image = File(notes().single { it.images.isNotEmpty() }.images.single())
        assertTrue(image.readBytes().contentEquals(byteArrayOf(1, 2, 3)))
    }

    @Test
    fun trashListsItsNotesUnderItsNameAndDeletesForGood() {
        add(Note(directoryId = 2L), Note())
        val activity = startApp()
        activity.navController().navigate(R.id.nav_directory, DirectoryFragmentArgs(2L).toBundle())
        activity.shown(1)
        idle { activity.supportActionBar!!.title.toString() == "Корзина" }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomMenu).visibility)

        activity.row(0).performLongClick()
        activity.findViewById<View>(R.id.delete_button).performClick()
        idle { notes().size == 1 }
        assertEquals(1L, notes().single().directoryId)
    }

    @Test
    fun remindersListNotesWithAReminder() {
        add(Note(reminder = Date()), Note())
        val activity = startApp()
        activity.navController().navigate(R.id.nav_reminders)
        activity.shown(1)
        assertEquals(1, activity.list.adapter!!.itemCount)
    }
}
