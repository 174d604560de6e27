/*
 * Shows notes as rows and reports taps and long presses to the owner's callbacks. The owner
 * replaces notes and selected as whole values, and each setter redraws every row; a row is grey
 * when its note id is in selected.
 */
package com.order.keepnote.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.order.keepnote.R
import com.order.keepnote.model.note.Note

class NotesAdapter(
    private val onClick: (Note) -> Unit,
    private val onLongClick: (Note) -> Unit
) : RecyclerView.Adapter<NotesAdapter.ViewHolder>() {

    var notes: List<Note> = emptyList()
        set(value) {
            field = value
            // Any assignment redraws every row, even one with an equal list.
            notifyDataSetChanged()
        }

    var selected: Set<Long> = emptySet()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_note, parent, false))

    override fun getItemCount() = notes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val note = notes[position]
        holder.itemView.apply {
            findViewById<TextView>(R.id.title).text = note.title.text
            findViewById<TextView>(R.id.text).text = note.text.text
            // Example: with selected = {4}, the note with id 4 is light grey and all others white.
            setBackgroundColor(if (note.id in selected) Color.LTGRAY else Color.WHITE)
            // Listeners are set again on each bind because holders are recycled, so each click
            // reports the note now at this position.
            setOnClickListener { onClick(note) }
            setOnLongClickListener {
                onLongClick(note)
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                true
            }
        }
    }
}
