/*
 * Builds view model factories that share one database and repository. Each factory ignores the
 * class it is asked for and returns whatever its lambda creates.
 */
package com.order.keepnote.utils

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.order.keepnote.data.AppDatabase
import com.order.keepnote.data.NotesRepository
import com.order.keepnote.model.note.Note
import com.order.keepnote.viewmodels.DoodleViewModel
import com.order.keepnote.viewmodels.HomeViewModel
import com.order.keepnote.viewmodels.NoteViewModel

object InjectorUtils {

    fun getNotesRepository(context: Context): NotesRepository {
        val database = AppDatabase.getInstance(context)
        return NotesRepository.getInstance(database.noteDao(), database.directoriesDao())
    }

    /**
     * The filter is captured here and passed unchanged to the new HomeViewModel.
     */
    fun provideHomeViewModelFactory(context: Context, filter: (Note) -> Boolean) =
        factory { HomeViewModel(getNotesRepository(context), filter) }

    fun provideNoteViewModelFactory(context: Context, noteId: Long) =
        factory { NoteViewModel(getNotesRepository(context), noteId) }

    fun provideDoodleViewModelFactory(context: Context, noteId: Long, mediaIndex: Int) =
        factory { DoodleViewModel(getNotesRepository(context), noteId, mediaIndex) }

    /**
     * The unchecked cast means asking for any other class fails with ClassCastException at the
     * caller.
     */
    private fun factory(create: () -> ViewModel) = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
    }
}
