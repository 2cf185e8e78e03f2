/*
 * Suspending, named filter that turns an input bitmap and target size into a bitmap.
 */
package app.imaging2

import android.graphics.Bitmap
import geometry.Size2

interface BitmapProcessor {
    val filterName: String
    suspend fun process(input: Bitmap, size: Size2): Bitmap
}
