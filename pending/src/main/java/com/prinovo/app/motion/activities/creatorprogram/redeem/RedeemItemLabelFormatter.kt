/*
 * A stateless (Reward, Context) -> String function object that gets a reward's label text from
 * describeRedeemItem.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem

import android.content.Context
import util.Reward

private object RedeemItemLabelFormatter : (Reward, Context) -> String {
    override fun invoke(reward: Reward, context: Context): String {
        return describeRedeemItem(reward, context)
    }
}
