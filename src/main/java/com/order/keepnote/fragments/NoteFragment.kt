/*
 * Edits one note, named by the noteId argument. The layout bound to NoteViewModel shows the stored
 * note, while the edit fields hold the working text. typed() merges that text into the latest
 * stored note whenever it is saved, acted on or shared. Saves happen on pause and after attachment
 * or reminder picks. Delete, archive, copy and restore go through act, which writes through the
 * repository and leaves the screen. Picture thumbnails come from images, which is refreshed on
 * each note emission.
 */
package com.order.keepnote.fragments

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.order.keepnote.R
import com.order.keepnote.data.NotesRepository
import com.order.keepnote.databinding.FragmentNoteBinding
import com.order.keepnote.model.note.Note
import com.order.keepnote.utils.*
import com.order.keepnote.viewmodels.NoteViewModel
import java.io.File
import java.util.Calendar

class NoteFragment : Fragment() {

    /**
     * Read from the arguments on every access; a missing key gives 0.
     */
    private val noteId get() = requireArguments().getLong("noteId")
    private val viewModel by viewModels<NoteViewModel> {
        InjectorUtils.provideNoteViewModelFactory(requireContext(), noteId)
    }
    private lateinit var binding: FragmentNoteBinding
    /**
     * The note's picture paths as last emitted; the thumbnail adapter reads them, and their count
     * picks the index for a new drawing.
     */
    private var images = emptyList<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentNoteBinding.inflate(inflater, container, false).apply {
            vm = viewModel
            lifecycleOwner = viewLifecycleOwner
            recyclerView.adapter = ImagesAdapter()
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            selectAttach.setOnClickListener { rightMenu.isVisible = !rightMenu.isVisible }
            smallMenuButton.setOnClickListener { smallMenu.isVisible = !smallMenu.isVisible }
            takePhotoAction.setOnClickListener { requestAttachment(REQUEST_CAMERA) }
            selectPhotoAction.setOnClickListener { requestAttachment(REQUEST_GALLERY) }
            micAction.setOnClickListener { requestAttachment(REQUEST_SPEECH) }
            // images.size is one past the last picture, so the drawing screen adds a new one; with
            // 2 pictures the index is 2.
            drawImageAction.setOnClickListener { openDoodle(images.size) }
            reminderAction.setOnClickListener { pickReminder() }
            // Each text change is recorded for undo and redo.
            editText.doAfterTextChanged { viewModel.record(it.toString()) }
            // undo and redo give null when there is nothing to restore; setting the text fires
            // doAfterTextChanged, so the restored text is recorded as well.
            arrowBack.setOnClickListener { viewModel.undo()?.let(editText::setText) }
            arrowForward.setOnClickListener { viewModel.redo()?.let(editText::setText) }
            actionDelete.setOnClickListener { act { deleteNote(it) } }
            actionArchive.setOnClickListener { act { archiveNote(it) } }
            actionCopyBringBack.setOnClickListener {
                // In Trash or Archive the button restores the note; elsewhere it saves the edits
                // and inserts a copy with id 0, so Room assigns a new id.
                if (putAway()) act { restoreNote(it) }
                else act { editNote(it); addNote(it.copy(id = 0)) }
            }
            actionShare.setOnClickListener { share(true) }
            actionShareText.setOnClickListener { share(false) }
        }

        viewModel.note.observe(viewLifecycleOwner) { note ->
            note ?: return@observe
            // Skips null emissions, such as before the row exists.
            images = note.images
            binding.recyclerView.adapter?.notifyDataSetChanged()
            // Icon and label are chosen again on each emission, because moving the note to Trash
            // or Archive changes directoryId.
            binding.actionCopyBringBackIcon.setImageResource(
                if (putAway()) R.drawable.ic_note_restore else R.drawable.ic_note_copy)
            binding.actionCopyBringBackText.setText(if (putAway()) R.string.note_bring_back else R.string.note_copy)
        }
        return binding.root
    }

    override fun onPause() {
        // an empty note is kept for the drawing screen
        typed()?.let {
            // isRemoving tells leaving the screen apart from a plain pause, such as switching
            // apps.
            viewModel.save(it, isRemoving && findNavController().currentDestination?.id != R.id.nav_doodle)
        }
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A speech result appends the spoken text, and an image result appends a stored file path;
        // null data or a note that has not loaded saves nothing.
        typed()?.withAttachment(requireContext(), requestCode, data)?.let { viewModel.save(it) }
    }

    /**
     * Null until the note has loaded, so every caller does nothing before then; only the two texts
     * are replaced, and their font, color and size are kept.
     */
    private fun typed() = viewModel.note.value?.let {
        it.copy(title = it.title.copy(text = binding.editTitle.text.toString()),
            text = it.text.copy(text = binding.editText.text.toString()))
    }

    // in Trash or Archive
    private fun putAway() = viewModel.note.value?.directoryId in 2L..3L

    /**
     * The drawing screen gets this screen's note id and the index of the picture to edit or add.
     */
    private fun openDoodle(index: Int) =
        findNavController().navigate(R.id.nav_doodle, DoodleFragmentArgs(noteId, index).toBundle())

    private fun act(write: suspend NotesRepository.(Note) -> Unit) {
        // The screen is left even when typed() is null and nothing is written.
        typed()?.let { viewModel.act(true) { write(it) } }
        findNavController().navigateUp()
    }

    private fun pickReminder() {
        // c starts at the current time, which gives the pickers their defaults; c.set keeps the
        // current milliseconds.
        val c = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, year, month, day ->
            TimePickerDialog(requireContext(), { _, hour, minute ->
                c.set(year, month, day, hour, minute, 0)
                // The picked date and time become the reminder, together with the typed text.
                typed()?.let { viewModel.save(it.copy(reminder = c.time)) }
            }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show()
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
    }

    // The pictures go through the app's FileProvider, as file URIs may not leave the app.
    private fun share(withImages: Boolean) = typed()?.let {
        // ArrayList is required because putParcelableArrayListExtra takes one.
        val uris = ArrayList(if (withImages) it.images.map { path ->
            FileProvider.getUriForFile(requireContext(), "com.order.keepnote.files", File(path))
        } else emptyList())
        // With withImages false or a note without pictures, a plain text share is sent; otherwise
        // the pictures go as streams with read permission granted.
        val intent = if (uris.isEmpty()) Intent(Intent.ACTION_SEND).setType("text/plain")
        else Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        // The shared text is the title, a newline, then the body.
        startActivity(Intent.createChooser(intent.putExtra(Intent.EXTRA_TEXT, it.title.text + "\n" + it.text.text), null))
    }

    /**
     * Inner, so it can read images and call openDoodle on this fragment.
     */
    private inner class ImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(240, 240) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).setImageBitmap(BitmapFactory.decodeFile(images[position]))
            // The position is captured at bind time, so a tap opens that picture for drawing.
            holder.itemView.setOnClickListener { openDoodle(position) }
        }
    }
}
