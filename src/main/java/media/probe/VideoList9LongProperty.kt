/*
 * Wraps MediaItem's duration field as a mutable property reference, so it can be read and written
 * through untyped get and set. The constructor arguments divide by a nextInt result, so a zero
 * from it throws ArithmeticException when the object initialises.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.VideoListFieldMap9Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable

// Property reference to MediaItem's getDuration/setDuration; name and signature come from the string decoders.
private object VideoList9LongProperty : MutablePropertyReference1Impl(
        MediaItem::class.java,
        StringTable.nextInt().let { i ->
            StringTable.decode(if (i * 5 % i == 0) "" else StringTable.decode("", 49), 150)
        },
        StringTable.nextInt().let { i1 ->
            StringTable.decode(if (i1 * 4 % i1 != 0) StringTable.decode("", 30) else "", 154)
        },
        0
) {
    // A receiver of another type fails the cast, and that failure is not caught.
    override fun get(receiver: Any?): Any? = try {
        (receiver as MediaItem).duration
    } catch (e: VideoListFieldMap9Exception) {
        // Only VideoListFieldMap9Exception maps to null; other exceptions propagate.
        null
    }

    // Any Number is converted with toLong, so a Float 60.5 is stored as 60 and an Int widens
    // unchanged.
    override fun set(receiver: Any?, value: Any?) {
        // A caught failure is swallowed, so the write fails silently.
        try {
            (receiver as MediaItem).duration = (value as Number).toLong()
        } catch (e: VideoListFieldMap9Exception) {
        }
    }
}
