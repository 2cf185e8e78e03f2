/*
 * Holds two fixed spacer lambdas for use as items in a lazy list.
 */
package com.prinovo.app.motion.activities.creatorprogram.rewardlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier

object RewardListComposables {
    /**
     * Zero height, so it fills a list slot but adds no visible gap.
     */
    val RewardListSpacerComposable: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(0.dp))
    }
    /**
     * Adds a 4 dp vertical gap where it is placed.
     */
    val RewardListSpacerComposable2: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(4.dp))
    }
}
