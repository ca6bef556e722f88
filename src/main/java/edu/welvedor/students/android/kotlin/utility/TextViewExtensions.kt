package edu.welvedor.students.android.kotlin.utility

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Makes the first occurrence of linkText within the TextView's text clickable.
 * When linkText is clicked, performs the action provided in the method.
 *
 * @param linkText partial text which will be made clickable
 * @param isUnderlined boolean use to make underline for linkText
 * @param action lambda that performs an action once linkText is clicked
 */
fun TextView.makePartOfTextClickable(linkText: String,
                                     isUnderlined: Boolean = true,
                                     action: () -> Unit) {

    val text = text
    // Only the first match is used, and the match is case-sensitive.
    val start = text.indexOf(linkText)

    // If linkText is not found, the text and movement method stay as they were.
    if (start == -1) {
        return
    }

    // For "Read terms here" and "terms", start is 5 and end is 10.
    val end = start + linkText.length

    val span = object : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = isUnderlined
        }

    }

    val spannable = SpannableString(this.text)
    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
    spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = spannable
    // ClickableSpan only gets clicks when LinkMovementMethod is set.
    this.movementMethod = LinkMovementMethod.getInstance()
}
