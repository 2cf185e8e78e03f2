/*
 * Runs an Android MediaCodec video encoder whose input is a Surface drawn by an offscreen Surface2
 * renderer, and collects the encoded output as copied EncodedBuffer objects. prepare() must
 * succeed before anything else, since it creates the codec, the input surface and the renderer.
 * For each frame, submitFrame() first drains any ready output and then sets the timestamp, and
 * endFrame() flushes the renderer. drainEncoder() moves codec output into outputQueue, where
 * takeEncodedFrame() picks it up. endStream() signals end of input and drains until the codec's
 * end-of-stream buffer arrives, and release() tears everything down once; codec failures reach
 * callers as EncoderTestException.
 */
package app.codec

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCodec.CodecException
import android.media.MediaCodec.CryptoException
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.view.Surface
import com.prinovo.deviceinfo.codectest.EncoderTestException
import app.gl.texturecache.EglContextFactory
import app.logging2.TaggedLog
import sequence.FrameQueue
import util.StringDecoder
import text.StringTable
import texture.cache.Surface2
import texture.cache.SurfaceTarget
import java.nio.ByteBuffer

/*
 * VideoEncoder: Maintains the state of the MediaCodec video encoder process.
 */
class VideoEncoder(private val exportParams: VideoEncodeParams, context: Context) {
    /**
     * Stays null until the codec reports INFO_OUTPUT_FORMAT_CHANGED, and is assigned only once;
     * isFormatReady() and getOutputFormat() both read it.
     */
    private var outputFormat: MediaFormat? = null

    /**
     * Reused by every dequeueOutputBuffer call, which overwrites it, so its fields are only valid
     * until the next dequeue.
     */
    private val bufferInfo = MediaCodec.BufferInfo()
    private val appContext = context.applicationContext

    /**
     * Holds copies of encoded frames in codec output order until takeEncodedFrame() removes them.
     */
    private val outputQueue = FrameQueue<EncodedBuffer>()
    private val bufferPool = FrameQueue<ByteBuffer>()

    // Reuses a pooled buffer that is large enough, otherwise allocates a new one.
    private fun obtainBuffer(minCapacity: Int): ByteBuffer {
        // Polls pooled buffers until one is big enough; smaller ones are removed from the pool on
        // the way. Example: pool [100, 500] and minCapacity 300 removes 100 and returns 500.
        while (true) {
            if (bufferPool.isEmpty()) {
                break
            }
            val buffer = bufferPool.poll()
            if (buffer.capacity() >= minCapacity) {
                return buffer
            }
        }
        // Reached only when the pool is empty; the new heap buffer's capacity is exactly
        // minCapacity.
        return ByteBuffer.allocate(minCapacity)
    }

    private lateinit var renderer: Surface2
    private lateinit var inputSurface: Surface

    private lateinit var codec: MediaCodec
    /**
     * Set only after every prepare() step succeeds, so a second prepare() fails the check.
     */
    private var configured = false
    /**
     * Makes release() run its teardown once, even if called repeatedly.
     */
    private var released = false
    /**
     * Incremented by each successful endFrame(); while it is 0, submitFrame() skips draining, so
     * the first frame never drains.
     */
    private var pendingFrames = 0
    /**
     * Set either by endStream() or when the codec emits a buffer flagged END_OF_STREAM.
     */
    private var eosSignaled = false

    /**
     * Throws UninitializedPropertyAccessException if prepare() has not reached the renderer setup.
     */
    fun getRenderer(): Surface2 {
        return renderer
    }

    fun getOutputFormat(): MediaFormat {
        // Throws until drainEncoder has seen the format-change status.
        return outputFormat ?: throw IllegalStateException(StringDecoder.decode("", 111))
    }

