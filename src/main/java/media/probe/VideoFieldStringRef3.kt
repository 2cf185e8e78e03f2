/*
 * Exposes MediaItem.title as a mutable property reference, sharing its target with
 * ImageFieldStringRef3.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.MediaListVideoFieldMap3Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property name and signature are decoded from the string tables at runtime.
internal object VideoFieldStringRef3: MutablePropertyReference1Impl(
    MediaItem::class.java,
    run {
        val seed = StringTable.seed()
        StringTable.decode(if (seed * 3 % seed != 0) StringDecoder.decode(124, "") else "", 6)
    },
    run {
        val seed = StringTable.seed()
        // With seed 7, 7 * 4 % 7 is 0, so the empty literal is decoded with 3 and the nested call
        // never runs.
        StringTable.decode(if (seed * 4 % seed == 0) "" else StringTable.decode("", 121), 3)
    },
    0
) {

    override fun get(receiver: Any?): Any? {
        // Only MediaListVideoFieldMap3Exception turns into null; a receiver of another class still
        // throws ClassCastException.
        return try { (receiver as MediaItem).title } catch (e: MediaListVideoFieldMap3Exception) { null }
    }

    override fun set(receiver: Any?, value: Any?) {
        try { (receiver as MediaItem).title = value as String } catch (e: MediaListVideoFieldMap3Exception) { }
    }
}
