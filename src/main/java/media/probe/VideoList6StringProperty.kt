/*
 * Wraps MediaItem's album field as a mutable property reference, so it can be read and written
 * through untyped get and set. The constructor arguments divide by the value from nextInt, so a
 * zero from it throws ArithmeticException at object initialisation.
 */
package media.probe

import com.prinovo.mediacore.mediainfo.VideoListFieldMap6Exception
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.StringTable
import util.RandomUtils

// Property reference to MediaItem's getAlbum/setAlbum; name and signature come from the string decoders.
private object VideoList6StringProperty : MutablePropertyReference1Impl(
        MediaItem::class.java,
        StringTable.nextInt().let { i ->
            StringTable.decode(if (i * 2 % i == 0) "" else RandomUtils.decode(92, ""), 125)
        },
        StringTable.nextInt().let { i1 ->
            StringTable.decode(if (i1 * 5 % i1 == 0) "" else RandomUtils.decode(103, ""), 3)
        },
        0
) {
    // A receiver of another type fails the cast, and that failure is not caught.
    override fun get(receiver: Any?): Any? = try {
        (receiver as MediaItem).album
    } catch (e: VideoListFieldMap6Exception) {
        // Only VideoListFieldMap6Exception becomes null; other exceptions propagate.
        null
    }

    // Only a non-null String is accepted; a null value or another type fails the cast.
    override fun set(receiver: Any?, value: Any?) {
        // A caught failure is swallowed, so the caller sees no error.
        try {
            (receiver as MediaItem).album = value as String
        } catch (e: VideoListFieldMap6Exception) {
        }
    }
}
