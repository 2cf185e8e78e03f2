/*
 * Exposes MediaItem.size, a field written as Long, as a mutable property reference so it can be
 * read and written without typed access.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.MediaListAudioFieldMap10NullPointerException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property name and signature are decoded from the string tables at runtime.
internal object AudioFieldLongRef10: MutablePropertyReference1Impl(
    MediaItem::class.java,
    run {
        val seed = StringTable.seed()
        /**
         * With seed 9, 9 * 2 % 9 is 0, so decode is handed the empty literal rather than the
         * nested result.
         */
        StringTable.decode(if (seed * 2 % seed != 0) StringTable.decode("", 2) else "", 5)
    },
    run {
        val seed = StringTable.seed()
        StringTable.decode(if (seed * 4 % seed != 0) StringDecoder.decode(96, "") else "", 73)
    },
    0
) {

    override fun get(receiver: Any?): Any? {
        return try { (receiver as MediaItem).size } catch (e: MediaListAudioFieldMap10NullPointerException) { null }
    }

    override fun set(receiver: Any?, value: Any?) {
        // Any Number is converted by toLong, e.g. an Int 42 becomes 42L and a Double 3.7 becomes
        // 3.
        try { (receiver as MediaItem).size = (value as Number).toLong() } catch (e: MediaListAudioFieldMap10NullPointerException) { }
    }
}
