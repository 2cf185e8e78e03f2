/*
 * A Reward callback bound to one RedeemViewModel; each call forwards the reward to onSelectReward.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem

import util.Reward

private class RedeemViewModelItemRef(private val receiver: RedeemViewModel) : Function1<Reward, Unit> {
    override fun invoke(reward: Reward) {
        receiver.onSelectReward(reward)
    }
}
