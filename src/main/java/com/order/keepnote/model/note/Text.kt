/*
 * A text value with its font, color and size, stored inline in the note's row.
 */
package com.order.keepnote.model.note

import android.graphics.Color
import androidx.room.Embedded

data class Text(
    val text: String = "",
    @Embedded val options: TextOptions = TextOptions()
)

data class TextOptions(
    val font: Int = 0,
    val color: Int = Color.BLACK,
    val size: Float = 18f
)
