package privacy.banner2

/**
 * The default no-op implementation for the [onPrivacyPolicy] callback.
 */
internal val NoOpAction4: () -> Unit = {}
