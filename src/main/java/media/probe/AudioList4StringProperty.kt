/*
 * Wraps MediaItem's displayName field as a mutable property reference, so it can be read and
 * written through untyped get and set. The constructor arguments divide by the result of nextInt,
 * so a zero from it throws ArithmeticException at object initialisation.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.AudioListFieldMap4Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import util.RandomUtils

// Property reference to MediaItem's getDisplayName/setDisplayName; name and signature come from the string decoders.
private object AudioList4StringProperty : MutablePropertyReference1Impl(
        MediaItem::class.java,
        RandomUtils.nextInt().let { i ->
            RandomUtils.decode(4, if (i * 2 % i != 0) RandomUtils.decode(116, "") else "")
        },
        RandomUtils.nextInt().let { i1 ->
            RandomUtils.decode(112, if (i1 * 4 % i1 == 0) "" else RandomUtils.decode(111, ""))
        },
        0
) {
    // A receiver of another type fails the cast, and that failure is not caught.
    override fun get(receiver: Any?): Any? = try {
        (receiver as MediaItem).displayName
    } catch (e: AudioListFieldMap4Exception) {
        // Only AudioListFieldMap4Exception maps to null; other exceptions propagate.
        null
    }

    // Only a non-null String is accepted; a null value or another type fails the cast.
    override fun set(receiver: Any?, value: Any?) {
        // A caught failure is swallowed, so the caller sees no error.
        try {
            (receiver as MediaItem).displayName = value as String
        } catch (e: AudioListFieldMap4Exception) {
        }
    }
}
