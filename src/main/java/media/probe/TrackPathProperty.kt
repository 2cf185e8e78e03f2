/*
 * A Kotlin mutable property reference bound to MediaItem.bucketDisplayName, a nullable String,
 * reading and writing the field directly. Its name and signature strings are produced by
 * RandomUtils.xorChars when the object is first loaded.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.ImageListFieldMap7Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import util.StringDecoder
import util.RandomUtils

internal object TrackPathProperty : MutablePropertyReference1Impl(
    MediaItem::class.java,
    RandomUtils.xorChars(-64, if (RandomUtils.randomInt().let { v -> (v * 2) % v } != 0) {
        StringDecoder.decode("", 9)
    } else {
        ""
    }),
    RandomUtils.xorChars(1085, if (RandomUtils.randomInt().let { v -> (v * 4) % v } != 0) {
        StringDecoder.decode("", 9)
    } else {
        ""
    }),
    0
) {
    // Returns the receiver's bucketDisplayName, or null if ImageListFieldMap7Exception is thrown;
    // a non-MediaItem receiver fails the cast uncaught.
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as MediaItem).bucketDisplayName
        } catch (e: ImageListFieldMap7Exception) {
            null
        }
    }

    // A null value is accepted and stored; a value that is not a String fails the cast.
    override fun set(receiver: Any?, value: Any?) {
        try {
            (receiver as MediaItem).bucketDisplayName = value as String?
        } catch (e: ImageListFieldMap7Exception) {
        }
    }
}
