package com.order.keepnote.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.order.keepnote.R

object InsertTextDialog {

    // The text goes near the top left corner; select mode can move it.
    fun create(context: Context, inflater: LayoutInflater, onInsert: (String, Float, Float) -> Unit): AlertDialog {
        val edit = EditText(context).apply { id = android.R.id.edit }
        return AlertDialog.Builder(context).setTitle(R.string.text).setView(edit)
            .setPositiveButton(android.R.string.ok) { _, _ -> onInsert(edit.text.toString(), 50f, 50f) }
            .create()
    }
}
