package com.prinovo.app.motion.activities.creatorprogram.redeem

import util.Reward

/**
 * Immutable state for the redeem tokens screen.
 */
data class RedeemViewState(
    val rewards: List<Reward>,
    val selectedReward: Reward,
    val emailError: CapsVerifier? = null,
    val confirmEmailError: CapsVerifier? = null,

    val phoneNumberError: CapsVerifier? = null,
    val confirmPhoneNumberError: CapsVerifier? = null,
    val isLoading: Boolean = false,
    val isRedeemEnabled: Boolean = false,
)
