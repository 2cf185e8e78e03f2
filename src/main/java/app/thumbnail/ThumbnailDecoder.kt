/*
 * Decodes one video frame into a thumbnail bitmap. Samples from a SampleReader go into a
 * MediaCodec that renders onto a SurfaceTexture inside an EGL session. That texture is drawn at
 * the capture size and read back as ARGB pixels. The call path is getThumbnail, decodeFrame,
 * tryDecodeWithCodec, awaitFrame with feedInputBuffer and drainOutputBuffer, then renderToBitmap.
 * Separately, the object keeps shared caches: an LRU cache of CachedThumb values keyed by URI and
 * integer, and a per-URI bucketed index of weak references to them, which cacheFrame fills and
 * prunes under CacheLock.
 */
package app.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.net.Uri
import android.opengl.GLES20
import android.util.LruCache
import android.view.Surface
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.gl.texturecache.EglContextFactory
import geometry.fitInsideIntFallback
import texture.cache.Renderer
import texture.cache.SurfaceSize
import texture.cache.TexturedMesh
import texture.cache.createLabeledTexture
import texture.cache.getTex2DExtShader
import app.logging2.TaggedLog
import app.media.codec.EndOfStreamMarker
import app.media.codec.FormatHelperBase
import app.media.codec.MediaExtractor2.MediaTrack.VideoTrack
import app.media.codec.MediaExtractor2.SampleReader
import app.media.codec.SampleInfo
import util.StringDecoder
import media.codec.usage.CodecUsageTracker
import java.lang.ref.WeakReference
import java.nio.IntBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref

object ThumbnailDecoder {
    /**
     * Only exposed through getDecodeExecutor; nothing in this object submits work to it, so
     * getThumbnail runs on whatever thread calls it.
     */
    private val decodeExecutor = Executors.newSingleThreadExecutor()
    /**
     * 1x1 ARGB bitmap handed out by getPlaceholderBitmap.
     */
    private val placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    private val cacheEnabled = true
    private val decodingEnabled = true
    /**
     * The budget is 32 * 1024 * 1024 = 33,554,432 units as counted by sizeOf below.
     */
    private val memoryCache = object : LruCache<Pair<Uri, Int>, CachedThumb>(32 * 1024 * 1024) {
        override fun sizeOf(key: Pair<Uri, Int>, value: CachedThumb): Int {
            // Only the key whose integer equals the thumb's prevIdrMs is charged the bitmap's
            // bytes; any other key mapping to the same thumb costs 1. For example, a thumb with
            // prevIdrMs 8000 stored under (uri, 8000) and (uri, 9000) is counted once at full size
            // plus 1. A thumb with no bitmap also costs 1.
            return if (key.second == value.prevIdrMs) {
                value.bitmap?.allocationByteCount ?: 1
            } else {
                1
            }
        }
    }
    /**
     * Per-URI list of integer pairs; this object never reads or writes it except by returning it
     * from getDimensionsCache.
     */
    private val dimensionsCache = mutableMapOf<Uri, MutableList<Pair<Int, Int>>>()
    /**
     * Per URI, an array of 1800 buckets filled by cacheFrame. Weak references let a thumb be
     * collected once nothing else holds it, so the index does not keep evicted entries alive.
     */
    private val frameIndex = mutableMapOf<Uri, Array<MutableList<WeakReference<CachedThumb>>>>()
    /**
     * Additions since the last prune; read and written only under CacheLock.
     */
    private var pendingCount = 0

    fun getDecodeExecutor(): ExecutorService = decodeExecutor

