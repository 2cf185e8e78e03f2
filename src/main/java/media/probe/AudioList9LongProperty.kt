/*
 * Wraps MediaItem's duration field as a mutable property reference, so it can be read and written
 * through untyped get and set. The constructor arguments divide by the result of nextInt, so a
 * zero from it throws ArithmeticException at object initialisation.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.AudioListFieldMap9Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import util.RandomUtils

// Property reference to MediaItem's getDuration/setDuration; name and signature come from the string decoders.
private object AudioList9LongProperty : MutablePropertyReference1Impl(
        MediaItem::class.java,
        RandomUtils.nextInt().let { i ->
            RandomUtils.decode(118, if (i * 2 % i == 0) "" else RandomUtils.decode(48, ""))
        },
        RandomUtils.nextInt().let { i1 ->
            RandomUtils.decode(27, if (i1 * 2 % i1 != 0) RandomUtils.decode(85, "") else "")
        },
        0
) {
    // A receiver of another type fails the cast, and that failure is not caught.
    override fun get(receiver: Any?): Any? = try {
        (receiver as MediaItem).duration
    } catch (e: AudioListFieldMap9Exception) {
        // Only AudioListFieldMap9Exception maps to null.
        null
    }

    // Any Number is converted with toLong, so a Double 1500.9 is stored as 1500 and an Int widens
    // unchanged.
    override fun set(receiver: Any?, value: Any?) {
        // A caught failure is swallowed, and the caller is not told.
        try {
            (receiver as MediaItem).duration = (value as Number).toLong()
        } catch (e: AudioListFieldMap9Exception) {
        }
    }
}
