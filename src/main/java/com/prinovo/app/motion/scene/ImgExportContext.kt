/*
 * Once the scene has been drawn, endFrame reads the GL framebuffer back, turns it into an Android
 * bitmap and compresses it to exportPath, but only for the first frame. init must run first,
 * because it creates the gctx surface that release later frees, sized from exportParams. Frame
 * starts, audio buffers and end of stream are ignored.
 */
package com.prinovo.app.motion.scene

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import app.gl.texturecache.create as createEglContext
import texture.cache.Surface2
import texture.cache.SurfaceSize
import texture.cache.checkError
import app.logging2.logDebugObject as d
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.IntBuffer

/**
 * [ExportContext] for exporting a single image file.
 */
internal class ImgExportContext(val exportPath: File, val exportParams: ExportParams, context: Context) : ExportContext
{
    override lateinit var gctx : Surface2

    private val appContext = context.applicationContext
    private val width     = exportParams.width
    private val height    = exportParams.height
    // Set after the first file is written, so every later endFrame returns at once and only the
    // first frame is exported.
    private var wroteOutput = false

    private val pixels       = IntBuffer.allocate(width * height)
    private var pixelArray : IntArray? = null
    private var convertArray = IntArray(width*height)
    private val scratchBm    = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    override fun beginFrame(ptsNanos: Long) {}

    override fun endFrame() {
        if (wroteOutput)
            return

        d { "imgExportContext.endFrame" }

        pixels.rewind()
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels)
        checkError()

        // Use the buffer's backing array if it has one, otherwise copy into a reusable array
        val ar = if (pixels.hasArray())
            pixels.array()
        else {
            pixels.rewind()
            val ar = this.pixelArray ?: IntArray(width * height).also { this.pixelArray = it }
            pixels.get(ar) // relative bulk get, hence the rewind above
            ar
        }

        // Flip rows vertically and swap the red and blue channels
        for (y in 0 until height) {
            for (x in 0 until width) {
                val pix = ar[(height-1-y) * width + x]
                convertArray[y * width + x] = (pix and 0xff00ff00.toInt()) or (pix shl 16 and 0xff0000) or (pix shr 16 and 0xff)
            }
        }
        scratchBm.setPixels(convertArray, 0, width, 0, 0, width, height)

        // use closes the stream even if compress throws, and in that case wroteOutput stays false.
        FileOutputStream(exportPath).use {
            scratchBm.compress(exportParams.format.bitmapFormat, exportParams.imageQuality, it)
        }
        wroteOutput = true
        d { "<<imgExportContext.endFrame" }
    }

    override fun processAudioBuffer(ptsNanos: Long, buffer: ByteBuffer) {}

    override fun processEOS() {}

    override fun init() {
        gctx = createEglContext(appContext, "sceneExporterImage")
        gctx.release2()

        gctx.setHandle(SurfaceSize(exportParams.width, exportParams.height))
    }

    override fun release() {
        if (this::gctx.isInitialized) gctx.release()
    }
}
