package privacy

/** Tells whether the privacy banner is to be shown as the app starts. */
interface PrivacyBannerUseCase {
    suspend fun isEnabled(): Boolean
}
