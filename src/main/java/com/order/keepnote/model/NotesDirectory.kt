/*
 * A named directory row; the default id 0 lets Room assign the key on insert.
 */
package com.order.keepnote.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "directories")
data class NotesDirectory(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String
)
