/*
 * Exposes MediaItem.bucketDisplayName as a mutable property reference, decoding its name and
 * signature via StringDecoder.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.MediaListVideoFieldMap5Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property name and signature are decoded from the string tables at runtime.
internal object VideoFieldStringRef5: MutablePropertyReference1Impl(
    MediaItem::class.java,
    run {
        val seed = StringDecoder.seed()
        /**
         * With seed 3, 3 * 4 % 3 is 0, so the empty literal is decoded with 1505.
         */
        StringDecoder.decode(1505, if (seed * 4 % seed == 0) "" else StringDecoder.decode(37, ""))
    },
    run {
        val seed = StringDecoder.seed()
        StringDecoder.decode(54, if (seed * 2 % seed == 0) "" else StringTable.decode("", 92))
    },
    0
) {

    override fun get(receiver: Any?): Any? {
        return try { (receiver as MediaItem).bucketDisplayName } catch (e: MediaListVideoFieldMap5Exception) { null }
    }

    override fun set(receiver: Any?, value: Any?) {
        // On MediaListVideoFieldMap5Exception the write is skipped silently and set returns
        // without signalling the failure.
        try { (receiver as MediaItem).bucketDisplayName = value as String } catch (e: MediaListVideoFieldMap5Exception) { }
    }
}
