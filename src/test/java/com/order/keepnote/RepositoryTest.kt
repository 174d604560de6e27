package com.order.keepnote

import com.order.keepnote.model.NotesDirectory
import com.order.keepnote.model.note.Note
import com.order.keepnote.model.note.Text
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {

    private val repository = emptyRepository()

    private fun note(id: Long) = repository.allNotes.loaded().single { it.id == id }

    @Test
    fun notesAreAddedReadEditedAndDeleted() = runBlocking {
        val id = repository.addNote(Note(title = Text("a")))
        repository.addNotes(listOf(Note(title = Text("b")), Note(title = Text("c"))))
        assertEquals("a", repository.getNote(id).loaded().title.text)
        assertEquals(setOf("a", "b", "c"), repository.allNotes.loaded().map { it.title.text }.toSet())

        repository.editNote(note(id).copy(text = Text("changed")))
        assertEquals("changed", note(id).text.text)

        repository.deleteNotes(repository.allNotes.loaded().filter { it.id != id })
        assertEquals(listOf(id), repository.allNotes.loaded().map { it.id })
        repository.deleteAllNotes()
        assertTrue(repository.allNotes.loaded().isEmpty())
    }

    @Test
    fun deleteMovesToTrashThenDeletesForGood() = runBlocking {
        val id = repository.addNote(Note(directoryId = 5L))
        repository.deleteNote(note(id))
        assertEquals(2L to 5L, note(id).let { it.directoryId to it.savedDirectoryId })

        repository.deleteNote(note(id))
        assertTrue(repository.allNotes.loaded().none { it.id == id })

        val other = repository.addNote(Note())
        repository.deleteNoteForever(note(other))
        assertTrue(repository.allNotes.loaded().isEmpty())
    }

    @Test
    fun archivedAndTrashedNotesAreRestoredWhereTheyWere() = runBlocking {
        val id = repository.addNote(Note(directoryId = 4L))
        repository.archiveNote(note(id))
        assertEquals(3L to 4L, note(id).let { it.directoryId to it.savedDirectoryId })
        repository.restoreNote(note(id))
        assertEquals(4L, note(id).directoryId)

        repository.deleteNote(note(id))
        repository.restoreNote(note(id))
        assertEquals(4L, note(id).directoryId)
    }

    @Test
    fun directoriesStartWithHomeTrashAndArchive() = runBlocking {
        val defaults = repository.allDirectories.loaded().take(3)
        assertEquals(listOf(1L, 2L, 3L), defaults.map { it.id })
        assertEquals("Корзина", defaults[1].name)

        val id = repository.createDirectory(NotesDirectory(name = "Work"))
        repository.editDirectory(NotesDirectory(id, "Home work"))
        assertEquals("Home work", repository.getDirectory(id).loaded().name)
        repository.deleteDirectory(NotesDirectory(id, "Home work"))
        assertTrue(repository.allDirectories.loaded().none { it.id == id })
    }
}
