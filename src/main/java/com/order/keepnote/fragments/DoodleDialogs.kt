/*
 * Dialog and observer factories for the drawing screen. Each reaches through the fragment's
 * binding to change its doodle view.
 */
package com.order.keepnote.fragments

import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.order.keepnote.R
import com.order.keepnote.model.note.Note
import java.io.File

/**
 * Item i of the doodle_colors array picks colors[i], so both must list the same colors in the same
 * order.
 */
private val colors = intArrayOf(Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW)

fun createColorPickerDialog(fragment: DoodleFragment): AlertDialog =
    AlertDialog.Builder(fragment.requireContext()).setTitle(R.string.choose_color)
        .setItems(R.array.doodle_colors) { _, i -> fragment.binding.doodleView.setPenColor(colors[i]) }
        .create()

// Applies to the current paint: the pen or the eraser.
fun createLineWidthDialog(fragment: DoodleFragment): android.app.AlertDialog {
    // The bar starts at 8, which applies width 9 if the user confirms without moving it.
    val seekBar = SeekBar(fragment.requireContext()).apply { id = android.R.id.progress; progress = 8 }
    return android.app.AlertDialog.Builder(fragment.requireContext()).setTitle(R.string.line_width)
        .setView(seekBar).setPositiveButton(android.R.string.ok) { _, _ ->
            fragment.binding.doodleView.setLineWidth(seekBar.progress + 1f)
        }.create()
}

// Loads the picture once: later updates are this screen's own saves.
fun createNoteObserver(fragment: DoodleFragment): Observer<Note?> {
    // loaded lives in this observer's closure, so each observer loads the picture at most once.
    var loaded = false
    return Observer { note ->
        val file = note?.images?.getOrNull(fragment.args.mediaIndex)?.let(::File)
        if (!loaded && file?.exists() == true) {
            fragment.binding.doodleView.loadBitmap(file.inputStream().use(BitmapFactory::decodeStream))
            loaded = true
        }
    }
}
