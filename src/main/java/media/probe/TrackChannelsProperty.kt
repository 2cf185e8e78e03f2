/*
 * A Kotlin mutable property reference bound to MediaItem.width, an Int, reading and writing the
 * field directly. Its name and signature strings are produced by RandomUtils.xorChars when the
 * object is first loaded.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.ImageListFieldMap9Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import util.StringDecoder
import util.RandomUtils

internal object TrackChannelsProperty : MutablePropertyReference1Impl(
    MediaItem::class.java,
    RandomUtils.xorChars(43, if (RandomUtils.randomInt().let { v -> (v * 2) % v } != 0) {
        RandomUtils.xorChars(55, "")
    } else {
        ""
    }),
    RandomUtils.xorChars(759, if (RandomUtils.randomInt().let { v -> (v * 5) % v } != 0) {
        StringDecoder.decode("", 69)
    } else {
        ""
    }),
    0
) {
    // Returns the receiver's width, or null if ImageListFieldMap9Exception is thrown; a
    // non-MediaItem receiver fails the cast uncaught.
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as MediaItem).width
        } catch (e: ImageListFieldMap9Exception) {
            null
        }
    }

    // The value is narrowed with toInt, so a Double 3.7 stores 3; a null value fails the cast.
    override fun set(receiver: Any?, value: Any?) {
        try {
            (receiver as MediaItem).width = (value as Number).toInt()
        } catch (e: ImageListFieldMap9Exception) {
        }
    }
}
