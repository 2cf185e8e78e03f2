/*
 * Puts an invisible full-screen overlay view over an Activity's content and removes it again, both
 * finding it through the same view id in the window's decor view, so attach and detach act on the
 * same view.
 */
package overlay

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.prinovo.app.motion.R
import com.dormevan.brimedex.ui.overlay.view.InvisibleOverlayView
import com.dormevan.brimedex.ui.overlay.view.extensions.`ActivityExtensionsKt$ArrayOutOfBoundsException`

/** Adds the invisible overlay on top of the activity, reusing an existing one, and sets its touch listener. */
fun Activity.attachTouchOverlay(touchListener: InvisibleOverlayView.TouchListener) {
    val layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )

    // Looking up the id first means repeated calls reuse one overlay and only swap its listener;
    // only a freshly inflated view is added, with the match-parent params.
    val overlay = window.decorView.findViewById<InvisibleOverlayView>(R.id.asal_invisible_overlay)
        ?: layoutInflater.inflate(R.layout.brimedex_invisible_overlay, null)
            .also { addContentView(it, layoutParams) } as InvisibleOverlayView
    overlay.setTouchListener(touchListener)
}

fun Activity.detachTouchOverlay() {
    try {
        val overlay = window.decorView.findViewById<InvisibleOverlayView>(R.id.asal_invisible_overlay)
        // With no overlay found, or a parent that is not a ViewGroup, nothing is removed.
        if (overlay != null) {
            (overlay.parent as? ViewGroup)?.removeView(overlay)
        }
    } catch (ex: `ActivityExtensionsKt$ArrayOutOfBoundsException`) {
    }
}
