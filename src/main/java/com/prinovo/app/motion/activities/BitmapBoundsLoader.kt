/*
 * Reads only the size and type of the image at a content URI, without decoding its pixels. It
 * returns the filled Options, or null with the IOException that stopped it. The first attempt
 * streams from an asset file descriptor. If that throws IOException, it retries with a plain input
 * stream. A null result means the resolver gave no descriptor or stream.
 */
package com.prinovo.app.motion.activities

import android.graphics.BitmapFactory
import android.net.Uri
import java.io.FileInputStream
import java.io.IOException

internal class BitmapBoundsLoader(
    private val activity: EditActivity,
    private val uri: Uri
) : () -> kotlin.Pair<BitmapFactory.Options?, IOException?>? {
    override fun invoke(): kotlin.Pair<BitmapFactory.Options?, IOException?>? {
        return try {
            val afd = activity.contentResolver.openAssetFileDescriptor(uri, "r")
            if (afd == null) null else {
                afd.use { afd2 ->
                    FileInputStream(afd2.getFileDescriptor()).use { input ->
                        input.skip(afd2.getStartOffset())
                        // With inJustDecodeBounds, decodeStream only fills outWidth, outHeight and
                        // outMimeType, so its return value is not used.
                        val optionsJustBounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                        BitmapFactory.decodeStream(input, null, optionsJustBounds)
                        Pair(optionsJustBounds, null)
                    }
                }
            }
        } catch (e: IOException) {
            // Both fallback failures report this first exception, not the fallback's own.
            var errorVal: IOException? = e
            // Fall back to a plain input stream; failures report the original error
            val stream = try {
                activity.contentResolver.openInputStream(uri)
            } catch (e2: IOException) {
                return Pair(null, errorVal)
            }
            if (stream == null) null else try {
                stream.use { streamObj ->
                    val optionsJustBounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    BitmapFactory.decodeStream(streamObj, null, optionsJustBounds)
                    Pair(optionsJustBounds, null)
                }
            } catch (e2: IOException) {
                Pair(null, errorVal)
            }
        }
    }
}
