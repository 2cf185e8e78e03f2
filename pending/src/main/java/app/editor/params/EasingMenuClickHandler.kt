/*
 * Maps a menu item id to an action on the easing curve fragment. One id formats the selected
 * curve's easing as text, puts it on the clipboard and shows a toast. Another defers
 * EasingClipboardCopier until the activity hook says the activity is ready. Two more pass the
 * constructor's easing to the fragment, and act only when that easing and the fragment's activity
 * are both non-null. Ids that match no branch do nothing.
 */
package app.editor.params

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import ads.trial.ActivityHookMode
import app.util2.ContextHelpers
import com.prinovo.app.motion.R
import com.prinovo.app.motion.easing.CubicBezierEasing
import com.prinovo.app.motion.easing.Easing
import com.prinovo.app.motion.easing.LinearEasing
import com.prinovo.app.motion.easing.unwrapLocal
import util.StringDecoder
import java.util.Locale

/**
 * Handles a menu item click by menu id.
 */
class EasingMenuClickHandler(private val frag: EasingCurveFragment, private val easing: Easing?) : (Int) -> Unit {
    override fun invoke(id: Int) {
        when (id) {
            R.id.menu_copy_inside_track -> {
                // Reads the curve view of the fragment's selected entry, and the when below
                // matches on the result of unwrapLocal rather than on the view's easing itself.
                val curView = EasingCurveFragment.selectedIndex(frag).curveView
                val curEasing = curView.easing.unwrapLocal
                // LinearEasing is matched by equality, and a cubic Bézier by type with its four
                // control coordinates formatted in Locale.US, so decimals use a dot whatever the
                // device locale. Any other easing falls back to its own serialization.
                val curveName = when (curEasing) {
                    LinearEasing -> StringDecoder.xorChars(172, "<#<:0!<!!5&9/,:+2*+")
                    is CubicBezierEasing -> {
                        java.lang.String.format(
                            Locale.US,
                            StringDecoder.xorChars(915, "6:%\$q8<4+.{>:.10e$ (7:o"),
                            curEasing.p1x,
                            curEasing.p1y,
                            curEasing.p2x,
                            curEasing.p2y
                        )
                    }
                    else -> curEasing.serializeToString()
                }
                val activity = frag.getActivity()
                if (activity != null) {
                    // The clipboard write is skipped without notice when there is no activity or
                    // no clipboard service, yet the toast below still runs.
                    val clipboard: ClipboardManager? = ContextHelpers.clipboardManager(activity)
                    if (clipboard != null) {
                        val clip = ClipData.newPlainText(frag.getString(R.string.title_param_dropdown), curveName)
                        clipboard.setPrimaryClip(clip)
                    }
                }
                // The toast text is a decoded prefix, then the curve text, then a closing quote.
                Toast.makeText(frag.getActivity()!!, StringDecoder.xorChars(2565, "Fiwaln++") + curveName + "'", Toast.LENGTH_SHORT).show()
            }
            R.id.menu_paste -> {
                // The work is deferred through the activity hook in DEFAULT mode, and
                // EasingClipboardCopier receives the activity when the hook runs it.
                frag.activityHook().runWhenActivityReady(
                    ActivityHookMode.DEFAULT,
                    EasingClipboardCopier(frag)
                )
            }
            // This branch and the select-all branch both need the easing passed at construction.
            // With a null easing or no activity, the click is ignored.
            R.id.menu_snap_15 -> {
                if (easing != null) {
                    val activity = frag.getActivity()
                    if (activity != null) {
                        frag._celebrationState(activity, easing)
                    }
                }
            }
            R.id.menu_select_all -> {
                if (easing != null) {
                    val activity = frag.getActivity()
                    if (activity != null) {
                        EasingCurveFragment.applyEasing(frag, activity, easing)
                    }
                }
            }
        }
    }
}
