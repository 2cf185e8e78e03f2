/*
 * Two control signals for a stream: flush, or end of stream.
 */
package audio.render

internal sealed interface StreamEvent {
    object Flush : StreamEvent
    object EndOfStream : StreamEvent
}
