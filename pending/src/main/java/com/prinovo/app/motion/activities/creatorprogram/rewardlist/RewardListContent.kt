package com.prinovo.app.motion.activities.creatorprogram.rewardlist

import androidx.compose.runtime.Composable
import util.Reward

internal class RewardListContent(
    private val sortKey: Long,
    private val list: List<Reward>,
    private val onClick: ((Reward.RewardGroupKey) -> Unit),
    private val onDismiss: (() -> Unit)
) {

    @Composable
    fun renderRewardList() = CreatorRewardListScreen(sortKey, list, onClick, onDismiss)
}
