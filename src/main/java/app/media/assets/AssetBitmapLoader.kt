/*
 * Resolves URIs of the form name?query into bundled sample media. findEntry matches the lowercased
 * name and the requested width and height against SampleMedia.variants, and loadScaledBitmap fits
 * an asset bitmap to that size. loadAssetBitmap decodes the asset unscaled. Failures give null
 * rather than exceptions: the loaders reject a foreign scheme or an asset that cannot be opened,
 * and both size-aware functions reject a missing or non-numeric size.
 */
package app.media.assets

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.di.AppHolder
import app.util2.fitBitmapPaired
import app.logging2.TaggedLog
import text.StringTable
import java.util.Locale

object AssetBitmapLoader {
    /**
     * Only the two loaders compare uri.scheme against this; findEntry does not.
     */
    val scheme: String = StringTable.decode("", 6)

    /**
     * Splits at the first delimiter, so "a=b=c" gives ("a", "b=c"); text without it yields null,
     * which mapNotNull then drops.
     */
    fun String.splitKeyValue(delimeter: Char = '='): Pair<String, String>? {
        return if (!contains(delimeter)) {
            null
        } else {
            val keyPart: String = substringBefore(delimeter)
            val valuePart: String = substringAfter(delimeter)
            keyPart to valuePart
        }
    }

    fun findEntry(uri: Uri): MediaSourceRef? {
        // The query part after '?' holds the requested size as key/value pairs.
        val query: String = uri.schemeSpecificPart?.substringAfter('?') ?: ""
        // toMap keeps the last value when a key repeats.
        val params: Map<String, String> = query.split("").mapNotNull { it.splitKeyValue() }.toMap()
        val intWidth: Int = params[""]?.toIntOrNull() ?: return null
        val intHeight: Int = params[""]?.toIntOrNull() ?: return null
        // Locale.ROOT makes lowercasing independent of the device locale.
        val filename: String = uri.schemeSpecificPart?.substringBefore('?')?.lowercase(Locale.ROOT) ?: return null

        // The first variant that matches all three fields wins, so a 640 by 480 request skips a
        // same-named 320 by 240 variant.
        for (variant in SampleMedia.variants) {
            if (variant.width == intWidth && variant.height == intHeight && variant.entity.id == filename) {
                return variant
            }
        }

        return null
    }

    fun loadScaledBitmap(uri: Uri): Bitmap? {
        if (uri.scheme != scheme) {
            return null
        }
        val query: String = uri.schemeSpecificPart?.substringAfter('?') ?: ""
        val params: Map<String, String> = query.split("").mapNotNull { it.splitKeyValue() }.toMap()
        val intWidth: Int = params[""]?.toIntOrNull() ?: return null
        val intHeight: Int = params[""]?.toIntOrNull() ?: return null
        val filename: String = uri.schemeSpecificPart?.substringBefore('?')?.lowercase(Locale.ROOT) ?: return null
        // The return inside catch leaves the whole function, so fitBitmapPaired runs only after
        // the asset opened; use closes the stream in both cases.
        val bitmap = try {
            val assets = AppHolder.application.applicationContext.assets
            assets.open(StringTable.decode("", 6) + filename + StringTable.decode("", 69)).use {
                BitmapFactory.decodeStream(it)
            }
        } catch (e: Exception) {
            return null
        }
        return fitBitmapPaired(bitmap, intWidth, intHeight)
    }

    fun loadAssetBitmap(uri: Uri): Bitmap? {
        if (uri.scheme != scheme) {
            return null
        }
        val filename: String = uri.schemeSpecificPart?.substringBefore('?')?.lowercase(Locale.ROOT) ?: return null
        TaggedLog.log(this) {
            StringTable.decode("", 125) + uri +
                StringTable.decode("", 5) + uri.scheme +
                StringTable.decode("", 5) + uri.schemeSpecificPart +
                StringTable.decode("", -19) + uri.lastPathSegment +
                StringTable.decode("", 3) + uri.query
        }
        return try {
            val assets = AppHolder.application.applicationContext.assets
            assets.open(StringTable.decode("", 247) + filename + StringTable.decode("", 6)).use {
                BitmapFactory.decodeStream(it)
            }
        } catch (e: Exception) {
            null
        }
    }

    fun filterByType(type: SourceKind?): List<MediaSourceRef> {
        // A null type returns SampleMedia.variants itself; otherwise filter builds a new list of
        // that format.
        return if (type == null) {
            SampleMedia.variants
        } else {
            SampleMedia.variants.filter { it.format == type }
        }
    }
}
