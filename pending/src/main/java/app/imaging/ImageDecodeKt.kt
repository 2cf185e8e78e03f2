/*
 * Decodes images from a Uri opened through openFileDescriptor and corrects them for EXIF
 * orientation. loadBitmapResult and applyOrientation are public entry points that forward to
 * private helpers. readExif opens the Uri on its own, so a caller that decodes and also reads EXIF
 * opens the file twice. An open failure is mapped to OpenFileResult with toCannotOpenFile on the
 * decode path, but readExif returns it unchanged as a FileFailure.
 */
package app.imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import app.failure.FileFailure
import app.failure.OpenFileResult
import app.failure.toCannotOpenFile
import app.files.openFileDescriptor
import java.io.InputStream

fun loadBitmapResult(
    context: Context,
    uri: Uri,
    subsamplingSize: Int
): sL.NS<OpenFileResult, Bitmap> {
    return decodeSampled(
        context = context,
        uri = uri,
        subsamplingSize = subsamplingSize
    )
}

fun applyOrientation(bitmap: Bitmap, exif: ExifInterface): Bitmap {
    return rotateByExif(bitmap, exif)
}

private fun rotateByExif(bitmap: Bitmap, exif: ExifInterface): Bitmap {
    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

    // Only the three pure rotation tags are handled. Mirrored or transposed orientations fall
    // through to 0, and the bitmap comes back unchanged.
    val degrees = when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90

        ExifInterface.ORIENTATION_ROTATE_180 -> 180

        ExifInterface.ORIENTATION_ROTATE_270 -> 270

        else -> 0
    }

    return if (degrees != 0) {
        val matrix = Matrix().apply {
            postRotate(degrees.toFloat())
        }
        // This redraws the whole bitmap through the rotation matrix with filtering on. For
        // example, a 400x300 input turned 90 degrees comes out as 300x400.
        Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
    } else {
        bitmap
    }
}

private fun decodeSampled(
    context: Context,
    uri: Uri,
    subsamplingSize: Int
): sL.NS<OpenFileResult, Bitmap> {
    val raise: sL.S_2<OpenFileResult> = sL.J_2()
    return try {
        val opened = when (val result = openFileDescriptor(context, uri)) {
            is sL.NS.lf -> sL.NS.lf(result.XF().toCannotOpenFile())
            is sL.NS.f_2 -> result
        }
        val stream: InputStream = raise.XF(opened)

        // use closes the input after decoding, even when an exception leaves the block.
        val bitmap = stream.use { input ->
            val options = BitmapFactory.Options().apply {
                // A value of 2 decodes at half width and height, so a 4000x3000 image comes out at
                // 2000x1500. The default of 1 keeps full size.
                inSampleSize = subsamplingSize
                inMutable = true
            }
            // decodeStream returns null when the data cannot be decoded. That case goes to raise.Z
            // with NoDetailFailure rather than a file failure.
            BitmapFactory.decodeStream(input, null, options)
                ?: raise.Z(OpenFileResult.NoDetailFailure)
        }
        sL.NS.f_2(bitmap)
    } catch (e: sL.J_2.NS) {
        // Only failures raised in this block become a result
        if (e.h() !== raise) throw e
        sL.NS.lf(e.XF() as OpenFileResult)
    }
}

fun readExif(
    context: Context,
    uri: Uri
): sL.NS<FileFailure, ExifInterface> = when (val result = openFileDescriptor(context, uri)) {
    is sL.NS.lf -> result
    is sL.NS.f_2 -> sL.NS.f_2(result.XF().use { input -> ExifInterface(input) })
}
