/*
 * Models reward list state, which has only a loaded form.
 */
package com.prinovo.app.motion.activities.creatorprogram.rewardlist

import util.Reward

sealed interface RewardListState {
    /**
     * Pairs the token count with the rewards.
     */
    data class LoadedState(
        val tokenCount: Long,
        val rewards: List<Reward>
    ) : RewardListState
}
