/*
 * Models redemption status for the view as singleton objects that carry no data and are compared
 * by identity.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem

sealed interface RedeemTokensViewAction {
    object RedeemStatusIdle : RedeemTokensViewAction
    object RedeemStatusPending : RedeemTokensViewAction
    object RedeemStatusSuccess : RedeemTokensViewAction
    object RedeemStatusFailed : RedeemTokensViewAction
}
