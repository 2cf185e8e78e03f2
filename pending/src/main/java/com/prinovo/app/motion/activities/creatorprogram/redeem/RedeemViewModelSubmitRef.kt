/*
 * A six-argument callback bound to a RedeemViewModel that passes the reward, region and four
 * strings unchanged, in the same order, to onSubmitRedemption.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem

import util.AmazonRegion
import util.Reward

private class RedeemViewModelSubmitRef(private val receiver: RedeemViewModel) : Function6<Reward, AmazonRegion, String, String, String, String, Unit> {
    override fun invoke(reward: Reward, region: AmazonRegion, first: String, second: String, third: String, fourth: String) {
        receiver.onSubmitRedemption(reward, region, first, second, third, fourth)
    }
}
