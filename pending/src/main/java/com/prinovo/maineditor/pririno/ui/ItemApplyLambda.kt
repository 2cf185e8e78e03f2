/*
 * Turns a scene element into an exportPreset call on the view model, passing the activity along.
 * It works as a function value or through apply().
 */
package com.prinovo.maineditor.pririno.ui

import scene.element.SceneElementRef

internal class ItemApplyLambda(private val viewModel: PririNoViewModel, private val activity: PririNoActivity) : (SceneElementRef) -> Unit {
    fun apply(element: SceneElementRef) {
        viewModel.exportPreset(element, activity)
    }

    override fun invoke(receiver: SceneElementRef) {
        apply(receiver)
    }
}
