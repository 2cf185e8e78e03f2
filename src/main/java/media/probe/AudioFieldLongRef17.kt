/*
 * Wraps MediaItem.dateModified in a mutable property reference, using StringDecoder rather than
 * StringTable for its name and signature.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.MediaListAudioFieldMap17NullPointerException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property name and signature are decoded from the string tables at runtime.
internal object AudioFieldLongRef17: MutablePropertyReference1Impl(
    MediaItem::class.java,
    run {
        val seed = StringDecoder.seed()
        /**
         * With seed 6, 6 * 2 % 6 is 0, so the empty literal is the second argument to decode.
         */
        StringDecoder.decode(-28, if (seed * 2 % seed == 0) "" else StringTable.decode("", 27))
    },
    run {
        val seed = StringDecoder.seed()
        StringDecoder.decode(4, if (seed * 5 % seed != 0) StringTable.decode("", 55) else "")
    },
    0
) {

    override fun get(receiver: Any?): Any? {
        return try { (receiver as MediaItem).dateModified } catch (e: MediaListAudioFieldMap17NullPointerException) { null }
    }

    override fun set(receiver: Any?, value: Any?) {
        // A non-Number value, including null, fails the cast before dateModified is touched.
        try { (receiver as MediaItem).dateModified = (value as Number).toLong() } catch (e: MediaListAudioFieldMap17NullPointerException) { }
    }
}
