package app.imaging

/**
 * Calls [SuspendProducer.execute] on a non-null receiver. When [cause] is set,
 * a failure of the call is added to it as a suppressed exception.
 */
@PublishedApi
internal suspend inline fun SuspendProducer?.closeSuspending(cause: Throwable?) {
    if (this == null) return

    // With no pending cause, a failure from execute propagates; otherwise the original cause wins.
    if (cause == null) {
        execute()
    } else {
        try {
            execute()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
    }
}
