package privacy.banner2

/**
 * The default no-op implementation for the [onCustomize] callback.
 */
internal val NoOpAction: () -> Unit = {}
