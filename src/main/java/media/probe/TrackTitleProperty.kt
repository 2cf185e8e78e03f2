/*
 * A Kotlin mutable property reference bound to MediaItem.displayName, a nullable String, reading
 * and writing the field directly. Its name and signature strings are built from StringDecoder
 * calls when the object is first loaded.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.ImageListFieldMap4Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import util.StringDecoder
import util.RandomUtils

internal object TrackTitleProperty : MutablePropertyReference1Impl(
    MediaItem::class.java,
    StringDecoder.decode(if (StringDecoder.randomInt().let { v -> (v * 3) % v } != 0) {
        StringDecoder.decode("", 121)
    } else {
        ""
    }, -23),
    StringDecoder.decode(if (StringDecoder.randomInt().let { v -> (v * 4) % v } != 0) {
        RandomUtils.xorChars(6, "")
    } else {
        ""
    }, 357),
    0
) {
    // Returns the receiver's displayName, or null if ImageListFieldMap4Exception is thrown; a
    // non-MediaItem receiver fails the cast uncaught.
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as MediaItem).displayName
        } catch (e: ImageListFieldMap4Exception) {
            null
        }
    }

    // A null value is accepted and stored; a value that is not a String fails the cast.
    override fun set(receiver: Any?, value: Any?) {
        try {
            (receiver as MediaItem).displayName = value as String?
        } catch (e: ImageListFieldMap4Exception) {
        }
    }
}
