package com.order.keepnote.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.order.keepnote.data.NotesRepository
import com.order.keepnote.model.note.Note
import kotlinx.coroutines.launch

class HomeViewModel(
    private val repository: NotesRepository,
    filter: (Note) -> Boolean
) : ViewModel() {

    val notes: LiveData<List<Note>> = repository.allNotes.map { it.filter(filter) }

    val allDirectories = repository.allDirectories

    val selected = MutableLiveData<Set<Long>>(emptySet())

    val hasSelected: LiveData<Boolean> = selected.map { it.isNotEmpty() }

    fun getDirectory(id: Long) = repository.getDirectory(id)

    fun toggle(note: Note) {
        val ids = selected.value!!
        selected.value = if (note.id in ids) ids - note.id else ids + note.id
    }

    fun deleteSelected() = forSelected { repository.deleteNote(it) }

    fun archiveSelected() = forSelected { repository.archiveNote(it) }

    fun moveSelected(directoryId: Long) =
        forSelected { repository.editNote(it.copy(directoryId = directoryId)) }

    fun addNote(note: Note, onAdded: (Long) -> Unit = {}) {
        viewModelScope.launch { onAdded(repository.addNote(note)) }
    }

    /** Runs the action on each selected note; the selection then ends. */
    private fun forSelected(action: suspend (Note) -> Unit) {
        val ids = selected.value!!
        val chosen = notes.value.orEmpty().filter { it.id in ids }
        selected.value = emptySet()
        viewModelScope.launch { chosen.forEach { action(it) } }
    }
}
