// Stand-in for the span library's SpannableBuilder: only the members that the app calls.
package span

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

class SpannableBuilder private constructor(text: CharSequence) {

    private val spannable = SpannableString(text)

    fun setColor(color: Int, start: Int, end: Int): SpannableBuilder {
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun toSpannable(): SpannableString = spannable

    companion object {
        fun from(text: CharSequence) = SpannableBuilder(text)
    }
}
