/*
 * Adapts the view model's exportPresets call, with the activity, into a no-argument function
 * value.
 */
package com.prinovo.maineditor.pririno.ui

internal class ActivityApplyLambda(private val viewModel: PririNoViewModel, private val activity: PririNoActivity) : () -> Unit {
    override fun invoke() {
        viewModel.exportPresets(activity)
    }
}