    private fun decodeFrame(
        reader: SampleReader,
        videoTrackInfo: VideoTrack,
        thumbnailWidth: Int,
        thumbnailHeight: Int,
        context: Context
    ): Bitmap? {
        val videoWidth = videoTrackInfo.width
        val videoHeight = videoTrackInfo.height
        // Both the EGL surface and the readback use this fitted size, not the video's own size.
        val (newWidth, newHeight) = fitInsideIntFallback(videoWidth, videoHeight, thumbnailWidth, thumbnailHeight)
        val captureWidth = newWidth
        val captureHeight = newHeight
        EglContextFactory.createSession(context, StringDecoder.decode(6, "")).use { eglCaptureSession ->
            eglCaptureSession.release2()
            // Sizes the session's surface to the capture size so the draw in renderToBitmap fills
            // exactly the pixels that are read back.
            eglCaptureSession.setHandle(SurfaceSize(captureWidth, captureHeight))
            val externalTextureName = createLabeledTexture(StringDecoder.decode(1127, ""))
            // The decoder writes into this external texture through the Surface below; the nested
            // finally blocks release the Surface before the SurfaceTexture, and the EGL session is
            // closed by use.
            val surfaceTexture = SurfaceTexture(externalTextureName)
            try {
                val surface = Surface(surfaceTexture)
                try {
                    val decoderSession = DecoderSession(reader, videoTrackInfo, surface, surfaceTexture)
                    var frameRendered = false
                    if (tryDecodeWithCodec(decoderSession)) {
                        frameRendered = true
                    }
                    // Null when the codec failed or no frame reached the texture.
                    val bitmap = if (frameRendered) {
                        renderToBitmap(eglCaptureSession.format, surfaceTexture, externalTextureName, captureWidth, captureHeight)
                    } else {
                        null
                    }
                    return bitmap
                } finally {
                    surface.release()
                }
            } finally {
                surfaceTexture.release()
            }
        }
    }

    private fun tryDecodeWithCodec(session: DecoderSession): Boolean {
        // Only codec setup and decoding failures are reported and turned into "no frame"
        val result: Result<Boolean> = try {
            // The codec name comes from the track. Release always runs before unregistering,
            // whether decoding returns or throws.
            val codec = MediaCodec.createByCodecName(session.videoTrackInfo.decoderName!!)
            try {
                val codecName = StringDecoder.decode(4, "")
                CodecUsageTracker.registerCodec(codec, codecName)
                // Configuring with a Surface makes decoded frames go to the SurfaceTexture instead
                // of to readable output buffers.
                codec.configure(session.videoTrackInfo.format, session.surface, null, 0)
                codec.start()
                Result.success(awaitFrame(codec, session.surfaceTexture, session.reader))
            } finally {
                codec.release()
                CodecUsageTracker.unregisterVideoCodec(codec)
            }
        } catch (e: MediaCodec.CodecException) {
            TaggedLog.logErrorTag(StringDecoder.decode(5, "")) { e.toString() }

            FirebaseCrashlytics.getInstance().recordException(e)

            Result.failure(e)
        } catch (e: IllegalArgumentException) {
            TaggedLog.logErrorTag(StringDecoder.decode(66, "")) { e.toString() }

            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure(e)
        } catch (e: IllegalStateException) {
            TaggedLog.logErrorTag(StringDecoder.decode(6, "")) { e.toString() }

            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure(e)
        }
        // A failure yields null from getOrNull, so setup and decode errors of the three caught
        // types all become false.
        return result.getOrNull() ?: false
    }

