/*
 * A (AmazonRegion) -> Unit callback that writes each chosen region into the given MutableState
 * through setRegionState.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem

import androidx.compose.runtime.MutableState
import util.AmazonRegion

private class RedeemItemSetter(private val state: MutableState<AmazonRegion>) : (AmazonRegion) -> Unit {
    override fun invoke(value: AmazonRegion) {
        setRegionState(state, value)
    }
}
