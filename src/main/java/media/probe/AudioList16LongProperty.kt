/*
 * Wraps MediaItem's dateAdded field as a mutable property reference, so callers can read and write
 * it through untyped get and set. The constructor arguments divide by a value from nextInt, so a
 * zero result throws ArithmeticException when the object initialises.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.AudioListFieldMap16NullPointerException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable
import util.RandomUtils

// Property reference to MediaItem's getDateAdded/setDateAdded; name and signature come from the string decoders.
private object AudioList16LongProperty : MutablePropertyReference1Impl(
        MediaItem::class.java,
        RandomUtils.nextInt().let { i ->
            RandomUtils.decode(95, if (i * 3 % i == 0) "" else StringTable.decode("", 21))
        },
        RandomUtils.nextInt().let { i1 ->
            RandomUtils.decode(37, if (i1 * 2 % i1 != 0) StringTable.decode("", 67) else "")
        },
        0
) {
    // A receiver of any other type fails the cast, and that failure is not caught.
    override fun get(receiver: Any?): Any? = try {
        (receiver as MediaItem).dateAdded
    } catch (e: AudioListFieldMap16NullPointerException) {
        // Only AudioListFieldMap16NullPointerException is turned into null.
        null
    }

    // Any Number is widened with toLong, so an Int 42 is stored as 42L and a Double 12.7 as 12.
    override fun set(receiver: Any?, value: Any?) {
        // A caught failure is dropped without telling the caller.
        try {
            (receiver as MediaItem).dateAdded = (value as Number).toLong()
        } catch (e: AudioListFieldMap16NullPointerException) {
        }
    }
}
