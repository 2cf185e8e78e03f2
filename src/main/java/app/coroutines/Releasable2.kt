package app.coroutines

/**
 * Resource that may be released.
 */
interface Releasable2 {
  fun release()
}
