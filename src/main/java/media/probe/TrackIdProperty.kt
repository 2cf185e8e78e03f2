/*
 * A Kotlin mutable property reference bound to MediaItem.orientation, an Int, reading and writing
 * the field directly. Its name and signature strings are built from StringDecoder calls when the
 * object is first loaded.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.ImageListFieldMap6Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import util.StringDecoder
import util.RandomUtils

internal object TrackIdProperty : MutablePropertyReference1Impl(
    MediaItem::class.java,
    StringDecoder.decode(if (StringDecoder.randomInt().let { v -> (v * 3) % v } != 0) {
        RandomUtils.xorChars(75, "")
    } else {
        ""
    }, 805),
    StringDecoder.decode(if (StringDecoder.randomInt().let { v -> (v * 5) % v } != 0) {
        RandomUtils.xorChars(55, "")
    } else {
        ""
    }, 833),
    0
) {
    // Returns the receiver's orientation, or null if ImageListFieldMap6Exception is thrown; a
    // non-MediaItem receiver fails the cast uncaught.
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as MediaItem).orientation
        } catch (e: ImageListFieldMap6Exception) {
            null
        }
    }

    // The value is narrowed with toInt, so a Double 3.7 stores 3; a null value fails the cast.
    override fun set(receiver: Any?, value: Any?) {
        try {
            (receiver as MediaItem).orientation = (value as Number).toInt()
        } catch (e: ImageListFieldMap6Exception) {
        }
    }
}
