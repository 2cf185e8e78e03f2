/*
 * Builds a message only when invoked: decoded text, a computed time, more decoded text, the given
 * value, then a closing parenthesis.
 */
package app.audio.output

import kotlin.jvm.internal.Ref
import util.RandomUtils

internal class DescribedSumSupplier(
    private val bufferRef: Ref.ObjectRef<AudioClipSource.AudioBuffer>,
    private val graph: Graph,
    private val value: Double
) : () -> String {

    /**
     * The Ref is read at invocation, not at construction, so the buffer it holds at that moment is
     * used.
     */
    override fun invoke(): String = buildString {
        append(RandomUtils.decode(51, ""))
        // buffer start plus the span covered by the graph's frames
        append(bufferRef.element.seconds + graph.framesPerBuffer * graph.sampleDuration)
        append(RandomUtils.decode(34, ""))
        append(value)
        append(')')
    }
}
