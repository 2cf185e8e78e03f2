/*
 * Packs rendered frames into a zip archive, one compressed image per frame. init opens the archive
 * and resets the frame counter, and release closes it only if init ran. renderFrame points drawing
 * at an offscreen surface and works out the frame's time step. attachTarget then reads the GL
 * pixels back, converts them into the shared bitmap and writes them as a new entry. Each frame
 * needs renderFrame before attachTarget, after init.
 */
package app.export

import android.graphics.Bitmap
import android.opengl.GLES20
import com.prinovo.app.motion.scene.ExportParams
import com.prinovo.app.motion.scene.bitmapExt
import java.io.File
import java.io.FileOutputStream
import java.nio.IntBuffer
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import text.StringTable
import texture.cache.SurfaceSize
import texture.cache.checkError
import tracing.RenderContext

class ZipFrameSink(private val outputFile: File, private val exportParams: ExportParams) : FrameRenderer  {
  private val width = exportParams.width
  private val height = exportParams.height
  /**
   * Sized for one RGBA pixel per int; all pixel arrays must match width*height.
   */
  private val pixelBuffer: IntBuffer = IntBuffer.allocate(width * height)
  private val pixelArray: IntArray by lazy { IntArray(width * height) }
  private val pixels = IntArray(width * height)
  private val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
  private val offscreen = SurfaceSize(width, height)

  private var frameCount: Int = 0
  private lateinit var zipStream: ZipOutputStream

  override fun init() {
    frameCount = 0
    zipStream = ZipOutputStream(FileOutputStream(outputFile))
  }

  override fun release() {
    if (::zipStream.isInitialized)
      zipStream.close()
  }

  private var startTimeNanos = -1L

  private var elapsedCentis = 0

  override fun RenderContext.renderFrame(presentationTimestampNanos: Long) {
    // all rendering is done to offscreen buffer
    setTarget(offscreen)

    // Time since the first frame in steps of 10 ms, used in the entry name of the next frame

    if (startTimeNanos < 0L) startTimeNanos = presentationTimestampNanos
    // Whole 10 ms steps since startTimeNanos, truncated: 25 ms after a start of 0 gives 2.
    elapsedCentis = ((presentationTimestampNanos - startTimeNanos) / 10000000L).toInt()
    // Advancing start by only the counted steps carries the remainder forward: after 25 ms it
    // becomes 20 ms, so a frame at 41 ms gives 2, not 1.
    startTimeNanos += elapsedCentis*10000000L
  }

  override fun RenderContext.attachTarget() {
    pixelBuffer.rewind()
    // OpenGL rows start at the bottom-left while Bitmap rows start at the top,
    // so the rows are flipped and red and blue are swapped below
    GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer)
    checkError()
    // A heap-backed buffer is read in place; otherwise its contents are copied into the lazily
    // allocated pixelArray.
    val pixelsFromBuffer: IntArray = if(pixelBuffer.hasArray()) {
      pixelBuffer.array()
    } else{
      pixelBuffer.rewind()
      pixelBuffer.get(pixelArray)
      pixelArray
    }
    for (i in 0 until height) {
      for (j in 0 until width) {
        // Row i of the output takes source row height-i-1.
        val pix = pixelsFromBuffer[(height - i - 1) * width + j]
        val pb = pix shr 16 and 0xff
        val pr = pix shl 16 and 0x00ff0000
        // Keeps alpha and green and swaps the low and third bytes, so 0x11223344 becomes
        // 0x11443322.
        val pix1 = pix and 0xff00ff00.toInt() or pr or pb
        pixels[i * width + j] = pix1
      }
    }


    bitmap.setPixels(
      pixels,
      0,
      width,
      0,
      0,
      width,
      height
    )

    ++frameCount
    val entryName = "${ String.format(StringTable.decode("", 437), frameCount) }_${ elapsedCentis }"
    // The entry name joins the formatted frame number and the time steps.
    zipStream.putNextEntry(ZipEntry("${ entryName }.${ exportParams.format.bitmapExt }"))
    // compress writes into the open entry; the next putNextEntry closes it.
    bitmap.compress(exportParams.format.bitmapFormat, exportParams.imageQuality, zipStream)
  }

}
