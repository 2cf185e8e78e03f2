/*
 * Binds MediaItem.height to a mutable property reference, the same property ImageFieldIntRef10
 * reads and writes.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.MediaListVideoFieldMap8Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property name and signature are decoded from the string tables at runtime.
internal object VideoFieldIntRef8: MutablePropertyReference1Impl(
    MediaItem::class.java,
    run {
        val seed = StringTable.seed()
        /**
         * With seed 6, 6 * 2 % 6 is 0, so the empty literal is decoded with 1829.
         */
        StringTable.decode(if (seed * 2 % seed != 0) StringDecoder.decode(32, "") else "", 1829)
    },
    run {
        val seed = StringTable.seed()
        StringTable.decode(if (seed * 5 % seed != 0) StringTable.decode("", 62) else "", 2709)
    },
    0
) {

    override fun get(receiver: Any?): Any? {
        return try { (receiver as MediaItem).height } catch (e: MediaListVideoFieldMap8Exception) { null }
    }

    override fun set(receiver: Any?, value: Any?) {
        // A Double 7.9 is stored as 7, since toInt truncates toward zero.
        try { (receiver as MediaItem).height = (value as Number).toInt() } catch (e: MediaListVideoFieldMap8Exception) { }
    }
}
