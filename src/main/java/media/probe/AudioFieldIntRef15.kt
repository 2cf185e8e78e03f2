/*
 * Gives read and write access to MediaItem.isRingtone through a single property reference object
 * with untyped get and set.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.MediaListAudioFieldMap15NullPointerException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property name and signature are decoded from the string tables at runtime.
internal object AudioFieldIntRef15: MutablePropertyReference1Impl(
    MediaItem::class.java,
    run {
        val seed = StringTable.seed()
        /**
         * With seed 5, 5 * 5 % 5 is 0, so the inner decode is skipped and the empty literal is
         * used.
         */
        StringTable.decode(if (seed * 5 % seed != 0) StringTable.decode("", 41) else "", 325)
    },
    run {
        val seed = StringTable.seed()
        StringTable.decode(if (seed * 2 % seed == 0) "" else StringDecoder.decode(48, ""), 6)
    },
    0
) {

    override fun get(receiver: Any?): Any? {
        // Only the named exception is caught, giving null; any other failure, such as a receiver
        // of another class, propagates to the caller.
        return try { (receiver as MediaItem).isRingtone } catch (e: MediaListAudioFieldMap15NullPointerException) { null }
    }

    override fun set(receiver: Any?, value: Any?) {
        try { (receiver as MediaItem).isRingtone = (value as Number).toInt() } catch (e: MediaListAudioFieldMap15NullPointerException) { }
    }
}
