/*
 * Wraps MediaItem's isMusic field as a mutable property reference, so callers can read and write
 * it through untyped get and set. If nextInt yields zero while the constructor arguments are
 * computed, the modulo throws ArithmeticException.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.AudioListFieldMap12NullPointerException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable
import util.RandomUtils

// Property reference to MediaItem's getIsMusic/setIsMusic; name and signature come from the string decoders.
private object AudioList12IntProperty : MutablePropertyReference1Impl(
        MediaItem::class.java,
        StringTable.nextInt().let { i ->
            StringTable.decode(if (i * 2 % i == 0) "" else RandomUtils.decode(59, ""), 2035)
        },
        StringTable.nextInt().let { i1 ->
            StringTable.decode(if (i1 * 4 % i1 == 0) "" else StringTable.decode("", 54), 75)
        },
        0
) {
    // A receiver that is not a MediaItem fails the cast, and that failure is not caught.
    override fun get(receiver: Any?): Any? = try {
        (receiver as MediaItem).isMusic
    } catch (e: AudioListFieldMap12NullPointerException) {
        // Only AudioListFieldMap12NullPointerException becomes null; other exceptions propagate.
        null
    }

    // Any Number is accepted and narrowed with toInt, so 3.9 is stored as 3.
    override fun set(receiver: Any?, value: Any?) {
        // A caught failure is swallowed, so the caller gets no signal that the write did not
        // happen.
        try {
            (receiver as MediaItem).isMusic = (value as Number).toInt()
        } catch (e: AudioListFieldMap12NullPointerException) {
        }
    }
}
