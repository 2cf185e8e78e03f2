/*
 * Exposes MediaItem.album as a mutable property reference whose set requires a String value.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.MediaListAudioFieldMap5Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property name and signature are decoded from the string tables at runtime.
internal object AudioFieldStringRef5: MutablePropertyReference1Impl(
    MediaItem::class.java,
    run {
        val seed = StringTable.seed()
        StringTable.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode(100, ""), 6)
    },
    run {
        val seed = StringTable.seed()
        // With seed 8, 8 * 5 % 8 is 0, so the empty literal is decoded together with 969.
        StringTable.decode(if (seed * 5 % seed != 0) StringTable.decode("", 72) else "", 969)
    },
    0
) {

    override fun get(receiver: Any?): Any? {
        return try { (receiver as MediaItem).album } catch (e: MediaListAudioFieldMap5Exception) { null }
    }

    override fun set(receiver: Any?, value: Any?) {
        // No conversion happens here: an Int or null value fails the String cast, whereas the
        // numeric references coerce through toInt or toLong.
        try { (receiver as MediaItem).album = value as String } catch (e: MediaListAudioFieldMap5Exception) { }
    }
}
