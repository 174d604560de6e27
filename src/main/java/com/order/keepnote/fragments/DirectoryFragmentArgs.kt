/*
 * Carries a directory id between screens under the "directoryId" key; a bundle without that key
 * yields 0.
 */
package com.order.keepnote.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

data class DirectoryFragmentArgs(val directoryId: Long) : NavArgs {

    fun toBundle(): Bundle = bundleOf("directoryId" to directoryId)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DirectoryFragmentArgs(bundle.getLong("directoryId"))
    }
}
