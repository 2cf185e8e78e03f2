/*
 * Wraps MediaItem.height as a mutable property reference; VideoFieldIntRef8 targets the same
 * height property.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.MediaListImageFieldMap10NullPointerException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property name and signature are decoded from the string tables at runtime.
internal object ImageFieldIntRef10: MutablePropertyReference1Impl(
    MediaItem::class.java,
    run {
        val seed = StringDecoder.seed()
        StringDecoder.decode(24, if (seed * 2 % seed != 0) StringTable.decode("", 45) else "")
    },
    run {
        val seed = StringDecoder.seed()
        // With seed 10, 10 * 2 % 10 is 0, so the empty literal goes to decode with 675.
        StringDecoder.decode(675, if (seed * 2 % seed == 0) "" else StringTable.decode("", 107))
    },
    0
) {

    override fun get(receiver: Any?): Any? {
        return try { (receiver as MediaItem).height } catch (e: MediaListImageFieldMap10NullPointerException) { null }
    }

    override fun set(receiver: Any?, value: Any?) {
        // toInt drops the high bits of a Long, so 4294967396L is stored as 100.
        try { (receiver as MediaItem).height = (value as Number).toInt() } catch (e: MediaListImageFieldMap10NullPointerException) { }
    }
}
