/*
 * Singleton action that does nothing when invoked, usable as an empty callback.
 */
package app.projectupload

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
