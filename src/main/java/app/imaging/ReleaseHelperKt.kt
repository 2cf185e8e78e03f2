package app.imaging

/**
 * Calls [Releasable2.release] on a non-null receiver. When [cause] is set,
 * a failure of the call is added to it as a suppressed exception.
 */
@PublishedApi
internal inline fun Releasable2?.releaseWith(cause: Throwable?) {
    if (this == null) return

    // With no pending cause, a release failure propagates; otherwise it is attached to the cause.
    if (cause == null) {
        release()
    } else {
        try {
            release()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
    }
}
