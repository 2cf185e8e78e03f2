/*
 * Starts a typeface load for a font and shows the bottom progress panel only if the load outlasts
 * about 30 ms. A flag, set true here and cleared by FontLoadResultCallback when the load finishes,
 * decides whether the delayed update shows or hides the panel.
 */
package com.prinovo.app.motion.activities

import android.view.View
import com.prinovo.app.motion.fonts.FontFace
import com.prinovo.app.motion.fonts.FontRegistry
import kotlin.jvm.internal.Ref

internal class FontLoadCallback(private val activity: FontBrowserActivity) : Function2<FontFace, (Boolean) -> Unit, Unit> {
    // Shows the progress panel only if the load is still running when this runs
    private fun updateProgress(isVisible: Ref.BooleanRef): Unit {
        activity.binding.bottomPanel.setVisibility(if (isVisible.element) View.VISIBLE else View.GONE)
    }

    public override fun invoke(fontFace: FontFace, callback: (Boolean) -> Unit): Unit {
        val isVisible: Ref.BooleanRef = Ref.BooleanRef()
        isVisible.element = true
        val loadCallback: FontLoadResultCallback = FontLoadResultCallback(isVisible, activity, callback)
        val loadRunnable: Runnable = Runnable { updateProgress(isVisible) }
        activity.binding.bottomPanel.postDelayed(loadRunnable, 30L)
        // Maps the load result to Result<Unit>, so only success or failure reaches the result
        // callback.
        FontRegistry.loadTypeface(fontFace) { loadCallback(it.map { }) }
    }
}
