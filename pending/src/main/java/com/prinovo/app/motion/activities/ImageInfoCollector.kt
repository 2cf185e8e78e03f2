/*
 * Builds import results for a list of media items in one pass, in list order. Images have their
 * bounds read through the content resolver, and videos have their metadata read through
 * MediaProbe. An image yields ImageInfo (width, height, orientation, MIME type) or
 * ImageSkipResult. A video yields VideoInfo or a rejection result for no usable track, short
 * length or excess size. Other types, null streams and failed opens add nothing, so the list can
 * be shorter than the input and its positions need not match item positions.
 */
package com.prinovo.app.motion.activities

import android.graphics.BitmapFactory
import com.prinovo.app.motion.activities.EditActivity.ImportResult
import com.prinovo.app.motion.persist.PersistSettings
import app.util2.UriStreamOpener
import media.probe.ErrorWithMessage
import media.probe.MediaInfo
import media.probe.MediaProbe
import media.probe.MediaType
import java.io.FileInputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.min

/**
 * Called as a function with no arguments; the activity supplies the content resolver and the
 * stream opener is handed to MediaProbe.
 */
internal class ImageInfoCollector(
    private val items: ArrayList<EditActivity.MediaItem>,
    private val activity: EditActivity,
    private val streamOpener: UriStreamOpener,
) : () -> ArrayList<ImportResult> {

    override fun invoke(): ArrayList<EditActivity.ImportResult> {
        val output = ArrayList<EditActivity.ImportResult>()

        items.forEach { item ->
            when (item.type) {
                MediaType.IMAGE -> {
                    try {
                        // The asset descriptor can point into a larger file, so the stream is
                        // skipped to startOffset before decoding; a null descriptor adds no
                        // result.
                        activity.contentResolver.openAssetFileDescriptor(item.uri, "r")?.use { afd ->
                            FileInputStream(afd.fileDescriptor).use { inputStream ->
                                inputStream.skip(afd.startOffset)
                                // With inJustDecodeBounds only the header is read: no bitmap is
                                // built, and outWidth, outHeight and outMimeType are filled in.
                                val ops = BitmapFactory.Options().also { it.inJustDecodeBounds = true }
                                BitmapFactory.decodeStream(inputStream, null, ops)
                                // Quarter turns swap width and height; unknown rotations are skipped
                                val isPortrait = when (item.rotation) {
                                    0, 180 -> false
                                    90, 270 -> true
                                    else -> null
                                }
                                // Width and height go in as stored, alongside the flag; for
                                // example, a 4000x3000 image at rotation 90 gives portrait true.
                                isPortrait?.also { portrait ->
                                    output.add(
                                        ImportResult.ImageInfo(
                                            ops.outWidth,
                                            ops.outHeight,
                                            portrait,
                                            ops.outMimeType,
                                            item
                                        )
                                    )
                                } ?: run { output.add(ImageSkipResult) }
                            }
                        }
                    } catch (e: IOException) {
                        // Fall back to a plain input stream; the image is then only decoded, not described
                        try {
                            activity.contentResolver.openInputStream(item.uri)?.use { inputStream ->
                                val ops = BitmapFactory.Options().also { it.inJustDecodeBounds = true }
                                BitmapFactory.decodeStream(inputStream, null, ops)
                                output.add(ImageSkipResult)
                            }
                        } catch (e2: IOException) {
                            null to e
                        }
                    }
                }

                MediaType.VIDEO -> {
                    // A result that is neither ErrorWithMessage nor MediaInfo adds nothing for
                    // this item.
                    val proberes = MediaProbe.resolveInfo(streamOpener, item.uri)
                    if (proberes is ErrorWithMessage) {
                        output.add(ImageSkipResult)
                    } else {
                        if (proberes is MediaInfo) {
                            // A missing videoInfo makes fastMode null, which leads to
                            // NoVideoTrackResult just as false does.
                            val fastMode = proberes.videoInfo?.isFastMode()
                            if (fastMode != true) {
                                output.add(NoVideoTrackResult)
                            } else {
                                // Videos shorter than 15 seconds are rejected
                                val durLength = (proberes.duration / 1000)
                                // For example, a duration of 14999 is rejected and 15000 passes.
                                if (durLength < 15L) {
                                    output.add(ShortVideoResult)
                                } else if (max(proberes.width, proberes.height) > (PersistSettings.maxResWithVideo
                                        .times(16) / 9)
                                    || min(
                                        proberes.width,
                                        proberes.height
                                    ) > PersistSettings.maxResWithVideo
                                ) {
                                    // Longer side above 16/9 of the limit, or shorter side above the limit
                                    output.add(VideoTooLargeResult)
                                } else {
                                    output.add(ImportResult.VideoInfo(proberes, item))
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }

        return output
    }
}
