/*
 * Holds a shared callback that takes no input and does nothing when invoked.
 */
package app.ui.button

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
