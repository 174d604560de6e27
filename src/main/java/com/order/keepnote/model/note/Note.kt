package com.order.keepnote.model.note

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * images holds the file paths of the note's pictures, in order. directoryId 1 is the home list,
 * 2 Trash and 3 Archive; savedDirectoryId is where a trashed or archived note came from.
 */
@Entity(tableName = "notes")
data class Note(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @Embedded(prefix = "title_") val title: Text = Text(),
    @Embedded(prefix = "text_") val text: Text = Text(),
    val lastEdit: Date = Date(),
    val reminder: Date? = null,
    val images: List<String> = emptyList(),
    val directoryId: Long = 1L,
    val savedDirectoryId: Long = 1L
)
