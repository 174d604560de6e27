package com.order.keepnote.viewmodels

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.order.keepnote.data.NotesRepository
import com.order.keepnote.model.note.Note
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class DoodleViewModel(
    private val repository: NotesRepository,
    noteId: Long,
    private val mediaIndex: Int
) : ViewModel() {

    val note: LiveData<Note> = repository.getNote(noteId)

    // From onPause, as the screen is left: viewModelScope may be cancelled.
    @OptIn(DelicateCoroutinesApi::class)
    fun writeBitmapToFile(bitmap: Bitmap, file: File, context: Context) {
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val note = note.value ?: return
        val images = note.images.toMutableList()
        if (mediaIndex < images.size) images[mediaIndex] = file.path else images += file.path
        GlobalScope.launch { repository.editNote(note.copy(images = images)) }
    }
}
