/*
 * Exposes MediaItem.isPodcast as a mutable property reference whose get and set accept untyped
 * receivers and values.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.MediaListAudioFieldMap14NullPointerException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property name and signature are decoded from the string tables at runtime.
internal object AudioFieldIntRef14: MutablePropertyReference1Impl(
    MediaItem::class.java,
    run {
        val seed = StringTable.seed()
        StringTable.decode(if (seed * 4 % seed == 0) "" else StringDecoder.decode(7, ""), 88)
    },
    run {
        val seed = StringTable.seed()
        // With seed 4, 4 * 5 % 4 is 0, so the condition fails and the empty literal is decoded.
        StringTable.decode(if (seed * 5 % seed != 0) StringDecoder.decode(111, "") else "", 5)
    },
    0
) {

    override fun get(receiver: Any?): Any? {
        return try { (receiver as MediaItem).isPodcast } catch (e: MediaListAudioFieldMap14NullPointerException) { null }
    }

    override fun set(receiver: Any?, value: Any?) {
        // The value must be a Number; a Double such as 2.9 is stored as 2 because toInt truncates
        // toward zero.
        try { (receiver as MediaItem).isPodcast = (value as Number).toInt() } catch (e: MediaListAudioFieldMap14NullPointerException) { }
    }
}
