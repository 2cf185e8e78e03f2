/*
 * Does nothing when invoked; it fits wherever a () -> Unit task is expected.
 */
package app.audio.output

internal object NoOpTask : () -> Unit {
    override fun invoke() { }
}
