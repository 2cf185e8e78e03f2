/*
 * Produces small bitmap thumbnails for video URIs at a given time, first trying an in-memory
 * cache, then a per-video directory of image files on disk, and finally decoding a frame from the
 * video itself. Every lookup rounds the requested time to the middle of its second and matches it
 * against cached thumbs, each of which covers the half-open time range between two seek positions.
 * Extraction runs only while a flag shared through FlagHolder is set, and it adds each new thumb
 * to the memory cache. A new thumb's disk write is queued as a ThumbToDiskCache task rather than
 * done inline, and that task reaches writeThumb in the companion.
 */
package app.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.coroutines.releaseSafely
import app.logging2.TaggedLog
import app.media.codec.MediaSampleReader
import app.media.codec.findFirstDecodableVideoTrack
import app.util2.AsyncTasks
import app.util2.StringUtils
import app.util2.UriStreamOpener
import com.prinovo.mediacore.videothumb.VideoThumbnails
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import kotlin.math.max

/**
 * A null diskCacheDir turns off every disk read and write; the width and height are only passed on
 * to ThumbnailDecoder when a frame is decoded.
 */
class VideoThumbnailer(private val context: Context,
                       private val resolver: UriStreamOpener,
                       private val diskCacheDir : File? = null,
                       private val thumbWidth : Int = 160,
                       private val thumbHeight : Int = 160) {

    /**
     * The work runs on ThumbnailDecoder.decodeExecutor, and a missing thumbnail or an IOException
     * travels as the shared placeholder bitmap. The result handler compares by identity and turns
     * that placeholder back into null before calling handleResult.
     */
    fun getThumbnailAsync(videoUri: Uri, timeMs: Int = 0, useMemCache: Boolean = true, useDiskCache: Boolean = true, extractIfNecessary: Boolean = true, handleResult: (Bitmap?) -> Unit) {
        AsyncTasks.async(ThumbnailDecoder.decodeExecutor) {
            try {
                loadThumbnailQuietly(videoUri, timeMs, useMemCache, useDiskCache, extractIfNecessary) ?: ThumbnailDecoder.placeholderBitmap
            } catch (e: IOException) {
                // Couldn't get bitmap
                ThumbnailDecoder.placeholderBitmap
            }
        }.setResultHandler { bitmap ->
            if(bitmap === ThumbnailDecoder.placeholderBitmap) handleResult(null) else handleResult(bitmap)
        }
    }

    /**
     * Blocks the calling thread until the decode task finishes. Counting down in finally means
     * await still returns if loading throws, in which case result stays null and null is returned.
     */
    fun getThumbnailSync(videoUri: Uri, timeMs: Int = 0, useMemCache: Boolean = true, useDiskCache: Boolean = true, extractIfNecessary: Boolean = true) = Ref.ObjectRef<Bitmap?>().let { result ->
        val latch = CountDownLatch(1)
        AsyncTasks.async(ThumbnailDecoder.decodeExecutor) {
            try {
                result.element = loadThumbnailQuietly(videoUri, timeMs, useMemCache, useDiskCache, extractIfNecessary)
            } finally {
                latch.countDown()
            }
        }
        latch.await()
        result.element
    }

    fun lookupThumbnail(videoUri: Uri, timeMs: Int = 0, useMemCache: Boolean = true, useDiskCache: Boolean = false): Bitmap? {
        // Every time within one second maps to that second's midpoint: 3750 gives 3750 - 750 + 500
        // = 3500. A negative time such as -1200 gives -1200 + 200 + 500 = -500.
        val roundedTime = timeMs - (timeMs % 1000) + 500
        val cacheKey = videoUri to roundedTime

        // Check for any suitable and already in-memory cached thumbs
        if(useMemCache) {
            ThumbnailDecoder.memoryCache[cacheKey]?.let {
                return it.bitmap
            }?:run {
                var result: CachedThumb? = null
                // frameIndex is read under the ConstantsHolder lock. The bucket comes from the
                // rounded time, so 9500 with three buckets picks bucket (9500 / 4000) % 3 = 2.
                // References that get() returns as null count as no match.
                synchronized(ConstantsHolder) {
                    ThumbnailDecoder.frameIndex[videoUri]?.let { videoBuckets ->
                        videoBuckets[(roundedTime / 4000) % videoBuckets.size].find {
                            it.get()?.let {
                                it.uri == videoUri && roundedTime >= it.prevIdrMs && roundedTime < it.nextIdrMs
                            } ?: false
                        }?.get()
                    }
                }?.let {
                    result = it
                }
                result?.let {
                    // Stores a frame-index hit under the exact key, so the next lookup for this
                    // second returns from the first memoryCache check.
                    ThumbnailDecoder.addToCache(cacheKey, it)
                    return it.bitmap
                }
            }
        }

        // Check for any suitable and cached thumbs already on disk
        if (useDiskCache && ThumbnailDecoder.cacheEnabled && diskCacheDir != null) {
            // The first disk range whose half-open [first, second) interval holds the time is
            // tried. A file that fails to open or decode gives null, and the loop moves on to the
            // next range.
            listDiskEntries(videoUri).forEach {idrRange ->
                if(roundedTime >= idrRange.first && roundedTime < idrRange.second) {
                    val bitmap = try {
                        val videoDir = File(diskCacheDir, videoUri.toString().let { uriString ->
                            StringUtils.toHexString(StringUtils.hashUtf8(uriString))
                        })
                        FileInputStream(File(videoDir, "${idrRange.first}${idrRange.second}")).use {
                            BitmapFactory.decodeStream(it)
                        }
                    } catch (e: IOException) {
                        null
                    }
                    bitmap?.let {
                        ThumbnailDecoder.addToCache(cacheKey, CachedThumb(it, videoUri, idrRange.first, idrRange.second))
                        return it
                    }
                }
            }
        }
        return null
    }

    /**
     * Only that library exception type becomes null here; any other exception still reaches the
     * caller.
     */
    private fun loadThumbnailQuietly(videoUri: Uri, timeMs: Int, useMemCache: Boolean, useDiskCache: Boolean, extractIfNecessary: Boolean): Bitmap? {
        return try {
            loadThumbnail(videoUri, timeMs, useMemCache, useDiskCache, extractIfNecessary)
        }catch (e: VideoThumbnails.NullPointerException) {
            null
        }
    }

    private fun loadThumbnail(videoUri: Uri, timeMs: Int, useMemCache: Boolean, useDiskCache: Boolean, extractIfNecessary: Boolean): Bitmap? {
        val roundedTime = timeMs - (timeMs % 1000) + 500
        val cacheKey = videoUri to roundedTime

        // Holds the video's cache directory, worked out at most once per call. The same reference
        // is handed to the disk writer task.
        val cacheFile = Ref.ObjectRef<File?>()

        TaggedLog.logDebugObject(this) {
            videoUri.toString() + timeMs + roundedTime
        }

        // Check for any suitable and already in-memory cached thumbs
        if(useMemCache) {
            ThumbnailDecoder.memoryCache[cacheKey]?.let {
                return it.bitmap
            }?:run {
                var result: CachedThumb? = null
                 synchronized(ConstantsHolder) {
                    ThumbnailDecoder.frameIndex[videoUri]?.let { videoBuckets ->
                        videoBuckets[(roundedTime / 4000) % videoBuckets.size].find {
                            it.get()?.let {
                                it.uri == videoUri && roundedTime >= it.prevIdrMs && roundedTime < it.nextIdrMs
                            } ?: false
                        }?.get()
                    }
                 }?.let {
                     result = it
                 }
                result?.let {
                    ThumbnailDecoder.addToCache(cacheKey, it)
                    return it.bitmap
                }
            }
        }

        // Check for any suitable and cached thumbs already on disk
        if(useDiskCache && ThumbnailDecoder.cacheEnabled && diskCacheDir != null) {
            listDiskEntries(videoUri).forEach {idrRange ->
                if(roundedTime >= idrRange.first && roundedTime < idrRange.second) {
                    val bitmap = try {
                        cacheFile.element = cacheFile.element ?: run {
                            File(diskCacheDir, videoUri.toString().let { uriString ->
                                StringUtils.toHexString(StringUtils.hashUtf8(uriString))
                            })
                        }
                        FileInputStream(
                                File(cacheFile.element, "${idrRange.first}${idrRange.second}")
                        ).use {
                            BitmapFactory.decodeStream(it)
                        }
                    } catch (e: IOException) {
                        null
                    }
                    bitmap?.let {
                        ThumbnailDecoder.addToCache(cacheKey, CachedThumb(it, videoUri, idrRange.first, idrRange.second))
                        return it
                    }
                }
            }
        }

        // Finally, if nothing else matches and we are supposed to extract a new thumb, do so
        if(extractIfNecessary) {
            // extractFrame is given the rounded time, not the raw one. Its returned range is what
            // later memory and disk lookups match against.
            val extractionResult = extractFrame(videoUri, roundedTime)

            extractionResult?.let {cachedThumb ->
                TaggedLog.logDebugObject(this) {
                    cachedThumb.toString()
                }
                ThumbnailDecoder.addToCache(cacheKey, cachedThumb)
                cachedThumb.let {thumb ->
                    if(diskCacheDir != null && ThumbnailDecoder.cacheEnabled && ThumbnailDecoder.decodingEnabled && useDiskCache) {
                        cacheFile.element = cacheFile.element ?: run {
                            File(diskCacheDir, videoUri.toString().let { uriString ->
                                StringUtils.toHexString(StringUtils.hashUtf8(uriString))
                            })
                        }
                        // Adds the new range to the memoized listing, when that listing is
                        // mutable, so later lookups find it without scanning the directory again.
                        listDiskEntries(videoUri).let {
                            if(it is MutableList) {
                                it.add(thumb.prevIdrMs to thumb.nextIdrMs)
                            }
                        }
                        // The file is written later by the queued task, not on this thread.
                        RunnableQueue.queue.transfer(ThumbToDiskCache(cacheFile, thumb))
                    }
                }
                return cachedThumb.bitmap
            }
        }
        return null
    }

    // List the cached entries for a particular video on disk, by parsing
    // the file names in the disk cache directory for that video
    private fun listDiskEntries(videoUri: Uri) =
        ThumbnailDecoder.dimensionsCache.getOrPut(videoUri) {
            val newVal = File(diskCacheDir,
                    StringUtils.toHexString(
                            StringUtils.hashUtf8(videoUri.toString())
                    )
            ).listFiles()?.map {
                it.name.split("").map {
                    it.toIntOrNull() ?: 0
                }.let{
                    it[0] to it[1]
                }
            }?.toMutableList() ?: mutableListOf()
            newVal
        }

    private fun extractFrame(videoUri: Uri, timeMs: Int) : CachedThumb? {
        // Under the FlagHolder lock, flagOne is copied into flagTwo and decides whether extraction
        // proceeds. The finally block at the end of this method resets flagTwo to false, including
        // on the early returns inside the try.
        val enabled = synchronized(FlagHolder) {
            FlagHolder.flagTwo = FlagHolder.flagOne
            FlagHolder.flagOne
        }
        if(!enabled) {
            return null
        }
        try {
            TaggedLog.logDebugObject(this) {
                videoUri.toString() + timeMs
            }
            // When the file cannot be opened, an IOException or SecurityException is logged and
            // the method returns null.
            val afd = try {
                resolver.openAssetFile(videoUri, "")
            } catch (ioex: IOException) {
                TaggedLog.logWarnObjectWithThrowable(this, "", ioex)
                return null
            } catch (secex: SecurityException) {
                TaggedLog.logWarnObjectWithThrowable(this, "", secex)
                return null
            }

            val extractor = MediaSampleReader()
            val thumb = try {
                extractor.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                extractor.findFirstDecodableVideoTrack()?.let { vt ->
                    val ms = vt.maxInputSize
                    // The buffer is the larger of the track's max input size (0 when unknown) and
                    // width * height / 2. For a 1920x1080 track the second value is 1,036,800.
                    val ns = extractor.openTrack(vt, max(ms ?: 0, vt.width * vt.height / 2))
                    // The time is converted from milliseconds to microseconds for the seeks, and
                    // each seek result is converted back. A rounded time of 3500 becomes 3,500,000
                    // µs. The two results become the range stored in the CachedThumb.
                    val nextIdr = (extractor.seekToSync(timeMs * 1000L) / 1000L).toInt()
                    val prevIdr = (extractor.seekTo(timeMs*1000L) / 1000L).toInt()

                    ThumbnailDecoder.getThumbnail(ns, vt, thumbWidth, thumbHeight, context).let {
                        TaggedLog.logDebugObject(this) {
                            videoUri.toString() + timeMs
                        }
                        if (it != null) {
                            CachedThumb(it, videoUri, prevIdr, nextIdr)
                        } else null
                    }
                }
            } catch (th: Throwable) {
                // On any failure, the extractor is released and the descriptor closed, ignoring
                // any close error, and then the throwable is rethrown. An IOException is caught by
                // the outer handler; other types reach the caller after the flag reset.
                releaseSafely(extractor, th)
                runCatching { afd.close() }
                throw th
            }
            releaseSafely(extractor, null)
            afd.close()
            return thumb
        } catch (ioex: IOException) {
            // Only IOExceptions are recorded and turned into null here.
            FirebaseCrashlytics.getInstance().recordException(ioex)
            return null
        } finally {
            synchronized(FlagHolder) {
                FlagHolder.flagTwo = false
            }
        }
    }

    companion object {
        /**
         * cacheFile.element must already be set, or the !! throws. The directory is created if
         * needed, and the bitmap is saved as WEBP at quality 70 under a name built from the
         * thumb's two range bounds.
         */
        fun writeThumb(cacheFile: Ref.ObjectRef<File?>, thumb: CachedThumb) {
            cacheFile.element!!.mkdirs()
            FileOutputStream(File(cacheFile.element, "${thumb.prevIdrMs}${thumb.nextIdrMs}")).use {fos->
                thumb.bitmap.compress(Bitmap.CompressFormat.WEBP, 70, fos)
            }
        }
    }

}
