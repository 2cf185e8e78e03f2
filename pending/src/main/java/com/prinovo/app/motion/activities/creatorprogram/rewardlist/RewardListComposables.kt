package com.prinovo.app.motion.activities.creatorprogram.rewardlist

import P.LazyItemScope
import Z3.dp
import androidx.compose.runtime.Composable
import h.Spacer
import h.height
import jz.composableLambdaInstance
import compose.ui.Modifier

object RewardListComposables {
    val RewardListSpacerComposable = composableLambdaInstance(102245755, false, @Composable { _: LazyItemScope ->
        Spacer(Modifier.height(0.dp))
    })
    val RewardListSpacerComposable2 = composableLambdaInstance(-908981980, false, @Composable { _: LazyItemScope ->
        Spacer(Modifier.height(4.dp))
    })
}
