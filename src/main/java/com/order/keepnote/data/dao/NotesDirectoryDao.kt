/*
 * Room access to the directories table. The list is sorted by id, so the seeded directories 1 to 3
 * come first.
 */
package com.order.keepnote.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.order.keepnote.model.NotesDirectory

@Dao
interface NotesDirectoryDao {

    @Query("SELECT * FROM directories ORDER BY id")
    fun getAllDirectories(): LiveData<List<NotesDirectory>>

    @Query("SELECT * FROM directories WHERE id = :id")
    fun getDirectory(id: Long): LiveData<NotesDirectory>

    /**
     * Returns the generated id of the new directory.
     */
    @Insert
    fun insertDirectory(directory: NotesDirectory): Long

    @Update
    fun updateDirectory(directory: NotesDirectory)

    @Delete
    fun deleteDirectory(directory: NotesDirectory)
}
