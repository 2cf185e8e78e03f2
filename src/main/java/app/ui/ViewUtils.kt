/*
 * Provides View extensions that fade a view in or out with its property animator and set a
 * background tint that changes when the view is selected. Both fades run an optional end action
 * once the animation finishes.
 */
package app.ui

import android.content.res.ColorStateList
import android.view.View
import com.dormevan.android.ui.extensions.`ViewExtensionsKt$ArrayOutOfBoundsException`

/**
 * Only this one exception type is swallowed; any other exception thrown by the action still
 * propagates.
 */
private fun invokeIgnoringErrors(function: (() -> Unit)?) {
    try {
        function?.invoke()
    } catch (ignored: `ViewExtensionsKt$ArrayOutOfBoundsException`) {
    }
}

fun View.fadeIn(
    durationMillis: Long = 500,
    endAction: (() -> Unit)? = null
) {
    clearAnimation()

    // The view is made visible before the fade starts so the alpha change can be seen; the
    // starting alpha is left as it is.
    visibility = View.VISIBLE

    animate()
        .alpha(1f)
        .setListener(null)
        .setDuration(durationMillis)
        .withEndAction { invokeIgnoringErrors(endAction) }
}

fun View.applyTintState(color: Int, selectedColor: Int = color) {
    val isActive = isActivated
    val isEnable = isEnabled
    // The first matching state wins, so a selected view gets selectedColor even when disabled.
    backgroundTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected),
                                                intArrayOf(-android.R.attr.state_enabled),
                                                intArrayOf(android.R.attr.state_enabled)),
                                        intArrayOf(selectedColor, color, color))
    // Flip and restore the states so the view refreshes its background tint.
    isActivated = !isActive
    isActivated = isActive
    isEnabled = !isEnable
    isEnabled = isEnable
}

private fun View.hideThenRun(function: (() -> Unit)?) {
    // The view is removed from layout before the caller's action runs, so the action sees it as
    // GONE.
    visibility = View.GONE
    function?.invoke()
}

fun View.fadeOut(
    durationMillis: Long = 500,
    endAction: (() -> Unit)? = null
) {
    clearAnimation()

    animate()
        .alpha(0f)
        .setListener(null)
        .setDuration(durationMillis)
        .withEndAction { hideThenRun(endAction) }
}
