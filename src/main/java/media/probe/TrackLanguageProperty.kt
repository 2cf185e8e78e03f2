/*
 * A Kotlin mutable property reference bound to MediaItem.artist, a nullable String, reading and
 * writing the field directly. Its name and signature strings are built from StringDecoder calls
 * when the object is first loaded.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.AudioListFieldMap7Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import util.StringDecoder
import util.RandomUtils

internal object TrackLanguageProperty : MutablePropertyReference1Impl(
    MediaItem::class.java,
    StringDecoder.decode(if (StringDecoder.randomInt().let { v -> (v * 4) % v } != 0) {
        StringDecoder.decode("", 55)
    } else {
        ""
    }, 301),
    StringDecoder.decode(if (StringDecoder.randomInt().let { v -> (v * 2) % v } != 0) {
        RandomUtils.xorChars(63, "")
    } else {
        ""
    }, -90),
    0
) {
    // Returns the receiver's artist, or null if AudioListFieldMap7Exception is thrown; a
    // non-MediaItem receiver fails the cast uncaught.
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as MediaItem).artist
        } catch (e: AudioListFieldMap7Exception) {
            null
        }
    }

    // A null value is accepted and stored; a value that is not a String fails the cast.
    override fun set(receiver: Any?, value: Any?) {
        try {
            (receiver as MediaItem).artist = value as String?
        } catch (e: AudioListFieldMap7Exception) {
        }
    }
}
