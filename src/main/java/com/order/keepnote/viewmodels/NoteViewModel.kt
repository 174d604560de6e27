package com.order.keepnote.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.order.keepnote.data.NotesRepository
import com.order.keepnote.model.note.Note
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date

class NoteViewModel(private val repository: NotesRepository, noteId: Long) : ViewModel() {

    val note: LiveData<Note> = repository.getNote(noteId)

    // typed texts; position is the one shown
    private val history = mutableListOf<String>()
    private var position = -1
    // no save after a last write (delete...)
    private var done = false

    fun record(text: String) {
        if (position < 0) note.value?.let { history.add(it.text.text); position = 0 }
        if (history.getOrNull(position) == text) return
        history.subList(++position, history.size).clear()
        history.add(text)
    }

    fun undo() = history.getOrNull(position - 1)?.also { position-- }

    fun redo() = history.getOrNull(position + 1)?.also { position++ }

    fun save(note: Note, removeEmpty: Boolean = false) = act(false) {
        if (removeEmpty && note.title.text.isBlank() && note.text.text.isBlank() &&
            note.images.isEmpty() && note.reminder == null) deleteNoteForever(note)
        else editNote(note.copy(lastEdit = Date()))
    }

    // GlobalScope: the screen may be left meanwhile
    @OptIn(DelicateCoroutinesApi::class)
    fun act(last: Boolean, write: suspend NotesRepository.() -> Unit) {
        if (done) return
        done = last
        GlobalScope.launch { repository.write() }
    }
}
