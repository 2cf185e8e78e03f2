/*
 * Serves as a completion callback that ignores every call.
 */
package app.projectupload

internal object NoOpCompletion : () -> Unit {
    override fun invoke() { /* no-op */ }
}
