/*
 * appendPrefix marks the prefix bold with an exclusive-exclusive span, so the span does not grow
 * over the space or any later text appended at its end.
 */
package app.purchase

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

object SpanUtils {
    /** Appends [prefix] in bold and a space. */
    fun appendPrefix(builder: SpannableStringBuilder, prefix: CharSequence) {
        builder.append(prefix, StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append(' ')
    }
}
