/*
 * Turns MediaCodec's asynchronous callbacks into two unlimited coroutine channels, one for input
 * buffer indexes and one for output events (format changes and filled output buffers). The codec's
 * callback thread only calls trySend, which doesn't suspend at this capacity, and consumers
 * receive from inputBuffers and outputEvents. An EOS output buffer closes the output channel
 * normally. A codec error closes both channels with the exception.
 */
package app.muxer

import android.media.MediaCodec
import android.media.MediaFormat
import codec.isEOS
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

class CodecCallback : MediaCodec.Callback() {

    /**
     * Events that can happen in a codec.
     */
    interface CodecEvent

    /**
     * A format changed.
     */
    class FormatChangedEvent(val format: MediaFormat) : CodecEvent {
        override fun toString(): String {
            return "FormatChanged(format=$format)"
        }

        /**
         * Two format changed events are equal, if the formats are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FormatChangedEvent) return false

            if (format != other.format) return false

            return true
        }

        override fun hashCode(): Int {
            return format.hashCode()
        }
    }

    /**
     * An output buffer is available.
     */
    class BufferAvailableEvent(val index: Int, val info: MediaCodec.BufferInfo) : CodecEvent {
        override fun toString(): String {
            return "BufferAvailable(index=$index, info=$info)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BufferAvailableEvent) return false

            if (index != other.index) return false
            if (info != other.info) return false

            return true
        }

        override fun hashCode(): Int {
            // Mixes both fields that equals compares, so equal events get equal hashes.
            return index * 31 + info.hashCode()
        }
    }

    /**
     * A new input buffer index is available.
     */
    class InputBufferEvent(val index: Int) {
        override fun toString(): String {
            return "InputBuffer(index=$index)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InputBufferEvent) return false

            return index == other.index
        }

        override fun hashCode(): Int {
            return index
        }
    }

    /**
     * Kept apart from output events because InputBufferEvent doesn't implement CodecEvent;
     * Int.MAX_VALUE is the unlimited capacity.
     */
    private val _inputBuffers = Channel<InputBufferEvent>(Int.MAX_VALUE)

    val inputBuffers: ReceiveChannel<InputBufferEvent>
        get() = _inputBuffers

    private val _outputEvents = Channel<CodecEvent>(Int.MAX_VALUE)

    val outputEvents: ReceiveChannel<CodecEvent>
        get() = _outputEvents

    override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
        // The trySend result is ignored; with unlimited capacity it fails only once the channel is
        // closed, and the index is then dropped.
        _inputBuffers.trySend(InputBufferEvent(index))
    }

    override fun onOutputBufferAvailable(codec: MediaCodec, index: Int, info: MediaCodec.BufferInfo) {
        // The EOS buffer is queued before the close, so receivers still get it and then see the
        // channel end.
        _outputEvents.trySend(BufferAvailableEvent(index, info))
        if (info.isEOS()) {
            // After this, later format changes or buffers sent by trySend are dropped without
            // notice.
            _outputEvents.close()
        }
    }

    override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
        // Receivers first drain any buffered events, and then receiving throws this exception.
        _inputBuffers.close(e)
        _outputEvents.close(e)
    }

    override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {
        _outputEvents.trySend(FormatChangedEvent(format))
    }
}
