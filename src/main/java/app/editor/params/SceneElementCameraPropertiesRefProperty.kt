/*
 * Describes cameraProperties on SceneElement as a one-receiver property reference. The name and
 * signature are decoded by IndexedDecoder, and the flags are zero.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$keyableSettings$1$NullPointerException`
import com.prinovo.app.motion.scene.SceneElement
import indexedtext.IndexedDecoder
import kotlin.jvm.internal.PropertyReference1Impl

internal object SceneElementCameraPropertiesRefProperty : PropertyReference1Impl(
    SceneElement::class.java,
    run {
        val i = IndexedDecoder.seed()
        IndexedDecoder.decode(77, if (i * 3 % i == 0) "" else IndexedDecoder.decode(18, ""))
    },
    run {
        val i1 = IndexedDecoder.seed()
        val s1 = if (i1 * 2 % i1 == 0) "" else IndexedDecoder.decode(93, "")
        // With seed 9, 9*2 % 9 is 0, so key 18 decodes the empty string and the inner key-93 call
        // never runs.
        IndexedDecoder.decode(18, s1)
    },
    0
) {
    override fun get(receiver: Any?): Any? {
        // Only this exception type maps to null. A null or wrong-typed receiver throws from the
        // cast.
        return try { (receiver as SceneElement).cameraProperties } catch (e: `CameraOptionsFragment$keyableSettings$1$NullPointerException`) { null }
    }
}
