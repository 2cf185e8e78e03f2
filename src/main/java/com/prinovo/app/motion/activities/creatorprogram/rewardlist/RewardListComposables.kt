package com.prinovo.app.motion.activities.creatorprogram.rewardlist

import P.LazyItemScope
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import jz.composableLambdaInstance
import androidx.compose.ui.Modifier

object RewardListComposables {
    val RewardListSpacerComposable = composableLambdaInstance(102245755, false, @Composable { _: LazyItemScope ->
        Spacer(Modifier.height(0.dp))
    })
    val RewardListSpacerComposable2 = composableLambdaInstance(-908981980, false, @Composable { _: LazyItemScope ->
        Spacer(Modifier.height(4.dp))
    })
}
