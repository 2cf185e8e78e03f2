/*
 * A Kotlin mutable property reference bound to MediaItem.dateModified, a Long, reading and writing
 * the field directly. Its name and signature strings are built from StringDecoder calls when the
 * object is first loaded.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.ImageListFieldMap14NullPointerException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import util.StringDecoder

internal object TrackOffsetProperty : MutablePropertyReference1Impl(
    MediaItem::class.java,
    StringDecoder.decode(if (StringDecoder.randomInt().let { v -> (v * 5) % v } != 0) {
        StringDecoder.decode("", 32)
    } else {
        ""
    }, 465),
    StringDecoder.decode(if (StringDecoder.randomInt().let { v -> (v * 5) % v } != 0) {
        StringDecoder.decode("", 111)
    } else {
        ""
    }, 159),
    0
) {
    // Returns the receiver's dateModified, or null if ImageListFieldMap14NullPointerException is
    // thrown; a non-MediaItem receiver fails the cast uncaught.
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as MediaItem).dateModified
        } catch (e: ImageListFieldMap14NullPointerException) {
            null
        }
    }

    // The value is narrowed with toLong, so a Double 2.9 stores 2; a null value fails the cast.
    override fun set(receiver: Any?, value: Any?) {
        try {
            (receiver as MediaItem).dateModified = (value as Number).toLong()
        } catch (e: ImageListFieldMap14NullPointerException) {
        }
    }
}
