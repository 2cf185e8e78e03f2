/*
 * Lists the outcomes a token redemption can report as stateless singleton objects, so an
 * exhaustive when can match them by identity.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem

sealed interface RedeemTokensResult {
    object RedeemResultOk : RedeemTokensResult
    object RedeemResultInvalid : RedeemTokensResult
    object RedeemResultExpired : RedeemTokensResult
    object RedeemResultError : RedeemTokensResult
    object RedeemResultDuplicate : RedeemTokensResult
    object RedeemResultLimitReached : RedeemTokensResult
}