    /**
     * Feeds at most one input and drains at most one output per pass, both without blocking. Each
     * time an output is rendered, it waits up to 1.5 s for the frame-available callback. It
     * returns true on the first frame that arrives and false only after an end-of-stream output
     * for which no frame arrived.
     */
    private fun awaitFrame(
        codec: MediaCodec,
        surfaceTexture: SurfaceTexture,
        reader: SampleReader
    ): Boolean {
        val lock = Object()
        // Shared with the frame-available callback, which can run on another thread, so it is read
        // and written only while holding lock.
        val frameReady = Ref.BooleanRef()

        surfaceTexture.setOnFrameAvailableListener { signalFrameReady(lock, frameReady, it) }

        var inputDone = false
        var outputDone = false
        val info = MediaCodec.BufferInfo()
        while (!outputDone) {
            if (!inputDone) {
                inputDone = feedInputBuffer(codec, reader)
            }
            val drained = drainOutputBuffer(codec, info)
            if (drained) {
                // Once the end-of-stream flag is seen, the loop ends after this wait.
                outputDone = (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0
                // Wait up to 1.5 s for the rendered frame to reach the surface texture
                synchronized(lock) {
                    val start = System.nanoTime()
                    // 1_500_000_000 ns is 1.5 s. Waking every 100 ms re-checks the flag, so a
                    // spurious wakeup just leads to another check.
                    while (!frameReady.element && System.nanoTime() - start < 1_500_000_000L) {
                        lock.wait(100)
                    }
                    frameReady.element
                }.let { ready ->
                    if (ready) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Sets the flag and wakes the waiter in awaitFrame, both under the same monitor it waits on.
     */
    private fun signalFrameReady(
        lock: Object,
        frameReady: Ref.BooleanRef,
        texture: SurfaceTexture
    ) {
        synchronized(lock) {
            frameReady.element = true

            lock.notifyAll()
        }
    }

    /**
     * Uses a zero timeout, so when no input buffer is free nothing is queued and false is returned
     * for the next pass to retry. Returns true only after the end-of-stream marker has been
     * queued.
     */
    private fun feedInputBuffer(codec: MediaCodec, reader: SampleReader): Boolean {
        var inputDone = false
        val inputIndex = codec.dequeueInputBuffer(0)
        if (inputIndex >= 0) {
            val inputBuffer = codec.getInputBuffer(inputIndex)
            if (inputBuffer != null) {
                val sampleInfo: FormatHelperBase? = reader.read(inputBuffer)
                if (sampleInfo is SampleInfo) {
                    // The sample length is taken from the buffer's limit after reader.read has
                    // filled it.
                    codec.queueInputBuffer(inputIndex, 0, inputBuffer.limit(), sampleInfo.pts, 0)
                } else if (sampleInfo is EndOfStreamMarker) {
                    // An empty buffer carrying only the end-of-stream flag tells the codec no more
                    // samples follow.
                    codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                    inputDone = true
                }
            }
        }
        return inputDone
    }

    private fun drainOutputBuffer(codec: MediaCodec, bufferInfo: MediaCodec.BufferInfo): Boolean {
        val outputIndex = codec.dequeueOutputBuffer(bufferInfo, 0)
        if (outputIndex >= 0) {
            // Rendering with true sends the frame to the Surface, which is what triggers
            // signalFrameReady.
            codec.releaseOutputBuffer(outputIndex, true)
            return true
        }
        return false
    }

    /**
     * Latches the newest decoded image into the wrapped texture, draws it over a unit mesh with
     * the external-texture shader, reads RGBA pixels back and converts them to an ARGB bitmap.
     */
    private fun renderToBitmap(
        renderer: Renderer,
        surfaceTexture: SurfaceTexture,
        surfaceTextureName: Int,
        captureWidth: Int,
        captureHeight: Int
    ): Bitmap {
        renderer.wrapExternalTexture(surfaceTexture, captureWidth, captureHeight, surfaceTextureName).use { texture ->
            val pixelBuffer = IntBuffer.allocate(captureWidth * captureHeight)
            val pixelArray = IntArray(captureWidth * captureHeight)
            var arrayForCopy: IntArray? = null
            // IntBuffer.allocate creates a heap buffer with a backing array, so arrayForCopy
            // normally stays null and pixels are read directly from pixelBuffer.array().
            if (!pixelBuffer.hasArray()) {
                arrayForCopy = IntArray(captureWidth * captureHeight)
            }

            texture.updateFrame()
            GLES20.glViewport(0, 0, captureWidth, captureHeight)
            renderer.getTex2DExtShader().render(TexturedMesh.unit, texture)
            // Rewinding makes glReadPixels write from the start of the buffer.
            pixelBuffer.rewind()
            GLES20.glReadPixels(0, 0, renderer.getTextureUnitCount(), renderer.getMaxLayers(), GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer)

            if (arrayForCopy == null) {
                pixelBuffer.array()
            } else {
                pixelBuffer.rewind()
                pixelBuffer.get(arrayForCopy)
                arrayForCopy
            }?.let { data ->
                for (y in 0 until captureHeight) {
                    for (x in 0 until captureWidth) {
                        val index = y * captureWidth + x
                        val color = data[index]
                        // RGBA bytes read as ints: swap the red and blue channels for ARGB
                        pixelArray[index] = (color shr 16 and 0xff) or (color and 0xff00ff.inv()) or (color shl 16 and 0xff0000)
                    }
                }
            }

            // Builds the result from the converted array at the capture size.
            return Bitmap.createBitmap(pixelArray, captureWidth, captureHeight, Bitmap.Config.ARGB_8888)
        }
    }

    /**
     * LruCache synchronizes itself, so the put happens outside CacheLock. Only the weak index
     * needs the lock. Each entry goes into bucket (key.second / 4000) % 1800; for example, 10,000
     * maps to bucket 2 and 7,300,000 maps to 1825 % 1800 = 25.
     */
    private fun cacheFrame(key: Pair<Uri, Int>, value: CachedThumb) {
        memoryCache.put(key, value)
        synchronized(CacheLock) {
            frameIndex.getOrPut(key.first) { Array(1800) { mutableListOf() } }.let { lists -> lists[(key.second / 4000) % lists.size] }.add(WeakReference(value))
            pendingCount++
            // Every 200 additions, drop cleared references and URIs with no entries left
            if (pendingCount > 200) {
                val emptyUris = mutableListOf<Uri>()
                frameIndex.forEach { (uri, lists) ->
                    lists.forEach { list ->
                        list.removeAll { it.get() == null }
                    }


                    if (lists.all { it.isEmpty() }) emptyUris.add(uri)
                }
                // URIs are removed after the iteration rather than inside forEach, which would
                // modify the map while iterating it.
                emptyUris.forEach { frameIndex.remove(it) }
                pendingCount = 0
            }
        }
    }

    fun isCacheEnabled(): Boolean = cacheEnabled

    fun isDecodingEnabled(): Boolean = decodingEnabled

    fun getPlaceholderBitmap(): Bitmap = placeholderBitmap

    /**
     * Returns the live cache that cacheFrame also writes into.
     */
    fun getMemoryCache(): LruCache<Pair<Uri, Int>, CachedThumb> = memoryCache

    fun enableDecoding() {
        // Takes FlagHolder's monitor, the same lock stopAll uses.
        synchronized(FlagHolder) { FlagHolder.enabled = true }
    }

    fun disableDecoding() {
        synchronized(FlagHolder) { FlagHolder.enabled = false }
    }

    /**
     * Keeps clearing enabled and rereading busy under FlagHolder's lock, with no pause, and
     * returns only after another thread has cleared busy.
     */
    fun stopAll() {
        var stillBusy = true
        while (stillBusy) {
            synchronized(FlagHolder) {
                FlagHolder.enabled = false
                stillBusy = FlagHolder.busy
            }
        }
    }

    fun addToCache(key: Pair<Uri, Int>, value: CachedThumb) {
        // Both stores the value in the LRU cache and records it in the weak index.
        cacheFrame(key, value)
    }

    fun getThumbnail(
        reader: SampleReader,
        videoTrackInfo: VideoTrack,
        thumbnailWidth: Int,
        thumbnailHeight: Int,
        context: Context
    ): Bitmap? {
        // Decodes on the calling thread; it neither looks up nor stores anything in the caches.
        return decodeFrame(reader, videoTrackInfo, thumbnailWidth, thumbnailHeight, context)
    }

    fun getFrameIndexMap(): MutableMap<Uri, Array<MutableList<WeakReference<CachedThumb>>>> {
        // Returns the live map; cacheFrame changes it only while holding CacheLock.
        return frameIndex
    }

    fun getDimensionsCache(): MutableMap<Uri, MutableList<Pair<Int, Int>>> {
        return dimensionsCache
    }
}
