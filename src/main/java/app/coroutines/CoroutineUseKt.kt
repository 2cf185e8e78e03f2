package app.coroutines

/**
 * Runs the action if present; when [cause] is non-null, a failure of the action
 * is added to it as a suppressed exception.
 */
@PublishedApi
internal suspend inline fun SuspendAction?.useSuspend(cause: Throwable?): Unit =
  if (this == null) Unit else if (cause == null) run() else try {
    run()
  } catch (closeException: Throwable) {
    cause.addSuppressed(closeException)
  }
