package privacy.banner2

/**
 * The default no-op implementation for the [onClose] callback.
 */
internal val NoOpAction2: () -> Unit = {}
