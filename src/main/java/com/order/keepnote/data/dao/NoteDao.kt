/*
 * Room access to the notes table. The LiveData reads emit again when the table changes; the list
 * puts the most recent edit first.
 */
package com.order.keepnote.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.order.keepnote.model.note.Note

@Dao
interface NoteDao {

    @Query("SELECT * FROM notes ORDER BY lastEdit DESC")
    fun getAllNotes(): LiveData<List<Note>>

    @Query("SELECT * FROM notes WHERE id = :id")
    fun getNote(id: Long): LiveData<Note>

    /**
     * Returns the row id Room generated for the new note.
     */
    @Insert
    fun insertNote(note: Note): Long

    @Insert
    fun insertNotes(notes: List<Note>)

    @Update
    fun updateNote(note: Note)

    @Delete
    fun deleteNote(note: Note)

    @Delete
    fun deleteNotes(notes: List<Note>)

    @Query("DELETE FROM notes")
    fun deleteAllNotes()
}
