package com.prinovo.app.motion.activities.creatorprogram.redeem

import com.prinovo.app.motion.R

// A field's input error on the redeem and edit-profile forms, with the message shown under the field.
enum class ProfileFieldState(val messageRes: Int) {
    EMAIL_EMPTY(R.string.error_email_empty),
    EMAIL_MISMATCH(R.string.error_email_mismatch),
    PHONE_INVALID(R.string.error_phone_invalid),
    PHONE_MISMATCH(R.string.error_phone_mismatch),
    INVALID_YOUTUBE(R.string.error_invalid_youtube),
    INVALID_INSTAGRAM(R.string.error_invalid_instagram),
    INVALID_TIKTOK(R.string.error_invalid_tiktok),
}
