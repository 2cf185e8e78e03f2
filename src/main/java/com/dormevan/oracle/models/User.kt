package com.dormevan.oracle.models

import com.squareup.moshi.Json

/** The signed-in user as the backend response describes it ("me"). */
data class User(
    @Json(name = "ids")
    val ids: List<String> = emptyList(),
    @Json(name = "privacy_notice")
    val privacyNotice: PrivacyNotice = PrivacyNotice(),
    @Json(name = "terms_of_service")
    val termsOfService: TermsOfService = TermsOfService(),
    @Json(name = "is_brimedex_unlocked")
    val isBrimeDexUnlocked: Boolean = false,
) {
    /** The privacy notice the user accepted. */
    data class PrivacyNotice(
        val version: String? = null,
        val isAtLeast16: IsAtLeast16 = IsAtLeast16.UNKNOWN,
        val consents: List<Consent> = emptyList(),
    ) {
        /** Whether the user said they are at least 16 years old. */
        enum class IsAtLeast16 { UNKNOWN, YES, NO }

        /** One consent the user gave with the notice. */
        class Consent
    }

    /** The terms of service version the user accepted. */
    data class TermsOfService(
        val version: String? = null,
    )
}