    /**
     * Drains without ending the stream, so output is pulled before the timestamp for the next
     * frame is set; MediaCodec exceptions are wrapped in EncoderTestException.
     */
    fun submitFrame(frameNanos: Long) {
        TaggedLog.d(this, PtsMessage(frameNanos))
        try {
            if (pendingFrames > 0) {
                drainEncoder(false)
            }

            // Set the presentation time of the next frame
            renderer.setTimestamp(frameNanos)
        } catch (e: CodecException) {
            throw EncoderTestException(StringTable.decode(-19, ""), e)
        } catch (e: CryptoException) {
            throw EncoderTestException(StringTable.decode(60, ""), e)
        } catch (e: IllegalStateException) {
            throw EncoderTestException(StringTable.decode(153, ""), e)
        } catch (e: IllegalArgumentException) {
            throw EncoderTestException(StringTable.decode(20, ""), e)
        }
    }

    /**
     * pendingFrames is only incremented when flush() returns without throwing.
     */
    fun endFrame() {
        TaggedLog.d(this, FlushMessage)
        try {
            renderer.flush()
            ++pendingFrames
        } catch (e: CodecException) {
            throw EncoderTestException(StringTable.decode(-64, ""), e)
        } catch (e: CryptoException) {
            throw EncoderTestException(StringTable.decode(-29, ""), e)
        } catch (e: IllegalStateException) {
            throw EncoderTestException(StringTable.decode(72, ""), e)
        } catch (e: IllegalArgumentException) {
            throw EncoderTestException(StringTable.decode(3, ""), e)
        }
    }

    /**
     * Returns null rather than throwing when nothing is queued.
     */
    fun takeEncodedFrame(): EncodedBuffer? {
        if (outputQueue.isEmpty()) {
            return null
        }
        return outputQueue.poll()
    }

    fun isFormatReady(): Boolean {
        return outputFormat != null
    }

    /**
     * True only after end of stream is known and every queued frame has been taken.
     */
    fun isFinished(): Boolean {
        return eosSignaled && outputQueue.isEmpty()
    }

    fun release() {
        TaggedLog.d(this, ReleaseMessage)

        if (released) {
            return
        }
        released = true

        // The isInitialized checks cover a prepare() that stopped part way; runCatching keeps a
        // failing stop() from skipping release() and the surface release.
        if (this::codec.isInitialized) {
            kotlin.runCatching { codec.stop() }
            kotlin.runCatching { codec.release() }
        }
        if (this::inputSurface.isInitialized) {
            kotlin.runCatching { inputSurface.release() }
        }
        if (this::renderer.isInitialized) {
            // Unlike the codec calls, this is not wrapped, so an exception here reaches the
            // caller.
            renderer.release()
        }
    }

