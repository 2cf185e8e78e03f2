/*
 * Wraps MediaItem's dateTaken field as a mutable property reference that reads and writes it
 * through untyped get and set. The constructor arguments use nextInt as a divisor, so a zero from
 * it throws ArithmeticException during object initialisation.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.ImageListFieldMap12NullPointerException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable

// Property reference to MediaItem's getDateTaken/setDateTaken; name and signature come from the string decoders.
private object ImageList12LongProperty : MutablePropertyReference1Impl(
        MediaItem::class.java,
        StringTable.nextInt().let { i ->
            StringTable.decode(if (i * 3 % i == 0) "" else StringTable.decode("", 84), 3)
        },
        StringTable.nextInt().let { i1 ->
            StringTable.decode(if (i1 * 4 % i1 != 0) StringTable.decode("", 16) else "", 5)
        },
        0
) {
    // A receiver of another type fails the cast, and that failure is not caught.
    override fun get(receiver: Any?): Any? = try {
        (receiver as MediaItem).dateTaken
    } catch (e: ImageListFieldMap12NullPointerException) {
        // Only ImageListFieldMap12NullPointerException maps to null; other exceptions propagate.
        null
    }

    // Any Number is converted with toLong, so a Double 99.99 is stored as 99.
    override fun set(receiver: Any?, value: Any?) {
        // A caught failure is dropped, so the caller cannot tell the write failed.
        try {
            (receiver as MediaItem).dateTaken = (value as Number).toLong()
        } catch (e: ImageListFieldMap12NullPointerException) {
        }
    }
}
