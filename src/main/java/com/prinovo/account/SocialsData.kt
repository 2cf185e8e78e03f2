package com.prinovo.account

import androidx.annotation.Keep

/** The creator's social accounts in the ranking programme's record (each a user name, or none). */
@Keep
data class SocialsData(
    var tiktok: String? = null,
    var instagram: String? = null,
    var youtube: String? = null
)
