/*
 * Builds the dialog that asks for an app rating, with a RatingBar as its view. A change to the bar
 * reports the stars at once, and the only button calls onDismiss; what happens next is left to the
 * caller.
 */
package com.order.keepnote.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import com.order.keepnote.R

object RatingDialog {

    // onRate gets the stars the user chose; onDismiss closes the dialog without a rating.
    fun create(
        context: Context,
        inflater: LayoutInflater,
        onDismiss: () -> Unit,
        onRate: (Int) -> Unit
    ): AlertDialog {
        val ratingBar = inflater.inflate(R.layout.dialog_rating, null) as RatingBar
        // The float rating is truncated, so 3.5 stars gives 3; the fromUser flag is ignored.
        ratingBar.setOnRatingBarChangeListener { _, rating, _ -> onRate(rating.toInt()) }
        return AlertDialog.Builder(context)
            .setTitle(R.string.rate_title)
            .setView(ratingBar)
            .setNegativeButton(R.string.rate_later) { _, _ -> onDismiss() }
            .create()
    }
}
