/*
 * A Kotlin mutable property reference bound to MediaItem.id, a Long, reading and writing the field
 * directly. Its name and signature strings are built from StringDecoder calls when the object is
 * first loaded.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.AudioListFieldMap1Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import util.StringDecoder
import util.RandomUtils

internal object TrackBitrateProperty : MutablePropertyReference1Impl(
    MediaItem::class.java,
    StringDecoder.decode(if (StringDecoder.randomInt().let { v -> (v * 5) % v } != 0) {
        StringDecoder.decode("", 41)
    } else {
        ""
    }, 989),
    StringDecoder.decode(if (StringDecoder.randomInt().let { v -> (v * 2) % v } != 0) {
        RandomUtils.xorChars(112, "")
    } else {
        ""
    }, 106),
    0
) {
    // Returns the receiver's id, or null if AudioListFieldMap1Exception is thrown; a non-MediaItem
    // receiver fails the cast uncaught.
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as MediaItem).id
        } catch (e: AudioListFieldMap1Exception) {
            null
        }
    }

    // The value is narrowed with toLong, so a Double 2.9 stores 2; a null value fails the cast.
    override fun set(receiver: Any?, value: Any?) {
        try {
            (receiver as MediaItem).id = (value as Number).toLong()
        } catch (e: AudioListFieldMap1Exception) {
        }
    }
}
