/*
 * Describes cameraProperties on SceneElement as a one-receiver property reference. Its name and
 * signature come from decoded strings, and the flags are zero.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$keyableSettings$3$NullPointerException`
import com.prinovo.app.motion.scene.SceneElement
import indexedtext.IndexedDecoder
import strings.KeyedDecoder
import kotlin.jvm.internal.PropertyReference1Impl

internal object SceneElementCameraPropertiesThirdProperty : PropertyReference1Impl(
    SceneElement::class.java,
    run {
        val i = IndexedDecoder.seed()
        /**
         * With seed 2, 2*5 % 2 is 0, so key 6 decodes the empty string.
         */
        IndexedDecoder.decode(6, if (i * 5 % i == 0) "" else KeyedDecoder.decode("", 30))
    },
    run {
        val i1 = IndexedDecoder.seed()
        val s1 = if (i1 * 3 % i1 != 0) IndexedDecoder.decode(28, "") else ""
        // With seed 2, 2*3 % 2 is 0, so the signature is key 121 applied to the empty string.
        IndexedDecoder.decode(121, s1)
    },
    0
) {
    override fun get(receiver: Any?): Any? {
        // This catches only the named exception, and returns null in that case.
        return try { (receiver as SceneElement).cameraProperties } catch (e: `CameraOptionsFragment$keyableSettings$3$NullPointerException`) { null }
    }
}
