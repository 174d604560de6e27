/*
 * Lists notes from a HomeViewModel, lets long presses build a selection to delete, archive or
 * move, and creates notes from the keyboard, drawing, voice, gallery and camera buttons.
 * Subclasses change only filter and hasBottomMenu. Notes, selection and directories flow from
 * LiveData into the adapter and a field. Results of attachment requests come back through
 * onActivityResult and become new notes.
 */
package com.order.keepnote.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.order.keepnote.R
import com.order.keepnote.adapters.NotesAdapter
import com.order.keepnote.databinding.FragmentHomeBinding
import com.order.keepnote.model.NotesDirectory
import com.order.keepnote.model.note.Note
import com.order.keepnote.utils.InjectorUtils
import com.order.keepnote.utils.REQUEST_CAMERA
import com.order.keepnote.utils.REQUEST_GALLERY
import com.order.keepnote.utils.REQUEST_SPEECH
import com.order.keepnote.utils.requestAttachment
import com.order.keepnote.utils.withAttachment
import com.order.keepnote.viewmodels.HomeViewModel

/**
 * The home list; the directory and reminders screens reuse it with another filter.
 */
open class HomeFragment : Fragment() {

    /**
     * Shows every note outside Trash (2) and Archive (3); a note in directory 1 or in a user
     * directory 4 is listed.
     */
    protected open val filter: (Note) -> Boolean = { it.directoryId != 2L && it.directoryId != 3L }

    protected open val hasBottomMenu = true

    /**
     * Lazy, so filter is read on first use, after subclass properties that override it are
     * initialised, and it is fixed for the view model's life.
     */
    protected val homeViewModel by viewModels<HomeViewModel> {
        InjectorUtils.provideHomeViewModelFactory(requireContext(), filter)
    }

    /**
     * Cached for the move dialog; it stays empty until the first emission, so an early dialog
     * lists nothing.
     */
    private var directories: List<NotesDirectory> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Once anything is selected, a tap toggles selection instead of opening the note; a long
        // press always toggles.
        val adapter = NotesAdapter({ note ->
            if (homeViewModel.hasSelected.value == true) homeViewModel.toggle(note) else openNote(note.id)
        }, homeViewModel::toggle)

        val binding = FragmentHomeBinding.inflate(inflater, container, false).apply {
            // The owner lets LiveData bound in the layout update the views.
            lifecycleOwner = viewLifecycleOwner
            vm = homeViewModel
            recyclerView.adapter = adapter
            bottomMenu.visibility = if (hasBottomMenu) View.VISIBLE else View.GONE

            deleteButton.setOnClickListener { homeViewModel.deleteSelected() }
            archiveButton.setOnClickListener { homeViewModel.archiveSelected() }
            moveButton.setOnClickListener { askDirectory() }

            // addNote's callback receives the new note's id, which openNote needs.
            keyboardButton.setOnClickListener { homeViewModel.addNote(Note()) { openNote(it) } }
            drawButton.setOnClickListener {
                homeViewModel.addNote(Note()) {
                    // Index 0 is past the new empty note's pictures, so the drawing becomes its
                    // first picture.
                    findNavController().navigate(R.id.nav_doodle, DoodleFragmentArgs(it, 0).toBundle())
                }
            }
            micButton.setOnClickListener { requestAttachment(REQUEST_SPEECH) }
            galleryButton.setOnClickListener { requestAttachment(REQUEST_GALLERY) }
            cameraButton.setOnClickListener { requestAttachment(REQUEST_CAMERA) }
        }

        homeViewModel.notes.observe(viewLifecycleOwner) {
            adapter.notes = it
            binding.hasNotes = it.isNotEmpty()
        }
        homeViewModel.selected.observe(viewLifecycleOwner) { adapter.selected = it }
        homeViewModel.allDirectories.observe(viewLifecycleOwner) { directories = it }
        return binding.root
    }

    /**
     * The "noteId" key must match the one NoteFragment reads.
     */
    private fun openNote(id: Long) = findNavController().navigate(R.id.nav_note, bundleOf("noteId" to id))

    private fun askDirectory() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.move)
            .setItems(directories.map { it.name }.toTypedArray()) { _, which ->
                homeViewModel.moveSelected(directories[which].id)
            }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled request adds nothing, and so does a result withAttachment cannot use, since
        // it returns null.
        if (resultCode == Activity.RESULT_OK) {
            Note().withAttachment(requireContext(), requestCode, data)?.let { homeViewModel.addNote(it) }
        }
    }
}
