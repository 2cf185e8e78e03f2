/*
 * Wraps MediaItem's width field as a mutable property reference that reads and writes it through
 * untyped get and set. The constructor arguments use nextInt as a divisor, so a zero from it
 * throws ArithmeticException when the object first initialises.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.VideoListFieldMap7Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable
import util.RandomUtils

// Property reference to MediaItem's getWidth/setWidth; name and signature come from the string decoders.
private object VideoList7IntProperty : MutablePropertyReference1Impl(
        MediaItem::class.java,
        StringTable.nextInt().let { i ->
            StringTable.decode(if (i * 4 % i != 0) StringTable.decode("", 124) else "", 210)
        },
        StringTable.nextInt().let { i1 ->
            StringTable.decode(if (i1 * 5 % i1 == 0) "" else RandomUtils.decode(101, ""), 5)
        },
        0
) {
    // A receiver that is not a MediaItem fails the cast, and that failure is not caught.
    override fun get(receiver: Any?): Any? = try {
        (receiver as MediaItem).width
    } catch (e: VideoListFieldMap7Exception) {
        // Only VideoListFieldMap7Exception yields null.
        null
    }

    // Any Number is narrowed with toInt, so 1920.6 is stored as 1920 and a Long 5000000000 wraps
    // to 705032704.
    override fun set(receiver: Any?, value: Any?) {
        // A caught failure is dropped without telling the caller.
        try {
            (receiver as MediaItem).width = (value as Number).toInt()
        } catch (e: VideoListFieldMap7Exception) {
        }
    }
}
