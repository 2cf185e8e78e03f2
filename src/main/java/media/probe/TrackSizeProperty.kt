/*
 * A Kotlin mutable property reference bound to MediaItem.id, a Long, reading and writing the field
 * directly. Its name and signature strings are produced by RandomUtils.xorChars when the object is
 * first loaded.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.ImageListFieldMap1Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import util.StringDecoder
import util.RandomUtils

internal object TrackSizeProperty : MutablePropertyReference1Impl(
    MediaItem::class.java,
    RandomUtils.xorChars(20, if (RandomUtils.randomInt().let { v -> (v * 5) % v } != 0) {
        StringDecoder.decode("", 5)
    } else {
        ""
    }),
    RandomUtils.xorChars(4, if (RandomUtils.randomInt().let { v -> (v * 5) % v } != 0) {
        StringDecoder.decode("", 123)
    } else {
        ""
    }),
    0
) {
    // Returns the receiver's id, or null if ImageListFieldMap1Exception is thrown; a non-MediaItem
    // receiver fails the cast uncaught.
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as MediaItem).id
        } catch (e: ImageListFieldMap1Exception) {
            null
        }
    }

    // The value is narrowed with toLong, so a Double 2.9 stores 2; a null value fails the cast.
    override fun set(receiver: Any?, value: Any?) {
        try {
            (receiver as MediaItem).id = (value as Number).toLong()
        } catch (e: ImageListFieldMap1Exception) {
        }
    }
}
