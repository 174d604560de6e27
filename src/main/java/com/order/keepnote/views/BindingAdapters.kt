package com.order.keepnote.views

import android.graphics.Typeface
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter

import com.order.keepnote.R
import com.order.keepnote.model.note.Text

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Maps true to VISIBLE and false to GONE, so a hidden view takes no layout space, unlike
 * INVISIBLE.
 */
@BindingAdapter("app:isVisible")
fun bindIsVisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("android:text")
fun bindTextDate(textView: TextView, date: Date?) {
    // A null date clears the text; any other date is formatted with the default locale's date-time
    // style.
    textView.text = if (date != null) {
        SimpleDateFormat.getDateTimeInstance().format(date)
    } else ""
}

@BindingAdapter("app:font")
fun bindFont(editText: EditText, font: Int) {
    // A font value of 0 falls back to the bundled bold font; any other value is treated as a font
    // resource id.
    val fontRes = when (font) {
        0 -> R.font.nivea_bold_ot
        else -> font
    }
    editText.typeface = ResourcesCompat.getFont(editText.context, fontRes)
}

@BindingAdapter("app:text")
fun bindText(editText: EditText, text: Text?) {
    // A null Text leaves the view's existing colour, size and typeface unchanged.
    if (text != null) {
        val font: Typeface?
        val fontId = text.options.font
        val fontRes = when (fontId) {
            0 -> R.font.nivea_bold_ot
            else -> fontId
        }
        font = ResourcesCompat.getFont(editText.context, fontRes)
        editText.setTextColor(text.options.color)
        // The size is applied in scaled pixels (sp).
        editText.textSize = text.options.size
        editText.typeface = font
    }
}
