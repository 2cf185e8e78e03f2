/*
 * Fills a lazy list with a header, one reward card per group key, then a footer.
 */
package com.prinovo.app.motion.activities.creatorprogram.rewardlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import util.Reward

internal fun LazyListScope.RewardListBuilder(
    rewards: List<Reward>,
    onClick: (Reward.RewardGroupKey) -> Unit
) {
    item(content = RewardListComposables.listHeader)

    val grouped = rewards.groupBy { it.groupKey }
    // groupBy keeps first-appearance order and sortedBy is stable, so groups that tie in sort
    // order stay in that order.
    val groups = grouped.keys.sortedBy { groupSortOrder(it) }
    items(groups) { key ->
        // Each group's card shows the smallest amount among its rewards
        val minAmount = grouped[key]?.minOf { it.amount }
        if (minAmount != null) {
            RewardCard(
                groupCount(key),
                groupColor(key),
                minAmount,
                remember(onClick, key) { { onClick(key) } }
            )
        }
    }

    item(content = RewardListComposables.listFooter)
}
