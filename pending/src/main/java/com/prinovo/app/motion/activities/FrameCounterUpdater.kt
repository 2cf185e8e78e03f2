/*
 * For each new spinner value, shows it as the caption and stores it as a float in the preview
 * mode, replacing that object with a copy.
 */
package com.prinovo.app.motion.activities

import app.ui.binding.SpinnerPopupBinding

internal class FrameCounterUpdater(private val spinner: SpinnerPopupBinding, private val activity: EditActivity): Function1<Int, Unit> {
    override fun invoke(it: Int) {
        spinner.caption.text = it.toString()
        val prev = activity.sceneHolder.userPreviewMode
        activity.sceneHolder.userPreviewMode = prev.copy(
            spinnerValue = it.toFloat()
        )
    }
}
