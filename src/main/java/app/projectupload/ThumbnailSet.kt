/*
 * Groups four bitmaps, of which only mediumBitmap is readable from outside.
 */
package app.projectupload

import android.graphics.Bitmap

class ThumbnailSet(
        private val largeBitmap: Bitmap,
        val mediumBitmap: Bitmap,
        private val smallBitmap: Bitmap,
        private val tinyBitmap: Bitmap
)
