/*
 * Captures a fixed element list at construction and, when invoked, passes that same list to
 * deleteSelectedPresets.
 */
package com.prinovo.maineditor.pririno.ui

import scene.element.SceneElementRef

internal class ListApplyLambda(private val viewModel: PririNoViewModel, private val elements: List<SceneElementRef>) : () -> Unit {
    override fun invoke() {
        viewModel.deleteSelectedPresets(elements)
    }
}
