/*
 * Binds MediaItem.albumId to a property reference object; get returns it as Any? and set takes any
 * Number.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.MediaListAudioFieldMap6Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property name and signature are decoded from the string tables at runtime.
internal object AudioFieldLongRef6: MutablePropertyReference1Impl(
    MediaItem::class.java,
    run {
        val seed = StringDecoder.seed()
        StringDecoder.decode(81, if (seed * 3 % seed != 0) StringTable.decode("", 60) else "")
    },
    run {
        val seed = StringDecoder.seed()
        // With seed 2, 2 * 5 % 2 is 0, so the empty literal is chosen over the nested decode.
        StringDecoder.decode(34, if (seed * 5 % seed == 0) "" else StringDecoder.decode(92, ""))
    },
    0
) {

    override fun get(receiver: Any?): Any? {
        // On MediaListAudioFieldMap6Exception the read yields null; a receiver of another class
        // throws ClassCastException instead.
        return try { (receiver as MediaItem).albumId } catch (e: MediaListAudioFieldMap6Exception) { null }
    }

    override fun set(receiver: Any?, value: Any?) {
        try { (receiver as MediaItem).albumId = (value as Number).toLong() } catch (e: MediaListAudioFieldMap6Exception) { }
    }
}
