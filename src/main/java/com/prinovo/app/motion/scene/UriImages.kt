package com.prinovo.app.motion.scene

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.util2.UriStreamOpener

private val imageCache = BitmapLruCache<Uri>(tag = "uri images")

/**
 * The image at [uri] decoded, or null when it can't be opened or read. With [cached] the bitmap is
 * kept and handed out again for the same uri.
 */
fun loadImageFromUri(opener: UriStreamOpener, uri: Uri, cached: Boolean): Bitmap? {
    if (cached) imageCache.get(uri)?.let { return it }
    val bitmap = try {
        opener.openInputStream2(uri)?.use { BitmapFactory.decodeStream(it) }
    } catch (e: java.io.IOException) {
        null
    } ?: return null
    if (cached) imageCache.put(uri, bitmap)
    return bitmap
}
