package com.prinovo.app.motion.activities.creatorprogram.redeem

import controller.RedeemController
import events.RedeemEvent

internal class RedeemEventHandler(
    private val controller: RedeemController,
) : (RedeemEvent) -> Unit {

    // Any incoming event resets the controller using its default arguments.
    override fun invoke(event: RedeemEvent) {
        // The event is never read, so all event kinds behave identically.
        controller.resetController()
    }
}
