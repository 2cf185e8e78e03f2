/*
 * Wraps MediaItem's mime field as a mutable property reference that reads and writes it through
 * untyped get and set. The constructor arguments use nextInt as a divisor, so a zero from it
 * throws ArithmeticException when the object initialises.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.AudioListFieldMap2Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import util.RandomUtils

// Property reference to MediaItem's getMime/setMime; name and signature come from the string decoders.
private object AudioList2StringProperty : MutablePropertyReference1Impl(
        MediaItem::class.java,
        RandomUtils.nextInt().let { i ->
            RandomUtils.decode(2491, if (i * 3 % i == 0) "" else RandomUtils.decode(81, ""))
        },
        RandomUtils.nextInt().let { i1 ->
            RandomUtils.decode(6, if (i1 * 3 % i1 == 0) "" else RandomUtils.decode(101, ""))
        },
        0
) {
    // A receiver that is not a MediaItem fails the cast, and that failure is not caught.
    override fun get(receiver: Any?): Any? = try {
        (receiver as MediaItem).mime
    } catch (e: AudioListFieldMap2Exception) {
        // Only AudioListFieldMap2Exception yields null; other exceptions propagate.
        null
    }

    // The value must be a String; a null value or another type fails the cast.
    override fun set(receiver: Any?, value: Any?) {
        // Exceptions of the listed type are swallowed, so a failed write is silent.
        try {
            (receiver as MediaItem).mime = value as String
        } catch (e: AudioListFieldMap2Exception) {
        }
    }
}
