package spans

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View

/** How the tagged spans of a text are shown: bold, and/or as a link that runs [onClick]. */
class TextStyle(
    val makeLink: Boolean = false,
    val makeBold: Boolean = false,
    val onClick: (() -> Unit)? = null,
)

/**
 * This text with each span written as "{" + tag + span + tag + "}" shown in [style]; the markers
 * are taken out (the same markers as the Compose tagged text, app.ui.button.textBlock).
 */
fun CharSequence.applyTagSpans(tag: String, style: TextStyle): SpannedString {
    val builder = SpannableStringBuilder(this)
    val open = "{" + tag
    val close = tag + "}"
    var start = builder.indexOf(open)
    while (start >= 0) {
        val end = builder.indexOf(close, start + open.length)
        if (end < 0) break
        builder.delete(end, end + close.length)
        builder.delete(start, start + open.length)
        val spanEnd = end - open.length
        if (style.makeBold) {
            builder.setSpan(StyleSpan(Typeface.BOLD), start, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (style.makeLink) {
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    style.onClick?.invoke()
                }
            }, start, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        start = builder.indexOf(open, spanEnd)
    }
    return SpannedString(builder)
}
