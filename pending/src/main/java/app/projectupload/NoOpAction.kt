/*
 * Defines a shared zero-argument action that does nothing when invoked.
 */
package app.projectupload

internal object NoOpAction : () -> Unit {
    override fun invoke() { /* Do nothing. */ }
}
