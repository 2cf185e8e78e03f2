/*
 * Binds MediaItem.isNotification to a mutable property reference, letting callers get and set it
 * with untyped receivers and values.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.MediaListAudioFieldMap13NullPointerException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property name and signature are decoded from the string tables at runtime.
internal object AudioFieldIntRef13: MutablePropertyReference1Impl(
    MediaItem::class.java,
    run {
        val seed = StringTable.seed()
        /**
         * With seed 3, 3 * 2 % 3 is 0, so the first branch passes the empty literal on to decode.
         */
        StringTable.decode(if (seed * 2 % seed == 0) "" else StringTable.decode("", 76), 133)
    },
    run {
        val seed = StringTable.seed()
        StringTable.decode(if (seed * 2 % seed != 0) StringDecoder.decode(78, "") else "", 72)
    },
    0
) {

    override fun get(receiver: Any?): Any? {
        // A receiver of another class throws ClassCastException; only the named exception type is
        // turned into a null result.
        return try { (receiver as MediaItem).isNotification } catch (e: MediaListAudioFieldMap13NullPointerException) { null }
    }

    override fun set(receiver: Any?, value: Any?) {
        try { (receiver as MediaItem).isNotification = (value as Number).toInt() } catch (e: MediaListAudioFieldMap13NullPointerException) { }
    }
}
