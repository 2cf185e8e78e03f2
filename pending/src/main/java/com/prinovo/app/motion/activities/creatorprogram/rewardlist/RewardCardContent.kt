/*
 * Holds one reward card's values and click callback, and passes them unchanged to RewardCard when
 * composed.
 */
package com.prinovo.app.motion.activities.creatorprogram.rewardlist

import androidx.compose.runtime.Composable

internal class RewardCardContent(
    private val count: Int,
    private val color: Int,
    private val amount: Long,
    private val onClick: (() -> Unit)
) {

    @Composable
    fun renderRewardCard() = RewardCard(count, color, amount, onClick)
}
