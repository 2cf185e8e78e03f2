/*
 * No-argument callback that forwards each invocation to the view model's onCancelClicked.
 */
package com.prinovo.app.motion.activities.main

class CancelClickedRef(private val receiver: MainBottomSheetViewModel) : () -> Unit{
    override fun invoke() {
        receiver.onCancelClicked()
    }

}
