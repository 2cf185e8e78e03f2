/*
 * Wraps MediaItem.bucketId, a field written as String, in a mutable property reference with
 * untyped get and set.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.MediaListImageFieldMap8Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property name and signature are decoded from the string tables at runtime.
internal object ImageFieldStringRef8: MutablePropertyReference1Impl(
    MediaItem::class.java,
    run {
        val seed = StringDecoder.seed()
        /**
         * With seed 5, 5 * 2 % 5 is 0, so the empty literal is used and StringDecoder.decode(31,
         * "") is skipped.
         */
        StringDecoder.decode(6, if (seed * 2 % seed == 0) "" else StringDecoder.decode(31, ""))
    },
    run {
        val seed = StringDecoder.seed()
        StringDecoder.decode(3, if (seed * 4 % seed == 0) "" else StringTable.decode("", 60))
    },
    0
) {

    override fun get(receiver: Any?): Any? {
        return try { (receiver as MediaItem).bucketId } catch (e: MediaListImageFieldMap8Exception) { null }
    }

    override fun set(receiver: Any?, value: Any?) {
        // If MediaListImageFieldMap8Exception is raised, the assignment is dropped and set returns
        // normally.
        try { (receiver as MediaItem).bucketId = value as String } catch (e: MediaListImageFieldMap8Exception) { }
    }
}
