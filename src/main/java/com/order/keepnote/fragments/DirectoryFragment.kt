/*
 * The home list narrowed to one directory, whose id comes from the navigation arguments. It has no
 * bottom menu and shows the directory's name as the toolbar title.
 */
package com.order.keepnote.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.navArgs
import com.order.keepnote.model.note.Note

class DirectoryFragment : HomeFragment() {

    private val args by navArgs<DirectoryFragmentArgs>()

    override val filter: (Note) -> Boolean = { it.directoryId == args.directoryId }

    override val hasBottomMenu = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title follows later renames, because the LiveData emits again on each change to the
        // row.
        homeViewModel.getDirectory(args.directoryId).observe(viewLifecycleOwner) {
            (requireActivity() as AppCompatActivity).supportActionBar?.title = it.name
        }
    }
}
