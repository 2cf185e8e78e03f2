/*
 * Encodes rendered video frames and raw PCM audio with two MediaCodec encoders and writes both
 * streams into one container file through a MediaMuxer. init() must run first: it configures the
 * video encoder with a Surface input wrapped in gctx, the audio encoder and the muxer. For each
 * frame, beginFrame() drains the previous frame's video output and sets the timestamp, the caller
 * draws into gctx, and endFrame() flushes it. processAudioBuffer() can be called in between to
 * feed PCM and collect encoded audio; the audio track is added as soon as its format is known, but
 * the muxer starts only when the video format arrives, so earlier audio output is copied into a
 * pending list and written then. processEOS() ends the video stream and release() frees
 * everything, even after a partial init().
 */
package com.prinovo.app.motion.scene

import android.content.Context
import android.media.AudioFormat
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Build
import android.view.Surface
import app.logging2.TaggedLog
import app.gl.texturecache.EglContextFactory
import texture.cache.Surface2
import texture.cache.SurfaceTarget
import java.io.File
import java.nio.ByteBuffer

/**
 * An export context that uses MediaCodec to encode video and audio and muxes them into one file.
 * An instance of this class should only be used once, to export to one file. After release(),
 * the object must not be re-used.
 */
internal class MediaCodecExportContext(
    val exportPath: File,
    val exportParams: ExportParams,
    context: Context
) :
    ExportContext {

    private var initialized = false
    private var released = false
    /**
     * Both track indices stay -1 until muxer.addTrack() assigns them when the matching encoder
     * reports its output format.
     */
    private var videoTrackIndex = -1
    private var audioTrackIndex = -1
    private lateinit var videoEncoder: MediaCodec
    private lateinit var audioEncoder: MediaCodec
    /**
     * Shared by the video and audio drain loops; each dequeueOutputBuffer() call overwrites it, so
     * any value that must outlive one iteration has to be copied.
     */
    private val bufferInfo = MediaCodec.BufferInfo()
    private var muxerStarted = false
    private lateinit var muxer: MediaMuxer
    private lateinit var inputSurface: Surface
    /**
     * Assigned only in init(); reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var gctx: Surface2
        private set
    private val appContext = context.applicationContext
    private var audioTrackAddedToMuxer = false
    /**
     * Holds copies of encoded audio produced before the muxer starts; they are written and cleared
     * in drainEncoder() once the video format arrives.
     */
    private val pendingAudioEncoderOutputBuffers = mutableListOf<Pair<MediaCodec.BufferInfo, ByteBuffer>>()
    private var frameCount = 0

    /**
     * Pulls all ready output from the video encoder into the muxer. With endOfStream false it
     * returns as soon as no output is ready within 10 ms; with true it keeps polling until a
     * buffer carrying the end-of-stream flag comes out.
     */
    private fun drainEncoder(endOfStream: Boolean) {
        TaggedLog.logVerboseObject(this) { "drainEncoder(endOfStream=$endOfStream)" }
        if (endOfStream) {
            TaggedLog.logVerboseObject(this) { "sending EOS to videoEncoder" }
            videoEncoder.signalEndOfInputStream()
        }
        while (true) {
            val outputBufferId = videoEncoder.dequeueOutputBuffer(bufferInfo, 10000)
            TaggedLog.logVerboseObject(this) { "dequeueOutputBuffer -> $outputBufferId" }
            when {
                outputBufferId == MediaCodec.INFO_TRY_AGAIN_LATER -> {
                    // After signalEndOfInputStream() the encoder still has frames to emit, so an
                    // empty poll is not a reason to stop.
                    if (endOfStream) {
                        // waiting for EOS...
                        TaggedLog.logVerboseObject(this) { "no output available, spinning to await EOS" }
                    } else {
                        // nothing available yet
                        break
                    }
                }

                // The first output event from a video encoder is normally this format change, and
                // it comes before any data, so this is where the video track is added and the
                // muxer started. The audio track must already be added at this point, because
                // tracks can't be added after start().
                outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    if (muxerStarted) {
                        throw RuntimeException("format changed twice")
                    }
                    val newFormat = videoEncoder.outputFormat
                    TaggedLog.logDebugObject(this) { "videoEncoder output format changed: $newFormat" }
                    videoTrackIndex = muxer.addTrack(newFormat)
                    muxer.start()
                    muxerStarted = true

                    // Audio written here keeps its original presentation times, so writing it late
                    // does not change where it plays.
                    if (pendingAudioEncoderOutputBuffers.isNotEmpty()) {
                        pendingAudioEncoderOutputBuffers.forEach { (bufferInfo, outputBuffer) ->
                            muxer.writeSampleData(audioTrackIndex, outputBuffer, bufferInfo)
                        }
                        pendingAudioEncoderOutputBuffers.clear()
                    }
                }

                outputBufferId < 0 -> {
                    // ignore
                }

                else -> {
                    val encodedData = videoEncoder.getOutputBuffer(outputBufferId)
                    // Codec config data is carried by the output format given to addTrack(), so
                    // its size is set to 0 to keep it out of the sample stream.
                    if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                        // Codec config info.
                        TaggedLog.logVerboseObject(this) { "ignoring BUFFER_FLAG_CODEC_CONFIG" }
                        bufferInfo.size = 0
                    }
                    if (encodedData != null && bufferInfo.size != 0) {
                        if (!muxerStarted) {
                            throw RuntimeException("muxer hasn't started")
                        }

                        // adjust the ByteBuffer values to match BufferInfo
                        encodedData.position(bufferInfo.offset)
                        encodedData.limit(bufferInfo.offset + bufferInfo.size)
                        muxer.writeSampleData(videoTrackIndex, encodedData, bufferInfo)
                        TaggedLog.logVerboseObject(this) { "sent ${bufferInfo.size} bytes to muxer" }

                    }
                    // The buffer has to go back to the codec in every case, written or not, or the
                    // encoder runs out of output buffers.
                    videoEncoder.releaseOutputBuffer(outputBufferId, false)
                    if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                        if (!endOfStream) {
                            TaggedLog.logWarnObject(this) { "reached end of stream unexpectedly" }
                        } else {
                            TaggedLog.logVerboseObject(this) { "end of stream reached" }
                        }
                        break
                    }
                }
            }
        }
    }

    /**
     * Skips the drain before the first frame, since nothing has been submitted yet; later calls
     * empty whatever the previous endFrame() produced, so encoder output does not pile up.
     */
    override fun beginFrame(ptsNanos: Long) {
        TaggedLog.logDebugObject(this) { "beginFrame($ptsNanos)" }
        if (frameCount > 0) {
            drainEncoder(false)
        }
        gctx.setTimestamp(ptsNanos)
    }

    override fun endFrame() {
        TaggedLog.logDebugObject(this) { "endFrame" }
        // frameCount counts flushed frames, so it only turns the drain in beginFrame() on after
        // the first one.
        gctx.flush()
        frameCount++
    }

    override fun init() {
        TaggedLog.logDebugObject(this) { "init" }
        // Throws IllegalArgumentException on a second init() or after release().
        require(!initialized && !released)
        val format = MediaFormat.createVideoFormat(exportParams.videoMime, exportParams.width, exportParams.height)

        // COLOR_FormatSurface makes the encoder take its frames from the Surface made below
        // instead of from byte buffers.
        format.setInteger(
            MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
        ) //This format is described in MediaCodecInfo.CodecCapabilities
        format.setInteger(MediaFormat.KEY_BIT_RATE, exportParams.videoBitrate)
        // fphs holds frames per hundred seconds: 3000 divides evenly and gives the integer 30,
        // while 2997 gives the float 29.97.
        if (exportParams.fphs % 100 == 0) {
            format.setInteger(MediaFormat.KEY_FRAME_RATE, exportParams.fphs / 100)
        } else {
            format.setFloat(MediaFormat.KEY_FRAME_RATE, exportParams.fphs / 100.0f)
        }
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, exportParams.idrInterval)
        TaggedLog.logVerboseObject(this) { "Format: $format" }

        //create a MediaCodec encoder, and configure it with our format.  Get a Surface
        //we can use for input and wrap it with a class that handles the EGL work.
        videoEncoder = MediaCodec.createEncoderByType(exportParams.videoMime)
        videoEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        // createInputSurface() is valid only between configure() and start(), which fixes the
        // order of these three calls.
        inputSurface = videoEncoder.createInputSurface()
        videoEncoder.start()
        gctx = EglContextFactory.create(
            appContext,
            "sceneExporterVideo", true
        ).also {
            it.release2()
        }.also {
            it.setHandle(SurfaceTarget(inputSurface))
        }
        val audioFormat = MediaFormat.createAudioFormat(
            exportParams.audioMime,
            exportParams.audioSampleRate,
            exportParams.audioChannelCount
        )
        audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, exportParams.audioBitrate)
        // KEY_PCM_ENCODING exists only from API 24; older devices get the codec's default of
        // 16-bit PCM, which matches the 2-bytes-per-sample step in processAudioBuffer().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            audioFormat.setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT)
        }

        audioEncoder = MediaCodec.createEncoderByType(exportParams.audioMime)

        audioEncoder.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        audioEncoder.start()

        // The muxer is created last; if an earlier step throws, release() copes with the fields
        // that were never set through its isInitialized checks.
        muxer = MediaMuxer(
            exportPath.absolutePath,
            exportParams.format.muxerOutputFormat!!
        )

        initialized = true
        TaggedLog.logDebugObject(this) { "init done" }
    }

    /**
     * Alternates between queueing PCM input and taking encoded output until every byte of buffer
     * is queued and no output comes within 10 ms. Output still inside the encoder at that point is
     * taken on a later call.
     */
    override fun processAudioBuffer(ptsNanos: Long, buffer: ByteBuffer) {
        var audioPtsNanos: Long = ptsNanos
        while (true) {
            if (buffer.hasRemaining()) {
                val inputBufIndex = audioEncoder.dequeueInputBuffer(10_000)
                if (inputBufIndex > -1) {
                    val inputBuffer = audioEncoder.getInputBuffer(inputBufIndex)
                    if (inputBuffer != null) {
                        // rewind() puts the position at 0 so the whole codec buffer can be filled;
                        // position() below then gives the number of bytes copied.
                        inputBuffer.rewind()

                        // The bulk put() is used only when everything fits, because
                        // put(ByteBuffer) throws if the source is larger than the room left;
                        // otherwise bytes are copied one at a time until the codec buffer is full.
                        if (inputBuffer.remaining() >= buffer.remaining()) {
                            inputBuffer.put(buffer)
                        } else {
                            // fill the input buffer; the rest goes in a later pass
                            while (buffer.hasRemaining() && inputBuffer.hasRemaining()) {
                                inputBuffer.put(buffer.get())
                            }
                        }
                        // number of bytes written into `inputBuffer`
                        val sizeBytes = inputBuffer.position()
                        inputBuffer.rewind()
                        audioEncoder.queueInputBuffer(
                            inputBufIndex,
                            0,
                            sizeBytes,
                            audioPtsNanos / 1_000,
                            0
                        )
                        // Moves the timestamp on by the time the queued bytes take to play,
                        // assuming 16-bit samples: 4096 bytes in stereo is 1024 frames, and at
                        // 44100 Hz that gives 1024 * 1e9 / 44100 = 23219954 ns.
                        audioPtsNanos += (sizeBytes / 2 / exportParams.audioChannelCount).toLong() *
                                1_000_000_000L / exportParams.audioSampleRate
                    }
                }
            }


            val outputBufIndex = audioEncoder.dequeueOutputBuffer(bufferInfo, 10_000)

            if (outputBufIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // While input is left, an empty poll just means the next pass should try to queue
                // more.
                if (buffer.hasRemaining()) continue else break
            } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The audio format must arrive before the video format starts the muxer, because
                // addTrack() is not allowed after start().
                if (muxerStarted) {
                    throw RuntimeException("muxer already started")
                } else if (audioTrackAddedToMuxer) {
                    throw RuntimeException("audio format changed twice")
                }

                val newFormat = audioEncoder.outputFormat
                audioTrackIndex = muxer.addTrack(newFormat)
                audioTrackAddedToMuxer = true

                continue
            } else if (outputBufIndex < 0) {
                continue
            }

            val outputBuffer = audioEncoder.getOutputBuffer(outputBufIndex)

            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                TaggedLog.logVerboseObject(this) { "ignoring BUFFER_FLAG_CODEC_CONFIG" }
                bufferInfo.size = 0
            }

            if (bufferInfo.size > 0 && outputBuffer != null) {
                // adjust the ByteBuffer values to match BufferInfo
                outputBuffer.position(bufferInfo.offset)
                outputBuffer.limit(bufferInfo.offset + bufferInfo.size)


                if (muxerStarted) {
                    muxer.writeSampleData(audioTrackIndex, outputBuffer, bufferInfo)
                    TaggedLog.logVerboseObject(this) { "sent ${bufferInfo.size} bytes to muxer" }
                } else {
                    // Muxer not configured yet. Caching output.
                    val bufferInfo2 = MediaCodec.BufferInfo()
                    bufferInfo2.set(
                        0,
                        bufferInfo.size,
                        bufferInfo.presentationTimeUs,
                        bufferInfo.flags
                    )
                    val buffer = ByteBuffer.allocate(outputBuffer.remaining())
                    buffer.put(outputBuffer)
                    buffer.rewind()

                    pendingAudioEncoderOutputBuffers.add(bufferInfo2 to buffer)
                }
            }



            audioEncoder.releaseOutputBuffer(outputBufIndex, false)

            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                break // out of while
            }
        }
    }

    /**
     * Ends the video stream only, and blocks until the encoder emits its last buffer.
     */
    override fun processEOS() {
        TaggedLog.logDebugObject(this) { "processEOS" }
        drainEncoder(true)
    }

    override fun release() {
        TaggedLog.logDebugObject(this) { "release" }
        // A second release() throws IllegalArgumentException.
        require(!released)
        released = true
        if (this::videoEncoder.isInitialized) {
            // stop() failures are ignored so that release() still runs and the other resources are
            // freed.
            runCatching {
                videoEncoder.stop()
            }
            videoEncoder.release()
        }
        if (this::inputSurface.isInitialized) {
            inputSurface.release()
        }
        if (this::muxer.isInitialized) {
            // stop() throws if the muxer never started or got no samples; the failure is logged
            // and release() still follows.
            runCatching {
                muxer.stop()
            }.onFailure {
                TaggedLog.logWarnObjectWithThrowable(this, "Couldn't stop muxer", it)
            }
            muxer.release()
        }
        if (this::audioEncoder.isInitialized) {
            runCatching {
                audioEncoder.stop()
            }
            audioEncoder.release()
        }

        if (this::gctx.isInitialized) {
            gctx.release()
        }
    }
}
