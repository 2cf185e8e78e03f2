/*
 * A Kotlin mutable property reference bound to MediaItem.dateTaken, a Long, reading and writing
 * the field directly. Its name and signature strings are produced by RandomUtils.xorChars when the
 * object is first loaded.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.VideoListFieldMap11NullPointerException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import util.StringDecoder
import util.RandomUtils

internal object TrackDurationProperty : MutablePropertyReference1Impl(
    MediaItem::class.java,
    RandomUtils.xorChars(5, if (RandomUtils.randomInt().let { v -> (v * 3) % v } != 0) {
        RandomUtils.xorChars(48, "")
    } else {
        ""
    }),
    RandomUtils.xorChars(1749, if (RandomUtils.randomInt().let { v -> (v * 4) % v } != 0) {
        StringDecoder.decode("", 86)
    } else {
        ""
    }),
    0
) {
    // Returns the receiver's dateTaken, or null if VideoListFieldMap11NullPointerException is
    // thrown; a non-MediaItem receiver fails the cast uncaught.
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as MediaItem).dateTaken
        } catch (e: VideoListFieldMap11NullPointerException) {
            null
        }
    }

    // The value is narrowed with toLong, so a Double 2.9 stores 2; a null value fails the cast.
    override fun set(receiver: Any?, value: Any?) {
        try {
            (receiver as MediaItem).dateTaken = (value as Number).toLong()
        } catch (e: VideoListFieldMap11NullPointerException) {
        }
    }
}
