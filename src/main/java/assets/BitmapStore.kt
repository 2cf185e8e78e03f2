package assets

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/** Bitmaps kept as files, looked up by their uri. */
object BitmapStore {
    /** The bitmap in the file at [key]'s path, or null when there is none. */
    fun get(key: Uri): Bitmap? = key.path?.let { BitmapFactory.decodeFile(it) }
}
