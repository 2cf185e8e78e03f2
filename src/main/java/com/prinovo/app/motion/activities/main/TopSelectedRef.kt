/*
 * No-argument callback that forwards each invocation to the view model's onTopSelected.
 */
package com.prinovo.app.motion.activities.main

class TopSelectedRef(private val receiver: MainBottomSheetViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onTopSelected()
    }
}
