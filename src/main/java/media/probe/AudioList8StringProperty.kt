/*
 * Wraps MediaItem's composer field as a mutable property reference that reads and writes it
 * through untyped get and set. The constructor arguments use nextInt as a divisor, so a zero from
 * it throws ArithmeticException when the object first initialises.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.AudioListFieldMap8Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import util.RandomUtils

// Property reference to MediaItem's getComposer/setComposer; name and signature come from the string decoders.
private object AudioList8StringProperty : MutablePropertyReference1Impl(
        MediaItem::class.java,
        RandomUtils.nextInt().let { i ->
            RandomUtils.decode(-26, if (i * 4 % i == 0) "" else RandomUtils.decode(70, ""))
        },
        RandomUtils.nextInt().let { i1 ->
            RandomUtils.decode(3, if (i1 * 4 % i1 != 0) RandomUtils.decode(75, "") else "")
        },
        0
) {
    // A receiver that is not a MediaItem fails the cast, and that failure is not caught.
    override fun get(receiver: Any?): Any? = try {
        (receiver as MediaItem).composer
    } catch (e: AudioListFieldMap8Exception) {
        // Only AudioListFieldMap8Exception becomes null; other exceptions propagate.
        null
    }

    // The value must be a non-null String, or the cast fails.
    override fun set(receiver: Any?, value: Any?) {
        // A caught failure is dropped, so the write fails silently.
        try {
            (receiver as MediaItem).composer = value as String
        } catch (e: AudioListFieldMap8Exception) {
        }
    }
}
