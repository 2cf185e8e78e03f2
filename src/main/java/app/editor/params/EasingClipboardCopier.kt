/*
 * Once given an activity, turns the selected curve's easing into text and places it on the
 * clipboard as plain text, labelled with a fragment string. It then shows a short toast that ends
 * with that text. Unlike the menu handler's copy branch, it reads the curve through bindingOf and
 * holds the clipboard manager as a non-null type, so there is no null check before the write.
 */
package app.editor.params

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import app.util2.ContextHelpers
import com.prinovo.app.motion.R
import com.prinovo.app.motion.easing.CubicBezierEasing
import com.prinovo.app.motion.easing.LinearEasing
import com.prinovo.app.motion.easing.unwrapLocal
import util.StringDecoder
import java.util.Locale

/**
 * Copies the currently selected easing to the clipboard.
 */
class EasingClipboardCopier(private val frag: EasingCurveFragment) : (ComponentActivity) -> Unit {
    override fun invoke(act: ComponentActivity) {
        // Uses the same formatting rule as the menu handler: LinearEasing by equality, cubic
        // Bézier control points in Locale.US, and any other easing serialized.
        val easing = EasingCurveFragment.bindingOf(frag).curveView.easing.unwrapLocal.let { base ->
            val easingText = when (base) {
                LinearEasing -> {
                    StringDecoder.xorChars(3, "3*73'8'8>,= 8%1\"=# ")
                }
                is CubicBezierEasing -> {
                    java.lang.String.format(
                        Locale.US,
                        StringDecoder.xorChars(236, "ic~}6qw}dg0w}wji:}{q03d"),
                        base.p1x,
                        base.p1y,
                        base.p2x,
                        base.p2y
                    )
                }
                else -> {
                    base.serializeToString()
                }
            }
            easingText
        }

        val clipboardText = easing

        val clipboard: ClipboardManager = ContextHelpers.clipboardManager(act)
        val clip = ClipData.newPlainText(frag.getString(R.string.title_param_dropdown), clipboardText)
        clipboard.setPrimaryClip(clip)
        // The toast uses the supplied activity as its context, and its text is a decoded prefix,
        // the copied text and a closing quote.
        Toast.makeText(act, StringDecoder.xorChars(146, "Q|d|ss8>") + clipboardText + "'", Toast.LENGTH_SHORT).show()
    }
}
