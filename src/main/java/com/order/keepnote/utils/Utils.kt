/*
 * Helpers for permissions, toasts and the attachment round trip. requestAttachment starts the
 * speech, gallery or camera activity under a request code, and withAttachment turns the result for
 * that code into an updated note. Speech adds text to the note; an image is copied into the app's
 * files directory and its path appended.
 */
package com.order.keepnote.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.order.keepnote.model.note.Note
import java.io.File

/**
 * requestAttachment sends these codes, and withAttachment uses the code that comes back to pick
 * its branch.
 */
const val REQUEST_SPEECH = 101
const val REQUEST_GALLERY = 102
const val REQUEST_CAMERA = 103

/**
 * listFiles gives null when dir is not a directory or cannot be read; that case becomes an empty
 * list.
 */
fun filesArrayList(dir: File): ArrayList<File> = ArrayList(dir.listFiles()?.toList() ?: emptyList())

fun hasPermission(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

fun showToast(context: Context, resId: Int) = Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()

fun Fragment.requestAttachment(requestCode: Int) {
    // Any code other than speech or gallery opens the camera.
    val intent = when (requestCode) {
        REQUEST_SPEECH -> Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        REQUEST_GALLERY -> Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        else -> Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    }
    startActivityForResult(intent, requestCode)
}

/**
 * The note with the spoken text or the picked or captured image of a result added, or null.
 */
fun Note.withAttachment(context: Context, requestCode: Int, data: Intent?): Note? {
    if (data == null) return null
    if (requestCode == REQUEST_SPEECH) {
        // Takes the first candidate; a result without candidates gives null.
        val spoken = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            ?: return null
        // Example: the body "buy milk" and the spoken "eggs" become "buy milk\neggs".
        val joined = if (text.text.isEmpty()) spoken else text.text + "\n" + spoken
        return copy(text = text.copy(text = joined))
    }
    // A new PNG in the private files directory, named by the current time in milliseconds.
    val file = File(context.filesDir, "image_${System.currentTimeMillis()}.png")
    // A camera result without an output location carries a small bitmap under "data"; a gallery
    // result carries a content URI instead.
    val thumbnail = data.extras?.get("data") as? Bitmap
    if (thumbnail != null) {
        file.outputStream().use { thumbnail.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } else {
        // With neither a bitmap nor a URI, null is returned and no file is written.
        val input = data.data?.let { context.contentResolver.openInputStream(it) } ?: return null
        input.use { file.outputStream().use { output -> it.copyTo(output) } }
    }
    // The path is appended, so the indexes of existing pictures do not change.
    return copy(images = images + file.path)
}
