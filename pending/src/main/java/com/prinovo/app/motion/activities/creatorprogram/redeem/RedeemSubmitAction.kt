/*
 * A no-argument action that holds a fixed reward, a region state and four string states, and on
 * each call forwards them to a six-argument submit callback. The states are read inside invoke
 * rather than at construction, so edits made to the fields after this object is built still reach
 * the submission.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem

import androidx.compose.runtime.MutableState
import util.AmazonRegion
import util.Reward

private class RedeemSubmitAction(
    private val submit: (
        Reward,
        AmazonRegion,
        String,
        String,
        String,
        String
    ) -> Unit,
    private val reward: Reward,
    private val regionState: MutableState<AmazonRegion>,
    private val firstState: MutableState<String>,
    private val secondState: MutableState<String>,
    private val thirdState: MutableState<String>,
    private val fourthState: MutableState<String>
) : () -> Unit {
    /**
     * Each string state goes through its own read helper, and the values reach submit in
     * first-to-fourth order, matching the callback's parameters.
     */
    override fun invoke() {
        // Submits the reward with the current values of the form fields.
        submit(
            reward,
            readRegionState(regionState),
            readStringStateOrNull(firstState),
            readStringState(secondState),
            readStringSafely(thirdState),
            readString(fourthState)
        )
    }
}
