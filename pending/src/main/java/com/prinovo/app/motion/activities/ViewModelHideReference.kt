/*
 * Wraps a sheet view model as a no-argument callback; invoking it calls hideSheet, which forwards
 * to onCloseClick.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.activities.myaccount.MyAccountBottomSheetViewModel

internal class ViewModelHideReference(private val receiver: MyAccountBottomSheetViewModel) : () -> Unit {
    fun hideSheet() {
        receiver.onCloseClick()
    }

    override fun invoke() {
        hideSheet()
    }
}
