/*
 * Wraps MediaItem's mime field as a mutable property reference that reads and writes it through
 * untyped get and set. The constructor arguments use nextInt as a divisor, so a zero from it
 * throws ArithmeticException when the object initialises.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.VideoListFieldMap2Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import util.RandomUtils

// Property reference to MediaItem's getMime/setMime; name and signature come from the string decoders.
private object VideoList2StringProperty : MutablePropertyReference1Impl(
        MediaItem::class.java,
        RandomUtils.nextInt().let { i ->
            RandomUtils.decode(5, if (i * 2 % i != 0) RandomUtils.decode(31, "") else "")
        },
        RandomUtils.nextInt().let { i1 ->
            RandomUtils.decode(6, if (i1 * 5 % i1 == 0) "" else RandomUtils.decode(89, ""))
        },
        0
) {
    // A receiver that is not a MediaItem fails the cast, and that failure is not caught.
    override fun get(receiver: Any?): Any? = try {
        (receiver as MediaItem).mime
    } catch (e: VideoListFieldMap2Exception) {
        // Only VideoListFieldMap2Exception maps to null; other exceptions propagate.
        null
    }

    // The value must be a non-null String, or the cast fails.
    override fun set(receiver: Any?, value: Any?) {
        // A caught failure is dropped, so the write fails silently.
        try {
            (receiver as MediaItem).mime = value as String
        } catch (e: VideoListFieldMap2Exception) {
        }
    }
}
