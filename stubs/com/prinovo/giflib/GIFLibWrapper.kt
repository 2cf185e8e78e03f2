package com.prinovo.giflib

import android.opengl.GLES20
import com.squareup.gifencoder.FloydSteinbergDitherer
import com.squareup.gifencoder.ImageOptions
import com.squareup.gifencoder.MedianCutQuantizer
import com.squareup.gifencoder.NearestColorDitherer
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import com.squareup.gifencoder.GifEncoder as GifWriter

/**
 * Stand-in for the binding of the native GIF library, which can't be had here. Each instance writes
 * a real animated GIF file with the served Java encoder (com.squareup:gifencoder): every frame is
 * read back from the GL frame buffer that is bound, as the native library reads it, reduced to 256
 * colours by median cut and written with its delay; the file is finished when the instance is freed.
 */
object GIFLibWrapper {

    private class Instance(val out: OutputStream, val writer: GifWriter, val width: Int, val height: Int, val dither: Boolean)

    private val instances = ConcurrentHashMap<Long, Instance>()
    private val nextHandle = AtomicLong(1)

    @JvmStatic
    fun newInstance(path: String, width: Int, height: Int, loop: Int, quantizer: Int, dither: Boolean): Long {
        val out = BufferedOutputStream(FileOutputStream(path))
        val handle = nextHandle.getAndIncrement()
        instances[handle] = Instance(out, GifWriter(out, width, height, loop), width, height, dither)
        return handle
    }

    /** Adds the bound frame buffer's picture as the next frame, shown for [delayTime] hundredths of a second. */
    @JvmStatic
    fun writeGLFrame(handle: Long, delayTime: Int) {
        val gif = checkNotNull(instances[handle])
        val w = gif.width
        val h = gif.height
        val rgba = ByteBuffer.allocateDirect(w * h * 4).order(ByteOrder.nativeOrder())
        GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgba)
        val rgb = IntArray(w * h)
        for (y in 0 until h) {
            // GL rows run bottom-up.
            var i = (h - 1 - y) * w * 4
            for (x in 0 until w) {
                rgb[y * w + x] = (rgba.get(i).toInt() and 0xff shl 16) or (rgba.get(i + 1).toInt() and 0xff shl 8) or (rgba.get(i + 2).toInt() and 0xff)
                i += 4
            }
        }
        val options = ImageOptions()
            .setColorQuantizer(MedianCutQuantizer.INSTANCE)
            .setDitherer(if (gif.dither) FloydSteinbergDitherer.INSTANCE else NearestColorDitherer.INSTANCE)
            .setDelay(delayTime * 10L, TimeUnit.MILLISECONDS)
        gif.writer.addImage(rgb, w, options)
    }

    @JvmStatic
    fun freeInstance(handle: Long) {
        val gif = instances.remove(handle) ?: return
        gif.out.use { gif.writer.finishEncoding() }
    }
}
