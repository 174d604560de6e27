/*
 * Wraps two DAOs so callers read notes and directories as LiveData, while every write runs in a
 * suspend function on the IO dispatcher. Notes move between directories by id. Deleting a note
 * outside directory 2 and archiving it (directory 3) both record its previous directory in
 * savedDirectoryId, and restoreNote moves it back there. One shared instance comes from
 * getInstance.
 */
package com.order.keepnote.data

import androidx.lifecycle.LiveData
import com.order.keepnote.data.dao.NoteDao
import com.order.keepnote.data.dao.NotesDirectoryDao
import com.order.keepnote.model.NotesDirectory
import com.order.keepnote.model.note.Note
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotesRepository(
    private val dao: NoteDao,
    private val directoriesDao: NotesDirectoryDao
) {

    /**
     * The getter calls the DAO again on each access rather than keeping the result, so callers
     * should hold on to the LiveData they observe.
     */
    val allDirectories: LiveData<List<NotesDirectory>>
        get() = directoriesDao.getAllDirectories()

    fun getDirectory(id: Long): LiveData<NotesDirectory> = directoriesDao.getDirectory(id)

    suspend fun deleteDirectory(directory: NotesDirectory){
        withContext(Dispatchers.IO){
            directoriesDao.deleteDirectory(directory)
        }
    }

    suspend fun createDirectory(newDirectory: NotesDirectory): Long{
        return withContext(Dispatchers.IO){
            directoriesDao.insertDirectory(newDirectory)
        }
    }

    suspend fun editDirectory(directory: NotesDirectory){
        withContext(Dispatchers.IO){
            directoriesDao.updateDirectory(directory)
        }
    }

    val allNotes: LiveData<List<Note>>
        get() = dao.getAllNotes()

    fun getNote(id: Long): LiveData<Note> = dao.getNote(id)

    suspend fun addNote(note: Note): Long{
        return withContext(Dispatchers.IO){
            dao.insertNote(note)
        }
    }

    suspend fun addNotes(notes: List<Note>){
        withContext(Dispatchers.IO){
            dao.insertNotes(notes)
        }
    }

    suspend fun deleteNote(note: Note){
        withContext(Dispatchers.IO){
            // Only a note already in directory 2 is removed from storage. Any other note, for
            // example one in directory 5, becomes directoryId 2 with savedDirectoryId 5.
            if (note.directoryId == 2L) { //  id for Trash directory
                dao.deleteNote(note)
            } else {
                val currentDirectoryId = note.directoryId
                val noteInTrash = note.copy(
                    directoryId = 2L,
                    savedDirectoryId = currentDirectoryId
                )
                dao.updateNote(noteInTrash)
            }
        }
    }

    suspend fun deleteNoteForever(note: Note){
        withContext(Dispatchers.IO){
                dao.deleteNote(note)
        }
    }

    suspend fun deleteNotes(notes: List<Note>){
        withContext(Dispatchers.IO){
            dao.deleteNotes(notes)
        }
    }

    suspend fun archiveNote(note: Note){
        withContext(Dispatchers.IO){
            //  id 3 for Archived directory
            dao.updateNote(note.copy(
                directoryId = 3L,
                savedDirectoryId = note.directoryId
            ))


        }
    }

    suspend fun restoreNote(note: Note){
        withContext(Dispatchers.IO){
            // moves the note back to the directory it was in before
            dao.updateNote(note.copy(
                directoryId = note.savedDirectoryId
            ))
        }
    }

    suspend fun deleteAllNotes(){
        withContext(Dispatchers.IO){
            dao.deleteAllNotes()
        }
    }

    suspend fun editNote(note: Note){
        withContext(Dispatchers.IO){
            dao.updateNote(note)
        }
    }
    companion object {
        @Volatile
        private var instance: NotesRepository? = null

        fun getInstance(
            noteDao: NoteDao,
            directoriesDao: NotesDirectoryDao
        ) : NotesRepository =
            instance ?: synchronized(this) {
                instance ?: NotesRepository(noteDao, directoriesDao).also { instance = it }
        }
    }
}