    /**
     * Returns false when configure or start fails; the codec stays assigned, so release() still
     * frees it. Throws IllegalStateException if already configured or released.
     */
    fun prepare(): Boolean {
        TaggedLog.d(this, PrepareMessage)

        check(!configured && !released) { StringDecoder.decode("", 6) }

        // Input is declared as COLOR_FormatSurface, which is why an input surface is created
        // instead of queuing input buffers.
        val format = MediaFormat.createVideoFormat(exportParams.mimeType,
                exportParams.width, exportParams.height)

        // Most settings come from the export params
        format.setInteger(StringDecoder.decode("", -97), MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
        format.setInteger(StringDecoder.decode("", 561), exportParams.bitrate)
        // frameRate100 is the frame rate times 100: 3000 gives the integer 30, while 2997 gives
        // the float 29.97.
        if (exportParams.frameRate100 % 100 == 0) {
            // Integer frame rate
            format.setInteger(StringDecoder.decode("", 114), exportParams.frameRate100/100)
        } else {
            // Fractional frame rate
            format.setFloat(StringDecoder.decode("", 3233), exportParams.frameRate100/100.0f)
        }
        format.setInteger(StringDecoder.decode("", 122), exportParams.idrInterval)
        TaggedLog.v(this, FormatMessage(format))

        // Not inside the try, so a failure to create the encoder propagates out of prepare().
        codec = MediaCodec.createEncoderByType(exportParams.mimeType)
        try {
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        } catch (e: CodecException) {
            TaggedLog.e(this, StringDecoder.decode("", -9), e)
            return false
        } catch (e: CryptoException) {
            TaggedLog.e(this, StringDecoder.decode("", 207), e)
            return false
        } catch (e: IllegalArgumentException) {
            TaggedLog.e(this, StringDecoder.decode("", 1225), e)
            return false
        } catch (e: IllegalStateException) {
            TaggedLog.e(this, StringDecoder.decode("", 93), e)
            return false
        }
        // MediaCodec requires the input surface to be created after configure() and before
        // start().
        inputSurface = codec.createInputSurface()
        try {
            codec.start()
        } catch (e: CodecException) {
            TaggedLog.e(this, StringDecoder.decode("", 21), e)
            return false
        } catch (e: IllegalStateException) {
            TaggedLog.e(this, StringDecoder.decode("", 945), e)
            return false
        }
        // Draws into inputSurface, so whatever the renderer produces becomes encoder input.
        renderer = EglContextFactory.create(appContext, StringDecoder.decode("", 41), isOffscreen = true)
        renderer.initialize()
        renderer.setHandle(SurfaceTarget(inputSurface))
        configured = true
        TaggedLog.d(this, StartedMessage)
        return true
    }

    /**
     * frameAdvanceCB is called once per non-empty encoded frame copied during the final drain.
     */
    fun endStream(frameAdvanceCB: (() -> Unit)?) {
        TaggedLog.d(this, ProcessEosMessage)
        try {
            drainEncoder(true, frameAdvanceCB)
        } catch (e: CodecException) {
            throw EncoderTestException(StringDecoder.decode("", 175), e)
        } catch (e: CryptoException) {
            throw EncoderTestException(StringDecoder.decode("", 6), e)
        } catch (e: IllegalStateException) {
            throw EncoderTestException(StringDecoder.decode("", -109), e)
        } catch (e: IllegalArgumentException) {
            throw EncoderTestException(StringDecoder.decode("", -83), e)
        }
    }

    /**
     * Without endOfStream it returns at the first INFO_TRY_AGAIN_LATER; with it, it keeps polling
     * every PERIOD_US until a buffer carries END_OF_STREAM. Each call is bounded by two clocks: 30
     * s in total, and 8 s since the last progress.
     */
    private fun drainEncoder(endOfStream: Boolean, frameAdvanceCB: (()->Unit)? = null) {
        TaggedLog.v(this, DrainArgsMessage(endOfStream))
        if (endOfStream) {
            TaggedLog.v(this, DrainStartMessage)
            codec.signalEndOfInputStream()
            eosSignaled = true
        }

        val startNanos = System.nanoTime()
        var lastTime = startNanos

        while (true) {
            // Integer division truncates to whole milliseconds, so 30000.9 ms still passes the
            // hard limit check.
            val elapsedMs = (System.nanoTime()-startNanos)/1_000_000
            if (elapsedMs > TIME_MS_HARD_LIMIT) {
                throw EncoderTestException(StringDecoder.decode("", 329))
            }
            val timeMs = (System.nanoTime()-lastTime)/1_000_000
            if (timeMs > TIME_MS_LIMIT) {
                throw EncoderTestException(StringDecoder.decode("", 189))
            }

            // Blocks up to PERIOD_US (10 ms) waiting for output.
            val index = codec.dequeueOutputBuffer(bufferInfo, PERIOD_US)
            TaggedLog.v(this, OutputIndexMessage(index))
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // No output available yet
                if (!endOfStream) {
                    break      // out of while 
                } else {
                    TaggedLog.v(this, EndOfStreamMessage)
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // A second format change throws, because outputFormat is only taken once.
                if (isFormatReady()) {
                    // Should happen before receiving buffers, and should only happen once..
                    throw EncoderTestException(StringDecoder.decode("", 6))
                }
                val format = codec.outputFormat
                TaggedLog.d(this, OutputFormatMessage(format))
                outputFormat = format
                // A format change counts as progress and resets the stall clock.
                lastTime = System.nanoTime()
                // Progress made, update timeout clock
            } else if (index < 0) {
                // Other status codes are ignored
            } else {
                val encodedData = codec.getOutputBuffer(index)
                // Codec-config buffers get size 0, so they are skipped below but still released to
                // the codec.
                if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // Codec config data is not passed on; ignore it.
                    TaggedLog.v(this, CodecConfigMessage)
                    bufferInfo.size = 0
                }

                if (bufferInfo.size != 0 && encodedData != null) {
                    // Frame data that arrives before the output format is known is treated as an
                    // error.
                    if (!isFormatReady()) {
                        throw EncoderTestException(StringDecoder.decode("", 2205))
                    }
                    frameAdvanceCB?.invoke()

                    // adjust the ByteBuffer values to match BufferInfo
                    encodedData.position(bufferInfo.offset)
                    // Narrows the codec buffer to offset..offset+size so put() copies exactly size
                    // bytes; for example, offset 0 and size 4096 copy 4096 bytes.
                    encodedData.limit(bufferInfo.offset + bufferInfo.size)

                    val data = obtainBuffer(bufferInfo.size)
                    // The limit hides any extra capacity of a pooled buffer, and the second rewind
                    // leaves data ready to read from 0.
                    data.limit(bufferInfo.size)
                    data.rewind()
                    data.put(encodedData)
                    data.rewind()
                    // Arguments are the copied bytes, the end-of-stream flag, the sync-frame flag
                    // and the presentation time in microseconds.
                    val buffer = EncodedBuffer(data,
                            (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0,
                            (bufferInfo.flags and MediaCodec.BUFFER_FLAG_SYNC_FRAME) != 0, bufferInfo.presentationTimeUs)
                    outputQueue.add(buffer)

                    TaggedLog.v(this) { StringDecoder.decode("", 141) + bufferInfo.size + StringDecoder.decode("", 87) }
                }

                // Every dequeued index, including empty or config buffers, must go back to the
                // codec, or it runs out of output buffers.
                codec.releaseOutputBuffer(index, false)
                // An end-of-stream buffer ends the loop in either mode; outside endStream it is
                // logged as a warning.
                if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    if (!endOfStream) {
                        TaggedLog.w(this, ContinueDrainMessage)
                    } else {
                        TaggedLog.v(this, EndOfStreamDoneMessage)
                    }
                    eosSignaled = true
                } else {
                    // A normal buffer counts as progress, and the loop continues to collect any
                    // further ready output.
                    lastTime = System.nanoTime()
                    // Progress made, update timeout clock
                    continue
                }
                break      // out of while
            }
        }
    }

