/*
 * A no-argument callback that calls onDismissMessage on the bound RedeemViewModel each time.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem

private class RedeemViewModelNoArgRef(private val receiver: RedeemViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.onDismissMessage()
    }
}
