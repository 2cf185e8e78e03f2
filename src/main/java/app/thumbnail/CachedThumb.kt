package app.thumbnail

import android.graphics.Bitmap
import android.net.Uri

internal data class CachedThumb(val bm: Bitmap, val videoUri: Uri, val prevIdrMs: Int, val nextIdrMs: Int)
