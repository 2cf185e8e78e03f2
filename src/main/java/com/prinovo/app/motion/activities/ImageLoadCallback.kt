/*
 * Handles a bitmap decode result of options or an IOException for a chosen image. A failure shows
 * an alert. A success records the path as recent, caches the image's metadata and passes the
 * options to LayerInserter.addImageMedia.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.R
import alerts.showActivityAlert
import alerts.showActivityAlertRes
import android.graphics.BitmapFactory
import android.net.Uri
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.persist.prependUnique
import com.prinovo.app.motion.scene.MediaUriInfo
import com.prinovo.app.motion.scene.updateCache
import util.StringDecoder
import java.io.IOException
import app.timeline2.LayerInserter

internal class ImageLoadCallback(
    private val activity: EditActivity,
    private val uri: Uri,
    private val title: String,
    private val label: String,
    private val fileSize: Long,
    private val orientation: Int,
    private val replaceExisting: Boolean,
    private val sourceType: Int
) : (Pair<BitmapFactory.Options?, IOException?>?) -> Unit {
    override fun invoke(result: Pair<BitmapFactory.Options?, IOException?>?) {
        handleDecodeResult(result)
    }

    private fun handleDecodeResult(result: Pair<BitmapFactory.Options?, IOException?>? ) {
        // A missing result is handled like a failed decode without an exception
        val (opts, ex) = result ?: Pair(null, null)
        // Null options mean failure. The exception's localized message is added to the alert text
        // only when an exception is present.
        if (opts == null) {
            if (ex != null) {
                val seed = StringDecoder.seed()
                showActivityAlert(activity, R.string.failed_to_load_image, activity.getString(
                    R.string.could_not_decode_image) + StringDecoder.decode(3, if (seed * 5 % seed != 0) StringDecoder.decode(56, "") else "") + ex.localizedMessage)
            } else showActivityAlertRes(activity, R.string.failed_to_load_image, R.string.could_not_decode_image)
            return
        }
        // URIs whose path is null are not recorded. Otherwise the path goes through prependUnique
        // and the result is written back to the setting.
        uri.path?.let { p -> PersistSettings.recentlyUsedMedia = PersistSettings.recentlyUsedMedia.prependUnique(p) }
        val w = opts.outWidth
        val h = opts.outHeight
        // A null MIME type from the decoder falls back to a decoded default string.
        val mt = opts.outMimeType ?: run {
            val seed = StringDecoder.seed()
            StringDecoder.decode(5, if (seed * 5 % seed == 0) "lkfol%!" else StringDecoder.decode(65, ""))
        }
        // The constructor's title becomes the cache filename and its label becomes the cache
        // title.
        updateCache(
            MediaUriInfo(
                uri = uri,
                filename = title,
                title = label,
                mime = mt,
                size = fileSize,
                width = w,
                height = h,
                orientation = orientation
            )
        )
        // Insertion runs last, after the recent list and cache are updated. The replace flag and
        // source type pass through unchanged.
        LayerInserter.addImageMedia(activity, uri, fileSize, label, opts, orientation, replaceExisting, sourceType)
    }
}
