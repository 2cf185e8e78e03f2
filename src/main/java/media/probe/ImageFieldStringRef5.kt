/*
 * Exposes MediaItem.description as a mutable property reference, decoding its name and signature
 * through StringTable.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.MediaListImageFieldMap5Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property name and signature are decoded from the string tables at runtime.
internal object ImageFieldStringRef5: MutablePropertyReference1Impl(
    MediaItem::class.java,
    run {
        val seed = StringTable.seed()
        /**
         * With seed 4, 4 * 5 % 4 is 0, so the inner StringTable.decode call is not evaluated.
         */
        StringTable.decode(if (seed * 5 % seed == 0) "" else StringTable.decode("", 34), 6)
    },
    run {
        val seed = StringTable.seed()
        StringTable.decode(if (seed * 3 % seed != 0) StringDecoder.decode(65, "") else "", 4)
    },
    0
) {

    override fun get(receiver: Any?): Any? {
        // A receiver of another class throws ClassCastException; only
        // MediaListImageFieldMap5Exception is mapped to null.
        return try { (receiver as MediaItem).description } catch (e: MediaListImageFieldMap5Exception) { null }
    }

    override fun set(receiver: Any?, value: Any?) {
        try { (receiver as MediaItem).description = value as String } catch (e: MediaListImageFieldMap5Exception) { }
    }
}
