/*
 * A Kotlin mutable property reference bound to MediaItem.dateAdded, a Long, reading and writing
 * the field directly. Its name and signature strings are built from StringDecoder calls when the
 * object is first loaded.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.ImageListFieldMap13NullPointerException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import util.StringDecoder
import util.RandomUtils

internal object TrackFrameCountProperty : MutablePropertyReference1Impl(
    MediaItem::class.java,
    StringDecoder.decode(if (StringDecoder.randomInt().let { v -> (v * 3) % v } != 0) {
        StringDecoder.decode("", 20)
    } else {
        ""
    }, 6),
    StringDecoder.decode(if (StringDecoder.randomInt().let { v -> (v * 2) % v } != 0) {
        RandomUtils.xorChars(117, "")
    } else {
        ""
    }, 3),
    0
) {
    // Returns the receiver's dateAdded, or null if ImageListFieldMap13NullPointerException is
    // thrown; a non-MediaItem receiver fails the cast uncaught.
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as MediaItem).dateAdded
        } catch (e: ImageListFieldMap13NullPointerException) {
            null
        }
    }

    // The value is narrowed with toLong, so a Double 2.9 stores 2; a null value fails the cast.
    override fun set(receiver: Any?, value: Any?) {
        try {
            (receiver as MediaItem).dateAdded = (value as Number).toLong()
        } catch (e: ImageListFieldMap13NullPointerException) {
        }
    }
}
