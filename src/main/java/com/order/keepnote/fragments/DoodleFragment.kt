/*
 * Hosts a drawing screen backed by a view model that is built from the navigation arguments and
 * whose note is observed for the view's lifetime. Tool buttons switch the doodle view's mode and
 * paint, and menu items send undo and redo to the view. Write permission is checked or requested
 * once, when the view is created, and its outcome sets a flag. Each pause then uses that flag to
 * decide whether to save the current bitmap as a new numbered PNG in a directory on external
 * storage.
 */
package com.order.keepnote.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.order.keepnote.R
import com.order.keepnote.databinding.FragmentDoodleBinding
import com.order.keepnote.dialogs.InsertTextDialog
import com.order.keepnote.utils.InjectorUtils
import com.order.keepnote.utils.filesArrayList
import com.order.keepnote.utils.hasPermission
import com.order.keepnote.utils.showToast
import com.order.keepnote.viewmodels.DoodleViewModel
import java.io.File

class DoodleFragment : Fragment() {

    companion object {
        private const val PERMISSION_REQUEST_CODE = 1
    }

    internal val args by navArgs<DoodleFragmentArgs>()

    /**
     * The factory lambda runs on first access, at the observe call in onCreateView, when
     * requireContext() and args are both available.
     */
    private val doodleViewModel by viewModels<DoodleViewModel> {
        InjectorUtils.provideDoodleViewModelFactory(requireContext(), args.noteId, args.mediaIndex)
    }

    internal lateinit var binding: FragmentDoodleBinding

    /**
     * Both dialogs are built on first use and reused afterwards, so they are only created once
     * binding exists.
     */
    internal val colorPickerDialog: AlertDialog by lazy { createColorPickerDialog(this) }
    internal val lineWidthDialog: android.app.AlertDialog by lazy { createLineWidthDialog(this) }
    /**
     * Becomes true only if permission already existed at view creation or the request result
     * grants it, and gates saving in onPause.
     */
    private var hasPermissions = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentDoodleBinding.inflate(inflater, container, false).apply {

            lifecycleOwner = viewLifecycleOwner

            // Each tool listener first resets every tint and the select, scale and text modes,
            // then enables its own mode and grays its button, so only the latest tool stays
            // active.
            selectButton.setOnClickListener {
                clearAllBackgrounds()
                doodleView.revertSelect()
                doodleView.setDefaultPaint()
                selectButton.backgroundTintList = ColorStateList
                    .valueOf(Color.GRAY)
            }

            eraseButton.setOnClickListener {
                clearAllBackgrounds()
                actionErase()
                eraseButton.backgroundTintList = ColorStateList.valueOf(Color.GRAY)
            }
            drawButton.setOnClickListener {
                clearAllBackgrounds()
                lineWidthDialog.show()
                doodleView.setDefaultPaint()
                drawButton.backgroundTintList = ColorStateList.valueOf(Color.GRAY)
            }
            // Unlike the other tools, this leaves no button gray, while the reset still turns off
            // select, scale and text modes.
            chooseColorButton.setOnClickListener {
                clearAllBackgrounds()
                colorPickerDialog.show()
            }
            scaleButton.setOnClickListener {
                clearAllBackgrounds()
                doodleView.revertScale()
                doodleView.setDefaultPaint()
                scaleButton.backgroundTintList = ColorStateList.valueOf(Color.GRAY)
            }

            textButton.setOnClickListener {
                clearAllBackgrounds()
                doodleView.setDefaultPaint()
                doodleView.setTexting()

                textButton.backgroundTintList = ColorStateList.valueOf(Color.GRAY)

                // The dialog's callback supplies the text and its left/top position, which are
                // passed straight to the view.
                InsertTextDialog.create(requireContext(), layoutInflater) { text, left, top ->
                    doodleView.insertText(text, left, top)
                }.show()
            }

            // Drawing is the starting tool, so its button begins highlighted.
            drawButton.backgroundTintList = ColorStateList.valueOf(Color.GRAY)
        }

        // Until the asynchronous result arrives in onRequestPermissionsResult, hasPermissions
        // stays false and pauses save nothing.
        if (!hasWriteExternalStoragePermission())
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PERMISSION_REQUEST_CODE)
        else
            hasPermissions = true

        doodleViewModel.note.observe(viewLifecycleOwner, createNoteObserver(this))

        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_doodle, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.arrow_redo -> actionRedo()
            R.id.arrow_undo -> actionUndo()
        }

        // The item is still passed to super, so the return value is whatever the base class
        // reports, even for handled items.
        return super.onOptionsItemSelected(item)
    }

    internal fun clearAllBackgrounds() {
        binding.apply {
            selectButton.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            eraseButton.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            drawButton.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            chooseColorButton.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            scaleButton.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            textButton.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            doodleView.clearScale()
            doodleView.clearSelect()
            doodleView.clearTexting()
        }
    }

    /**
     * Erasing swaps in the view's erase paint, then reuses the draw tool's width dialog so the
     * eraser size can be chosen.
     */
    internal fun actionErase() {
        binding.doodleView.setCurrentPaint(binding.doodleView.erasePaint)
        lineWidthDialog.show()
    }

    override fun onPause() {

        if (hasPermissions) {
            // A fresh numbered file is chosen on every pause, so repeated pauses produce new files
            // rather than overwriting one; drawBitmap() must return non-null here.
            val file = getNewDoodleFile()
            doodleViewModel.writeBitmapToFile(
                binding.doodleView.drawBitmap()!!,
                file,
                requireContext())
        }

        super.onPause()
    }

    private fun getNewDoodleFile(): File {

        val dir = File(Environment.getExternalStorageDirectory(), "keepnote")
        dir.mkdirs()

        // If numbering throws, the directory itself is returned as the target file.
        var newFile = dir

        // For example, "Рисунок 2.png", "Рисунок 7.png" and "notes.txt" yield 2, 7 and nothing
        // (the missing prefix gives an empty string), so the maximum 7 gives 8; an empty directory
        // gives 0 + 1 = 1.
        try {
            // Next number after the highest one already saved in the directory
            val number = (filesArrayList(dir)
                .map { it.nameWithoutExtension }
                .mapNotNull { it.substringAfter("Рисунок ", "").toIntOrNull() }
                .maxOrNull() ?: 0) + 1

            val title = "Рисунок $number.png"
            newFile = File(dir, title)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return newFile
    }

    private fun hasWriteExternalStoragePermission(): Boolean =
        hasPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>, grantResults: IntArray) {

        // Only the first permission and result are checked; a denial or empty arrays show the
        // error toast.
        if (requestCode == PERMISSION_REQUEST_CODE
            && permissions.firstOrNull() == Manifest.permission.WRITE_EXTERNAL_STORAGE
            && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
            hasPermissions = true
        else
            showToast(requireContext(), R.string.error_required_permissions_denied)
    }

    private fun actionRedo() {
        binding.doodleView.redo()
    }

    private fun actionUndo() {
        binding.doodleView.undo()
    }
}
