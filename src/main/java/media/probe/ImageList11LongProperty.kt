/*
 * Wraps MediaItem's size field as a mutable property reference, so it can be read and written
 * through untyped get and set. The constructor arguments divide by a nextInt result, so a zero
 * from it throws ArithmeticException when the object initialises.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.ImageListFieldMap11NullPointerException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable
import util.RandomUtils

// Property reference to MediaItem's getSize/setSize; name and signature come from the string decoders.
private object ImageList11LongProperty : MutablePropertyReference1Impl(
        MediaItem::class.java,
        RandomUtils.nextInt().let { i ->
            RandomUtils.decode(4, if (i * 2 % i != 0) RandomUtils.decode(51, "") else "")
        },
        RandomUtils.nextInt().let { i1 ->
            RandomUtils.decode(235, if (i1 * 3 % i1 != 0) StringTable.decode("", 1) else "")
        },
        0
) {
    // A receiver that is not a MediaItem fails the cast, and that failure is not caught.
    override fun get(receiver: Any?): Any? = try {
        (receiver as MediaItem).size
    } catch (e: ImageListFieldMap11NullPointerException) {
        // Only ImageListFieldMap11NullPointerException is turned into null; other exceptions
        // propagate.
        null
    }

    // Any Number is accepted and converted with toLong, so an Int 2048 becomes 2048L and a Float
    // 10.5 becomes 10.
    override fun set(receiver: Any?, value: Any?) {
        // A caught failure is swallowed without signalling the caller.
        try {
            (receiver as MediaItem).size = (value as Number).toLong()
        } catch (e: ImageListFieldMap11NullPointerException) {
        }
    }
}
