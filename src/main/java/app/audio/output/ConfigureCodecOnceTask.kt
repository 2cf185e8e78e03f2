/*
 * Passes the source's codec and the buffer index to OutputBufferReleaser.releaseQuietly once, then
 * sets the shared flag so later calls do nothing.
 */
package app.audio.output

import kotlin.jvm.internal.Ref

internal class ConfigureCodecOnceTask(
    private val done: Ref.BooleanRef,
    private val source: AudioClipSource,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        if (!done.element) {
            val codec = source.codec
            OutputBufferReleaser.releaseQuietly(codec, index, false)
            done.element = true
        }
    }
}
