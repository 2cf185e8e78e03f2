package com.prinovo.privacy.domain.usecases.internal

import legal.LegalProvider
import privacy.PrivacyBannerUseCase

/** The banner is shown while trackers are registered and the user has stored no choice about them. */
class ShouldShowPrivacyBannerUseCaseImpl(
    private val legal: LegalProvider
) : PrivacyBannerUseCase {
    override suspend fun isEnabled(): Boolean = legal.trackerRegistry().reportTrackerState()
}
