/*
 * Wraps MediaItem's size field as a mutable property reference, so it can be read and written
 * through untyped get and set. The constructor arguments divide by the value from nextInt, so a
 * zero from it throws ArithmeticException when the object initialises.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.VideoListFieldMap10NullPointerException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable
import util.RandomUtils

// Property reference to MediaItem's getSize/setSize; name and signature come from the string decoders.
private object VideoList10LongProperty : MutablePropertyReference1Impl(
        MediaItem::class.java,
        StringTable.nextInt().let { i ->
            StringTable.decode(if (i * 4 % i == 0) "" else RandomUtils.decode(7, ""), 4)
        },
        StringTable.nextInt().let { i1 ->
            StringTable.decode(if (i1 * 3 % i1 == 0) "" else StringTable.decode("", 31), -23)
        },
        0
) {
    // A receiver that is not a MediaItem fails the cast, and that failure is not caught.
    override fun get(receiver: Any?): Any? = try {
        (receiver as MediaItem).size
    } catch (e: VideoListFieldMap10NullPointerException) {
        // Only VideoListFieldMap10NullPointerException is turned into null; other exceptions
        // propagate.
        null
    }

    // Any Number is accepted and converted with toLong, so a Double 7.8 is stored as 7 and an Int
    // widens unchanged.
    override fun set(receiver: Any?, value: Any?) {
        // A caught failure is swallowed, so the caller gets no error.
        try {
            (receiver as MediaItem).size = (value as Number).toLong()
        } catch (e: VideoListFieldMap10NullPointerException) {
        }
    }
}