    companion object {
        /**
         * Limit in ms on one whole drainEncoder call.
         */
        private const val TIME_MS_HARD_LIMIT = 30000
        /**
         * Limit in ms without progress, measured from the last format change or released buffer.
         */
        private const val TIME_MS_LIMIT = 8000
        private const val PERIOD_US = 10000L
    }

    /**
     * Log messages are function objects, so their text is built only when invoked.
     */
    private object DrainStartMessage : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode("", 609)
        }
    }

    private object EndOfStreamDoneMessage : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode("", 6)
        }
    }

    private object FlushMessage : () -> String {
        override fun invoke(): String {
            return StringTable.decode(517, "")
        }
    }

    private object EndOfStreamMessage : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode("", 154)
        }
    }

    /**
     * Appends the frame time in nanoseconds and a closing parenthesis.
     */
    private class PtsMessage(private val ptsNanos: Long) : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode("", 125) + ptsNanos + ")"
        }
    }

    private object StartedMessage : () -> String {
        override fun invoke(): String {
            return StringTable.decode(-19, "")
        }
    }

    private object ReleaseMessage : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode("", -98)
        }
    }

    private class DrainArgsMessage(private val endOfStream: Boolean) : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode("", 42) + endOfStream + ")"
        }
    }

    private object PrepareMessage : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode("", 861)
        }
    }

    private object ContinueDrainMessage : () -> String {
        override fun invoke(): String {
            return StringTable.decode(207, "")
        }
    }

    private object CodecConfigMessage : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode("", 63)
        }
    }

    private object ProcessEosMessage : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode("", 159)
        }
    }

    private class OutputFormatMessage(private val format: MediaFormat) : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode("", 2193) + format
        }
    }

    private class FormatMessage(private val format: MediaFormat) : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode("", 48) + format
        }
    }

    /**
     * Appends the raw dequeue index, which includes negative status codes.
     */
    private class OutputIndexMessage(private val index: Int) : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode("", 5) + index
        }
    }
}
