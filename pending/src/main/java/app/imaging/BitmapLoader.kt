/*
 * Decodes a bitmap from a Uri at the given subsampling and, by default, rotates it by the EXIF
 * orientation read from the same Uri. The decode result and the EXIF result are each passed to
 * raise.XF. The catch block turns an exception tied to this raise instance into a returned value
 * holding its OpenFileResult.
 */
package app.imaging

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.failure.OpenFileResult
import app.failure.toCannotOpenFile

object BitmapLoader {
    fun loadBitmap(
        context: Context,
        uri: Uri,
        subsamplingSize: Int = 1,
        useExifOrientation: Boolean = true
    ): sL.NS<OpenFileResult, Bitmap> {
        val raise: sL.S_2<OpenFileResult> = sL.J_2()
        return try {
            var bitmap: Bitmap = raise.XF(
                loadBitmapResult(
                    context = context,
                    uri = uri,
                    subsamplingSize = subsamplingSize
                )
            )
            if (useExifOrientation) {
                // File failures are reported as open-file results
                val exif = when (val result = readExif(context, uri)) {
                    is sL.NS.lf -> sL.NS.lf(result.XF().toCannotOpenFile())
                    is sL.NS.f_2 -> result
                }
                // The Uri is opened a second time here, so the pixels and the orientation tag come
                // from separate reads of the file.
                bitmap = applyOrientation(bitmap, raise.XF(exif))
            }
            sL.NS.f_2(bitmap)
        } catch (e: sL.J_2.NS) {
            // Only failures raised in this block become a result
            if (e.h() !== raise) throw e
            sL.NS.lf(e.XF() as OpenFileResult)
        }
    }
}
