package com.prinovo.app.motion.activities.creatorprogram.redeem

/** What the server's redeem function answered, or [RedeemResultError] when it could not be reached. */
enum class RedeemResult {
    RedeemResultOk,
    RedeemResultLimitReached,
    RedeemResultDuplicate,
    RedeemResultExpired,
    RedeemResultInvalid,
    RedeemResultError,
}
