package app.coroutines

/**
 * An action that suspends.
 */
interface SuspendAction {
  suspend fun run()
}
