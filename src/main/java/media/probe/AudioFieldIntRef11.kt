/*
 * Wraps MediaItem.isAlarm as a mutable property reference object, so generic code can read and
 * write it through untyped get and set calls.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.MediaListAudioFieldMap11NullPointerException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable

// Property name and signature are decoded from the string table at runtime.
internal object AudioFieldIntRef11: MutablePropertyReference1Impl(
    MediaItem::class.java,
    run {
        val seed = StringTable.seed()
        /**
         * With seed 7, 7 * 2 % 7 is 0, so the outer decode receives the empty literal.
         */
        StringTable.decode(if (seed * 2 % seed != 0) StringTable.decode("", 47) else "", 6)
    },
    run {
        val seed = StringTable.seed()
        StringTable.decode(if (seed * 4 % seed == 0) "" else StringTable.decode("", 38), 37)
    },
    0
) {

    override fun get(receiver: Any?): Any? {
        return try { (receiver as MediaItem).isAlarm } catch (e: MediaListAudioFieldMap11NullPointerException) { null }
    }

    override fun set(receiver: Any?, value: Any?) {
        // A Long of 4294967297 reaches isAlarm as 1, since toInt keeps only the low 32 bits.
        try { (receiver as MediaItem).isAlarm = (value as Number).toInt() } catch (e: MediaListAudioFieldMap11NullPointerException) { }
    }
}
