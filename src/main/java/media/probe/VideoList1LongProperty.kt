/*
 * Wraps MediaItem's id field as a mutable property reference, so it can be read and written
 * through untyped get and set. The constructor arguments divide by the result of nextInt, so a
 * zero from it throws ArithmeticException during object initialisation.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.VideoListFieldMap1Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import resources.strings.ResourceStrings
import text.StringTable
import util.RandomUtils

// Property reference to MediaItem's getId/setId; name and signature come from the string decoders.
private object VideoList1LongProperty : MutablePropertyReference1Impl(
        MediaItem::class.java,
        StringTable.nextInt().let { i ->
            StringTable.decode(
                    if (i * 3 % i == 0) "" else StringTable.decode(ResourceStrings.encodedText, 108),
                    -49
            )
        },
        StringTable.nextInt().let { i1 ->
            StringTable.decode(if (i1 * 2 % i1 == 0) "" else RandomUtils.decode(62, ""), 6)
        },
        0
) {
    // A receiver of another type fails the cast, and that failure is not caught.
    override fun get(receiver: Any?): Any? = try {
        (receiver as MediaItem).id
    } catch (e: VideoListFieldMap1Exception) {
        // Only VideoListFieldMap1Exception yields null; other exceptions propagate.
        null
    }

    // Any Number is converted with toLong, so a Double 42.9 is stored as 42 and an Int 42 as 42L;
    // a null value fails the cast.
    override fun set(receiver: Any?, value: Any?) {
        // A caught failure is swallowed, so the caller cannot tell the write failed.
        try {
            (receiver as MediaItem).id = (value as Number).toLong()
        } catch (e: VideoListFieldMap1Exception) {
        }
    }
}
