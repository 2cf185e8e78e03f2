/*
 * Wraps a sheet view model as a no-argument callback; invoking it calls dismissSheet, which
 * forwards to onCloseClick.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.activities.myaccount.MyAccountBottomSheetViewModel

internal class ViewModelDismissReference(private val receiver: MyAccountBottomSheetViewModel) : () -> Unit {
    fun dismissSheet() {
        receiver.onCloseClick()
    }

    override fun invoke() {
        dismissSheet()
    }
}
