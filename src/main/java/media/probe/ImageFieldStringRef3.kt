/*
 * Gives get and set access to MediaItem.title through one property reference object, the same
 * property VideoFieldStringRef3 wraps.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.MediaListImageFieldMap3Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property name and signature are decoded from the string tables at runtime.
internal object ImageFieldStringRef3: MutablePropertyReference1Impl(
    MediaItem::class.java,
    run {
        val seed = StringDecoder.seed()
        /**
         * With seed 3, 3 * 5 % 3 is 0, so the empty literal is passed instead of a nested decode.
         */
        StringDecoder.decode(5, if (seed * 5 % seed == 0) "" else StringDecoder.decode(16, ""))
    },
    run {
        val seed = StringDecoder.seed()
        StringDecoder.decode(48, if (seed * 4 % seed == 0) "" else StringTable.decode("", 26))
    },
    0
) {

    override fun get(receiver: Any?): Any? {
        return try { (receiver as MediaItem).title } catch (e: MediaListImageFieldMap3Exception) { null }
    }

    override fun set(receiver: Any?, value: Any?) {
        // The value must already be a String; no toString conversion is applied, so a number or
        // null fails the cast.
        try { (receiver as MediaItem).title = value as String } catch (e: MediaListImageFieldMap3Exception) { }
    }
}
