/*
 * Recolors a bitmap in place by replacing every pixel with the mask color scaled by that pixel's
 * red channel, so red acts as intensity. Pixels are copied into an int array, rewritten, then
 * written back to the same bitmap.
 */
package app.filter

import android.graphics.Bitmap
import android.graphics.Color
import app.effect.BaseFilter
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.times
import com.prinovo.app.motion.scene.toInt

class ColorMaskFilter(private val maskColor: Int = Color.WHITE) : BaseFilter() {
    override fun applyToBitmap(bitmap: Bitmap) {
        val width = bitmap.width
        val height = bitmap.height
        val intPixels = IntArray(width * height)
        bitmap.getPixels(intPixels, 0, width, 0, 0, width, height)

        // Channels are normalized to 0..1; the scale factor is red/255, e.g. red 51 gives 0.2.
        val maskColorSolid = SolidColor(
            Color.red(maskColor) / 255f,
            Color.green(maskColor) / 255f,
            Color.blue(maskColor) / 255f,
            Color.alpha(maskColor) / 255f,
        )

        // Each pixel becomes the mask color scaled by the pixel's red channel.
        for (x in 0 until width) {
            for (y in 0 until height) {
                val index = y * width + x
                val pixelColor = intPixels[index]

                intPixels[index] = (maskColorSolid * (Color.red(pixelColor) / 255.0)).toInt()
            }
        }

        bitmap.setPixels(intPixels, 0, width, 0, 0, width, height)
    }
}
