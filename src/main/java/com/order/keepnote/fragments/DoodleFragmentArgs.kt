package com.order.keepnote.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

/**
 * mediaIndex is the picture of the note to draw on; an index past its pictures adds a new one.
 */
data class DoodleFragmentArgs(val noteId: Long, val mediaIndex: Int) : NavArgs {

    fun toBundle(): Bundle = bundleOf("noteId" to noteId, "mediaIndex" to mediaIndex)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            DoodleFragmentArgs(bundle.getLong("noteId"), bundle.getInt("mediaIndex"))
    }
}
