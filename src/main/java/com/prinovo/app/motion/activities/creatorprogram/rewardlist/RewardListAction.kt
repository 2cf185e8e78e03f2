/*
 * Declares the reward list actions: choosing a reward group, or no action.
 */
package com.prinovo.app.motion.activities.creatorprogram.rewardlist

import util.Reward

sealed interface RewardListAction {
    data class SelectRewardType(val rewardType: Reward.RewardGroupKey) : RewardListAction
    object NoAction : RewardListAction
}
