/*
 * The home list reduced to notes with a reminder, including Trash and Archive, with no bottom
 * menu.
 */
package com.order.keepnote.fragments

import com.order.keepnote.model.note.Note

class RemindersFragment : HomeFragment() {

    override val filter: (Note) -> Boolean = { it.reminder != null }

    override val hasBottomMenu = false
}
