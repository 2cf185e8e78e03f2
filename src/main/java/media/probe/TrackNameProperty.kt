/*
 * A Kotlin mutable property reference bound to MediaItem.title, a nullable String, reading and
 * writing the field directly. Its name and signature strings are produced by RandomUtils.xorChars
 * when the object is first loaded.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.AudioListFieldMap3Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import util.StringDecoder
import util.RandomUtils

internal object TrackNameProperty : MutablePropertyReference1Impl(
    MediaItem::class.java,
    RandomUtils.xorChars(3, if (RandomUtils.randomInt().let { v -> (v * 3) % v } != 0) {
        RandomUtils.xorChars(87, "")
    } else {
        ""
    }),
    RandomUtils.xorChars(38, if (RandomUtils.randomInt().let { v -> (v * 2) % v } != 0) {
        StringDecoder.decode("", 22)
    } else {
        ""
    }),
    0
) {
    // Returns the receiver's title, or null if AudioListFieldMap3Exception is thrown; a
    // non-MediaItem receiver fails the cast uncaught.
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as MediaItem).title
        } catch (e: AudioListFieldMap3Exception) {
            null
        }
    }

    // A null value is accepted and stored; a value that is not a String fails the cast.
    override fun set(receiver: Any?, value: Any?) {
        try {
            (receiver as MediaItem).title = value as String?
        } catch (e: AudioListFieldMap3Exception) {
        }
    }
}
