/*
 * Decodes a compressed video stream with a MediaCodec that renders into a SurfaceTexture, and
 * reports each rendered frame's timestamp rather than its pixels. Every codec, GL and queue
 * operation runs on one private worker thread, which takes commands from a SynchronousQueue.
 * Public methods either wait for their command through runOnWorker or post it through postTask. A
 * failure in a posted command is held in pendingError until the next waiting call rethrows it.
 * Callers run initialize first, then pushInput encoded buffers, poll getOutputFrame and
 * isFinished, and end with release.
 */
package app.codec

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaFormat
import android.view.Surface
import texture.cache.Surface2
import texture.cache.SurfaceSize
import texture.cache.SurfaceTextureSource
import app.gl.createLabeledTexture
import app.gl.texturecache.EglContextFactory
import app.logging2.logDebug
import app.logging.logWarn
import app.media.codec.checkFormat
import app.media.codec.codecList
import app.media.codec.findFirstVideoDecoder
import app.queue.FrameQueue
import com.prinovo.deviceinfo.codectest.DecoderTestException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import media.codec.usage.CodecUsageTracker
import text.StringTable
import util.RandomUtils

/**
 * decoderIndex only labels log messages, while width and height size the EGL surface and the
 * wrapped external texture.
 */
internal class VideoDecoder(private val format: MediaFormat,
                            context: Context,
                            private val width: Int,
                            private val height: Int,
                            val decoderIndex: Int) {
    private val appContext = context.applicationContext
    private val lock = Object()
    /**
     * Filled by pushInput and drained by decodeStep, and both run on the worker thread.
     */
    private val inputQueue = FrameQueue<EncodedBuffer>()
    /**
     * Holds rendered frames until getOutputFrame takes them, and is touched only on the worker.
     */
    private val outputQueue = FrameQueue<FrameInfo>()
    /**
     * Reused by every dequeueOutputBuffer call, and only its flags are read.
     */
    private val bufferInfo = MediaCodec.BufferInfo()

    private val commandQueue = SynchronousQueue<() -> Unit>()
    /**
     * Cleared only inside the release command on the worker, so the loop stops after that command
     * and later calls are refused.
     */
    private var running = true

    private var codec: MediaCodec? = null
    private var renderer: Surface2? = null

    private var outputSurface: Surface? = null
    private var frameClock: SurfaceTextureSource? = null
    private var surfaceTexture: SurfaceTexture? = null

    /**
     * Set on the worker and read by isFinished on the caller's thread without a round trip.
     */
    @Volatile private var outputEos = false
    private var inputEos = false

    /**
     * Written by the SurfaceTexture callback, which may run on another thread, and reset by
     * decodeStep before each render; it is guarded by lock.
     */
    @Volatile private var frameAvailable = false
    private var released = false
    private var started = false
    private var outputReceived = false

    /**
     * While this is set, further posted tasks are skipped, and the next waiting call reports the
     * failure instead of running its block.
     */
    private var pendingError: Throwable? = null

    init {
        // All codec work runs on this single worker thread
        thread {
            while (running) {
                val nextCommand = commandQueue.take()
                nextCommand()
            }
        }
    }

    // Runs the block on the worker thread and waits for it, rethrowing any failure as DecoderTestException
    private fun <T> runOnWorker(nullable: Boolean, block: () -> T) : T? {
        if (!running) {
            throw DecoderTestException(
              StringTable.decode("", 943)
            )
        }
        var latch = CountDownLatch(1)
        var result : T? = null
        var error : Throwable? = null
        // SynchronousQueue hands the command over directly, so put returns only once the worker
        // has taken it, and the timed wait below starts after that.
        commandQueue.put {
            val err = pendingError
            if (err != null) {
                error = err
                pendingError = null
            } else {
                try {
                    result = block()
                } catch (t: Throwable) {
                    error = t
                }
            }
            latch.countDown()
        }

        var iterations = 0
        // Each wait lasts 100 ms and the counter is tested before it grows, so the call gives up
        // after 102 failed waits, about 10.2 seconds.
        while (!latch.await(100, TimeUnit.MILLISECONDS)) {
            if (iterations > 100) {
                throw DecoderTestException(StringTable.decode("", 24))
            }
            // A worker that has stopped will never count down the latch.
            if (!running)
                throw DecoderTestException(StringTable.decode("", 1311))
            iterations += 1
        }

        val err = error
        if (err != null) {
            throw DecoderTestException(StringTable.decode("", 135), err)
        }
        val res = result
        // Only calls made with nullable false treat a null result as a failure.
        if (res == null && !nullable) {
            throw DecoderTestException(StringTable.decode("", 217))
        }
        return res
    }

    private fun <T> runOnWorkerNullable(block: () -> T) : T? {
        return runOnWorker(true, block)
    }

    private fun <T> runOnWorkerNonNull(block: () -> T) : T {
        // runOnWorker with false throws instead of returning null, so the assertion always holds.
        return runOnWorker(false, block)!!
    }

    // Queues the block on the worker thread without waiting; a failure is reported by the next synchronous call
    private fun postTask(block: () -> Unit) {
        if (!running) {
            throw DecoderTestException(RandomUtils.xorChars(72, ""))
        }
        commandQueue.put {
            // Tasks posted after a failure are dropped, so their input buffers never reach
            // inputQueue.
            if (pendingError == null) {
                try {
                    block()
                } catch (t: Throwable) {
                    pendingError = t
                }
            }
        }
    }

    private fun releaseResources() {
        logDebug { StringTable.decode("", 5) + decoderIndex + StringTable.decode("", 133) }
        // A second release returns here, so resources are freed at most once.
        if (released) {
            return
        }
        released = true
        // The SurfaceTexture is released before the EGL renderer that wraps it.
        renderer?.let { gl ->
            surfaceTexture?.let { st ->
                val g = gl
                g.format.wrapSurfaceTexture(st)
                st.release()
            }
            gl.release()
        }
        codec?.let { mc ->
            mc.stop()
            mc.release()
            CodecUsageTracker.unregisterCodec(mc)
        }
        outputSurface?.release()
    }

    /**
     * True once any output buffer has been dequeued, including an end-of-stream buffer.
     */
    fun hasOutputReceived() = outputReceived

    /**
     * Returns the Boolean from initCodec, where false means no decoder was found or it could not
     * be created, configured or started.
     */
    fun initialize() = runOnWorkerNonNull { initCodec() }
    fun isFinished() : Boolean {
        // outputEos is never reset to false, so this check needs no round trip to the worker.
        if (!outputEos) {
            return false
        }
        var result = runOnWorkerNonNull {
            // End of stream can arrive while rendered frames still wait in outputQueue, so both
            // conditions must hold.
            outputQueue.isEmpty() && outputEos
        }
        logDebug { "$decoderIndex: isFinished=$result" }
        return result
    }

    fun pushInput(input: EncodedBuffer) {
        postTask {
            // The input is queued on the worker even when no codec buffer is free, and later steps
            // feed it.
            inputQueue.put((input))
            decodeStep()
        }
    }

    fun release() {
        try {
            runOnWorkerNonNull {
                releaseResources()
                // The flag is cleared inside the command, so this last command still counts down
                // its latch before the loop exits.
                running = false
            }
        } catch (e: DecoderTestException) {
            // A timeout or a stopped worker carries no cause; a retry would wait on a worker that has ended
            if (e.cause == null) throw e
            // A failure left by a queued task is consumed by the first call, so the release block runs now
            runOnWorkerNonNull {
                releaseResources()
                running = false
            }
            throw e
        }
    }

    fun getOutputFrame() : FrameInfo? {
        // Null when this step rendered no frame and none was queued earlier.
        return runOnWorkerNullable {
            takeOutputFrame()
        }
    }

    private fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        synchronized(lock) {
            frameAvailable = true
            lock.notifyAll()
        }
    }

    private fun initCodec() : Boolean {
        // Initializing twice or after release throws, and runOnWorker reports that as a
        // DecoderTestException.
        if (started || released) {
            throw IllegalStateException(StringTable.decode("", 6))
        }

        val fmt = format
        format.checkFormat()

        // Falls back to the first video decoder for the format when no exact match is returned.
        val codecInfo = codecList.findDecoderForFormat(fmt) ?: codecList.findFirstVideoDecoder(fmt)

        if (codecInfo != null) {
            codec = (try {
                MediaCodec.createByCodecName(codecInfo)
            } catch (ex : Exception) {
                logWarn(StringTable.decode("", 141) +
                        decoderIndex +
                        StringTable.decode("", 667), ex)
                // Each false return leaves started unset, so a later decodeStep throws
                // IllegalStateException.
                return false
            }) ?: return false
            codec?.let { mc -> CodecUsageTracker.registerCodec(mc, StringTable.decode("", 3))}

            renderer = EglContextFactory.create(appContext, StringTable.decode("", 1647))
            renderer!!.release2()
            renderer!!.handle = SurfaceSize(width, height)
            renderer!!.release2()

            val newTextureId = createLabeledTexture(StringTable.decode("", 12))

            // Frames that the codec renders land in this SurfaceTexture, which is bound to the new
            // texture id.
            surfaceTexture = SurfaceTexture(newTextureId)

            outputSurface = Surface(surfaceTexture!!)
            frameClock = renderer!!.format.wrapExternalTexture(surfaceTexture!!, width, height, newTextureId)
            // The listener may be called on a thread other than the worker, which is why it sets a
            // volatile flag under lock.
            this.surfaceTexture!!.setOnFrameAvailableListener(::onFrameAvailable)
            try {
                // Configuring with outputSurface makes the codec render frames to the
                // SurfaceTexture instead of handing out readable buffers.
                codec!!.configure(fmt, outputSurface, null, 0)
                codec!!.start()
            } catch (ex: MediaCodec.CodecException) {
                return false
            }
            started = true
        } else {
            return false
        }

        return true
    }


    private fun takeOutputFrame(): FrameInfo? {
        // Each poll runs one decode step, so a frame shows up only after enough polls or pushes
        // have driven the codec.
        decodeStep()
        logDebug {
            buildString {
                append(RandomUtils.xorChars(-24, ""))
                append(decoderIndex)
                append(RandomUtils.xorChars(91, ""))
                append(outputQueue.debugState())
            }
        }
        if (outputQueue.isEmpty()) {
            return null
        } else {
            return outputQueue.take()
        }
    }

    // Feeds at most one queued input buffer and drains at most one output buffer;
    // returns whether either of them made progress.
    private fun decodeStep() : Boolean {
        logDebug {
            buildString {
                append(StringTable.decode("", -33))
                append(decoderIndex)
                append(StringTable.decode("", 17))
            }
        }
        // An input pushed before a successful initialize fails here and is kept as pendingError.
        if (!started) {
            throw IllegalStateException(RandomUtils.xorChars(1353, ""))
        }
        var progress = false
        logDebug {
            buildString {
                append(RandomUtils.xorChars(4, ""))
                append(decoderIndex)
                append(RandomUtils.xorChars(465, ""))
                append(inputEos)
                append(RandomUtils.xorChars(3, ""))
                append(outputEos)
                append(RandomUtils.xorChars(5, ""))
                append(inputQueue.debugState())
            }
        }
        // Process input buffers
        if (!inputEos) {
            if (!inputQueue.isEmpty()) {
                // Waits up to 10000 µs (10 ms) for a free buffer, and a negative index leaves the
                // input queued for a later step.
                val freeIndex = codec!!.dequeueInputBuffer(10000)
                logDebug { "$decoderIndex: dequeueInputBuffer $freeIndex" }
                if (freeIndex >= 0) {
                    val buf = codec!!.getInputBuffer(freeIndex)
                    if (buf != null) {
                        // The input is taken only after a buffer is secured, so nothing is lost
                        // while the codec is busy.
                        val ns = inputQueue.take()
                        buf.rewind()
                        // Copies the remaining bytes, and an input larger than the codec buffer
                        // makes put throw, which a posted task keeps as pendingError.
                        buf.put(ns.buffer)
                        // For a source buffer read from position 0 with limit 4096, the codec
                        // buffer gets limit 4096 and 4096 bytes are queued.
                        buf.limit(ns.buffer.limit())
                        buf.rewind()
                        logDebug { "$decoderIndex: queueInputBuffer $freeIndex pts=${ns.presentationTimeUs} eos=${ns.endOfStream}" }
                        codec!!.queueInputBuffer(freeIndex,
                                0,
                                buf.limit(),
                                ns.presentationTimeUs,
                                if (ns.endOfStream) {
                                    MediaCodec.BUFFER_FLAG_END_OF_STREAM
                                } else {
                                    0
                                })

                        if (ns.endOfStream) {
                            logDebug { RandomUtils.xorChars(165, "") + decoderIndex + RandomUtils.xorChars(145, "") }
                            // Once this is set, no further input is fed, even if more buffers sit
                            // in inputQueue.
                            inputEos = true
                        }

                        progress = true
                    }

                }
            }
        }


        if (!outputEos) {
            // Negative results, such as try-again or format-change notices, skip this block and
            // add no progress.
            val avail = codec!!.dequeueOutputBuffer(bufferInfo, 10000)
            logDebug { "$decoderIndex: dequeueOutputBuffer $avail" }
            if (avail >= 0) {
                outputReceived = true
                if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                    logDebug { RandomUtils.xorChars(3, "") + decoderIndex + RandomUtils.xorChars(1045, "") }
                    outputEos = true
                }

                // Cleared before rendering so that a callback from an earlier frame cannot satisfy
                // the wait below.
                frameAvailable = false
                // Passing true renders the buffer to the SurfaceTexture, which then raises
                // onFrameAvailable.
                codec!!.releaseOutputBuffer(avail, true)
                logDebug { "$decoderIndex: releaseOutputBuffer $avail" }
                var isAvailable: Boolean
                synchronized(lock) {
                    val start = System.nanoTime()
                    // Waits in 100 ms slices, measured with System.nanoTime, until the callback
                    // arrives or 1.5 s pass, which is about 15 slices.
                    while (!frameAvailable && System.nanoTime() - start < 1_500_000_000) {
                        lock.wait(100)
                    }
                    isAvailable = frameAvailable
                }
                logDebug { StringTable.decode("", 2205) + decoderIndex + StringTable.decode("", -3) + isAvailable }
                if (isAvailable) {
                    frameClock!!.updateFrame()

                    // Divides by 1000, so 33,366,000 becomes 33,366, to match the microsecond
                    // naming of outputTimeUs.
                    val outputTimeUs = frameClock!!.timestamp / 1000

                    outputQueue.put(FrameInfo(outputTimeUs, outputEos))
                    logDebug { "$decoderIndex: ${outputQueue.debugState()}" }
                } else if (outputEos) {
                    val outputTimeUs = frameClock!!.timestamp / 1000
                    outputQueue.put(FrameInfo(outputTimeUs, true))
                }
                // Progress counts even when a frame before end of stream timed out and was dropped
                // without an entry.
                progress = true
            }
        }
        logDebug { RandomUtils.xorChars(675, "") + decoderIndex + RandomUtils.xorChars(6, "") + progress + RandomUtils.xorChars(-4, "")}

        // pushInput and takeOutputFrame both ignore this value.
        return progress
    }
}
