/*
 * Lets a () -> Unit callback slot run the bottom sheet's continue handler; unlike its sibling
 * wrappers, invoke returns plain Unit even when the handler throws.
 */
package com.prinovo.app.motion.activities.main

/** () -> Unit — bound reference to MainBottomSheetViewModel.onContinueClicked */
internal class BottomSheetDismissReference(private val receiver: MainBottomSheetViewModel) : Function0<Unit> {
    override fun invoke() {
        try {
            // Only AddComposableContent1ArrayOutOfBoundsException is swallowed; any other
            // exception reaches the caller.
            receiver.onContinueClicked()
        } catch (e: AddComposableContent1ArrayOutOfBoundsException) {
            // ignored
        }
    }
}
