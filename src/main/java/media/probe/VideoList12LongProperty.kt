/*
 * Wraps MediaItem's dateAdded field as a mutable property reference, so it can be read and written
 * through untyped get and set. The constructor arguments divide by a nextInt result, so a zero
 * from it throws ArithmeticException at object initialisation.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.VideoListFieldMap12NullPointerException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import util.RandomUtils

// Property reference to MediaItem's getDateAdded/setDateAdded; name and signature come from the string decoders.
private object VideoList12LongProperty : MutablePropertyReference1Impl(
        MediaItem::class.java,
        RandomUtils.nextInt().let { i ->
            RandomUtils.decode(6, if (i * 2 % i != 0) RandomUtils.decode(82, "") else "")
        },
        RandomUtils.nextInt().let { i1 ->
            RandomUtils.decode(11, if (i1 * 5 % i1 != 0) RandomUtils.decode(89, "") else "")
        },
        0
) {
    // A receiver of another type fails the cast, and that failure is not caught.
    override fun get(receiver: Any?): Any? = try {
        (receiver as MediaItem).dateAdded
    } catch (e: VideoListFieldMap12NullPointerException) {
        // Only VideoListFieldMap12NullPointerException maps to null; other exceptions propagate.
        null
    }

    // Any Number is converted with toLong, so an Int 1000 becomes 1000L and a Double 3.5 becomes
    // 3.
    override fun set(receiver: Any?, value: Any?) {
        // A caught failure is dropped without notice to the caller.
        try {
            (receiver as MediaItem).dateAdded = (value as Number).toLong()
        } catch (e: VideoListFieldMap12NullPointerException) {
        }
    }
}
