/*
 * Holds every argument RedeemContent needs so a composable can later run as a plain call. These
 * are the reward list, the current selection, four ProfileFieldState fields, the loading and
 * enabled flags, and the dismiss, submit and select callbacks.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem

import androidx.compose.runtime.Composable
import util.AmazonRegion
import util.Reward

// Runs the screen content again with the captured arguments when it recomposes.
private class RedeemTokensContentLambda(
    private val rewards: List<Reward>,
    private val selectedReward: Reward?,
    private val regionField: ProfileFieldState,
    private val firstField: ProfileFieldState,
    private val secondField: ProfileFieldState,
    private val thirdField: ProfileFieldState,
    private val loading: Boolean,
    private val enabled: Boolean,
    private val onDismiss: () -> Unit,
    private val onSubmit: (Reward, AmazonRegion, String, String, String, String) -> Unit,
    private val onSelect: (Reward) -> Unit,
) {
    /**
     * Arguments are passed in constructor order, and a null selectedReward is passed on as it is.
     */
    @Composable operator fun invoke() {
        RedeemContent(rewards, selectedReward, regionField, firstField, secondField, thirdField, loading, enabled, onDismiss, onSubmit, onSelect)
    }
}
