/*
 * Wraps MediaItem.displayName in a mutable property reference so it can be read and written
 * through untyped get and set.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.MediaListVideoFieldMap4Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property name and signature are decoded from the string tables at runtime.
internal object VideoFieldStringRef4: MutablePropertyReference1Impl(
    MediaItem::class.java,
    run {
        val seed = StringTable.seed()
        /**
         * With seed 2, 2 * 5 % 2 is 0, so the empty literal is passed with 10.
         */
        StringTable.decode(if (seed * 5 % seed != 0) StringDecoder.decode(118, "") else "", 10)
    },
    run {
        val seed = StringTable.seed()
        StringTable.decode(if (seed * 2 % seed == 0) "" else StringTable.decode("", 54), 41)
    },
    0
) {

    override fun get(receiver: Any?): Any? {
        return try { (receiver as MediaItem).displayName } catch (e: MediaListVideoFieldMap4Exception) { null }
    }

    override fun set(receiver: Any?, value: Any?) {
        // A null or non-String value fails the cast before displayName is assigned.
        try { (receiver as MediaItem).displayName = value as String } catch (e: MediaListVideoFieldMap4Exception) { }
    }
}
