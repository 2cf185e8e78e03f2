/*
 * Holds a bitmap with its video Uri and two millisecond positions.
 */
package app.thumbnail

import android.graphics.Bitmap
import android.net.Uri

data class CachedThumb(val bm: Bitmap, val videoUri: Uri, val prevIdrMs: Int, val nextIdrMs: Int) {
    val bitmap: Bitmap get() = bm
}
