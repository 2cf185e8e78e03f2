package privacy.banner2

/**
 * The default no-op implementation for the [onAcceptAll] callback.
 */
internal val NoOpAction3: () -> Unit = {}
