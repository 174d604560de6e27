package com.order.keepnote.model.note

import android.graphics.Color
import androidx.room.Embedded

/**
 * A piece of note text with its style. A font of 0 means the bundled default font.
 */
data class Text(
    val text: String = "",
    @Embedded val options: TextOptions = TextOptions()
)

data class TextOptions(
    val font: Int = 0,
    val color: Int = Color.BLACK,
    val size: Float = 18f
)
