/*
 * Writes one rendered OpenGL frame to an image file. renderFrame only sets a target of the export
 * size; attachTarget reads that target's pixels back, flips the rows and swaps two colour channels
 * into a Bitmap, compresses it with the export format and quality, then blocks later captures.
 */
package app.export

import android.graphics.Bitmap
import android.opengl.GLES20
import com.prinovo.app.motion.scene.ExportParams
import texture.cache.SurfaceSize
import gl.checkError
import java.io.File
import java.io.FileOutputStream
import java.nio.Buffer
import java.nio.IntBuffer
import render.RenderContext

class GlFrameExporter(private val exportFile: File, private val exportParams: ExportParams) : FrameRenderer {

    private var finished = false

    private val width = exportParams.width
    private val height = exportParams.height
    private val pixelBuffer = IntBuffer.allocate(width*height)
    private val pixelArray by lazy { IntArray(width*height) }

    private val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    private val pixels = IntArray(width*height)

    private val frameBuffer = SurfaceSize(width, height)

    override fun init() {
    }


    override fun RenderContext.renderFrame(presentationTimestampNanos: Long) {
            setTarget(frameBuffer)
    }

    override fun release() {

    }

    override fun RenderContext.attachTarget() {
        if (finished) return
        (pixelBuffer as Buffer).rewind()
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer)

        checkError()

        // A heap buffer from IntBuffer.allocate exposes its array directly, so the copy into the
        // lazy pixelArray runs only when it does not.
        val pa: IntArray = if (pixelBuffer.hasArray()) {
            pixelBuffer.array()
        } else {
            (pixelBuffer as Buffer).rewind()
            pixelBuffer.get(pixelArray)
            pixelArray
        }

        // OpenGL's (0,0) is at bottom-left, so invert Y
        for (y in 0 until height) {
            for (x in 0 until width) {
                // Bitmap row y takes buffer row height-1-y; with height 4, bitmap row 0 comes from
                // buffer row 3.
                val pix = pa[(height - 1 - y)*width + x]
                // Swap the red and blue channels of the read pixel for the bitmap's ARGB layout
                var rgba = (pix and 0xFF00FF00.toInt())
                // Bits 0-7 move to 16-23 and bits 16-23 to 0-7, while the bytes under mask
                // 0xFF00FF00 stay.
                rgba = rgba or ((pix shl 16) and 0x00FF0000)
                rgba = rgba or ((pix shr 16) and 0x000000FF)
                pixels[y*width + x] = rgba
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        FileOutputStream(exportFile).use {
            bitmap.compress(exportParams.format.bitmapFormat, exportParams.imageQuality, it)
        }

        // Set only after the file is written, so a throwing write leaves the next call free to
        // retry.
        finished = true
    }
}
