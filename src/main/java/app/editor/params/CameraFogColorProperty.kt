/*
 * Describes fogColor on CameraProperties as a one-receiver property reference. Its name and
 * signature are produced by IndexedDecoder, and the flags are zero.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$keyableLensForParam$8$Exception`
import com.prinovo.app.motion.scene.CameraProperties
import indexedtext.IndexedDecoder
import strings.KeyedDecoder
import kotlin.jvm.internal.PropertyReference1Impl

internal object CameraFogColorProperty : PropertyReference1Impl(
    CameraProperties::class.java,
    run {
        val i = IndexedDecoder.seed()
        /**
         * IndexedDecoder.decode takes the number first and the string second, the reverse of
         * KeyedDecoder.decode. For seed 2, 2*5 % 2 is 0, so key 50 decodes the empty string.
         */
        IndexedDecoder.decode(50, if (i * 5 % i != 0) IndexedDecoder.decode(46, "") else "")
    },
    run {
        val i1 = IndexedDecoder.seed()
        val s1 = if (i1 * 2 % i1 != 0) KeyedDecoder.decode("", 118) else ""
        IndexedDecoder.decode(3, s1)
    },
    0
) {
    override fun get(receiver: Any?): Any? {
        // A cast failure is not the caught type and propagates rather than returning null.
        return try { (receiver as CameraProperties).fogColor } catch (e: `CameraOptionsFragment$keyableLensForParam$8$Exception`) { null }
    }
}
