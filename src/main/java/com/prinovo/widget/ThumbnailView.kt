package com.prinovo.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import java.io.ByteArrayOutputStream

/**
 * A strip of square thumbnails across the view: frames of [videoUri] spread between [inTime] and
 * [outTime] (ms), or [imageUri] repeated. Video frames are taken one a second on the shared
 * [executor] and kept, JPEG-compressed, in [cache] under the video's uri.
 */
class ThumbnailView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private var image: Bitmap? = null
    private val frames = HashMap<Int, Bitmap>()

    var inTime: Long = 0
        set(value) { field = value; invalidate() }
    var outTime: Long = 0
        set(value) { field = value; invalidate() }
    var videoUri: Uri? = null
        set(value) {
            if (field == value) return
            field = value
            frames.clear()
            if (value != null) loadVideo(value)
            invalidate()
        }
    var imageUri: Uri? = null
        set(value) {
            if (field == value) return
            field = value
            image = null
            if (value != null) loadImage(value)
            invalidate()
        }

    private fun loadImage(uri: Uri) {
        val appContext = context.applicationContext
        executor.execute {
            val bitmap = try {
                appContext.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            post { if (imageUri == uri) { image = bitmap; invalidate() } }
        }
    }

    private fun loadVideo(uri: Uri) {
        if (cache[uri] != null) return
        val appContext = context.applicationContext
        val requested = version
        executor.execute {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(appContext, uri)
                val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                val seconds = (durationMs / 1000).toInt() + 1
                val frameArray = arrayOfNulls<ByteArray>(seconds)
                cache[uri] = frameArray
                for (s in 0 until seconds) {
                    if (version != requested) break
                    val frame = retriever.getFrameAtTime(s * 1_000_000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) ?: continue
                    val scaled = Bitmap.createScaledBitmap(frame, 96, 96 * frame.height / frame.width.coerceAtLeast(1), true)
                    val out = ByteArrayOutputStream()
                    scaled.compress(Bitmap.CompressFormat.JPEG, 80, out)
                    frameArray[s] = out.toByteArray()
                    postInvalidate()
                }
            } catch (e: Exception) {
                cache.remove(uri)
            } finally {
                retriever.release()
            }
        }
    }

    private fun frameAt(uri: Uri, timeMs: Long): Bitmap? {
        val frameArray = cache[uri] ?: return null
        if (frameArray.isEmpty()) return null
        val index = (timeMs / 1000).toInt().coerceIn(0, frameArray.size - 1)
        frames[index]?.let { return it }
        val bytes = frameArray[index] ?: return null
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.also { frames[index] = it }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tile = height
        if (tile <= 0 || width <= 0) return
        val count = (width + tile - 1) / tile
        val video = videoUri
        val dst = Rect()
        for (i in 0 until count) {
            val bitmap = if (video != null) {
                val t = inTime + (outTime - inTime) * i / count
                frameAt(video, t)
            } else {
                image
            } ?: continue
            dst.set(i * tile, 0, i * tile + tile, tile)
            val side = minOf(bitmap.width, bitmap.height)
            val src = Rect((bitmap.width - side) / 2, (bitmap.height - side) / 2, (bitmap.width + side) / 2, (bitmap.height + side) / 2)
            canvas.drawBitmap(bitmap, src, dst, paint)
        }
    }
}
