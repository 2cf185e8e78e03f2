/*
 * No-argument callback that forwards each invocation to the view model's onRetryClicked.
 */
package com.prinovo.app.motion.activities.main

class RetryClickedRef(private val receiver: MainBottomSheetViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onRetryClicked()
    }
}
