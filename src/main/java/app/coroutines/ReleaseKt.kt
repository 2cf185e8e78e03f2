package app.coroutines

/**
 * Release the [Releasable2].
 * @param cause If non-null, any [Throwable] on release will be added as a suppressed exception.
 */
@PublishedApi
internal inline fun Releasable2?.releaseSafely(cause: Throwable?): Unit =
  if (this == null) Unit else if (cause == null) release() else try {
    release()
  } catch (closeException: Throwable) {
    cause.addSuppressed(closeException)
  }
