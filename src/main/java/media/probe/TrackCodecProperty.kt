/*
 * A Kotlin mutable property reference bound to MediaItem.mime, a nullable String, reading and
 * writing the field directly. Its name and signature strings come from RandomUtils.xorChars, one
 * of them possibly fed EncodedStrings.VALUE.
 */
package media.probe

import resources.strings.EncodedStrings
import com.prinovo.mediacore.mediainfo.ImageListFieldMap2Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import util.RandomUtils

internal object TrackCodecProperty : MutablePropertyReference1Impl(
    MediaItem::class.java,
    RandomUtils.xorChars(4, if (RandomUtils.randomInt().let { v -> (v * 5) % v } != 0) {
        RandomUtils.xorChars(57, "(((((((")
    } else {
        ""
    }),
    RandomUtils.xorChars(72, if (RandomUtils.randomInt().let { v -> (v * 4) % v } != 0) {
        RandomUtils.xorChars(51, EncodedStrings.VALUE)
    } else {
        ""
    }),
    0
) {
    // Returns the receiver's mime, or null if ImageListFieldMap2Exception is thrown; a
    // non-MediaItem receiver fails the cast uncaught.
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as MediaItem).mime
        } catch (e: ImageListFieldMap2Exception) {
            null
        }
    }

    // A null value is accepted and stored; a value that is not a String fails the cast.
    override fun set(receiver: Any?, value: Any?) {
        try {
            (receiver as MediaItem).mime = value as String?
        } catch (e: ImageListFieldMap2Exception) {
        }
    }
}
