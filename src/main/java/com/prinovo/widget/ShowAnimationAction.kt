/*
 * Slides the popup content in. It starts shifted right by half the item list's width, becomes
 * visible and opaque, then animates back to zero offset over 250 ms with an overshoot.
 */
package com.prinovo.widget

import android.view.View
import android.view.animation.OvershootInterpolator
import app.ui.binding.CopyPasteMenuPopupBinding

internal class ShowAnimationAction(private val binding: CopyPasteMenuPopupBinding) : Function0<Unit> {
    override fun invoke() {
        try { animateContent() } catch (e: `LayerCopyPasteMenuPopup$showFrom$1$2$ParseException`) {
        }
    }

    fun animateContent() {
        // For example, a list 400 px wide starts the content 200 px to the right.
        binding.contentLayout.translationX = (binding.itemList.width.toFloat() / 2f)
        binding.contentLayout.visibility = View.VISIBLE
        binding.contentLayout.alpha = 1f
        binding.contentLayout.animate()
            .withStartAction(ReleaseTask())
            .translationX(0f)
            .setInterpolator(OvershootInterpolator())
            .setDuration(250)
            .start()
    }

    companion object {
        @JvmStatic
        fun runStartAction() {
            startAction()
        }

        // Start action of the slide-in animation; it does nothing.
        private fun startAction() {}
    }
}
