/*
 * Describes cameraProperties on SceneElement as a property reference, read the same way as the
 * other SceneElement references here. The name and signature are decoded, and the flags are zero.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$keyableSettings$7$NullPointerException`
import com.prinovo.app.motion.scene.SceneElement
import indexedtext.IndexedDecoder
import strings.KeyedDecoder
import kotlin.jvm.internal.PropertyReference1Impl

internal object SceneElementCameraPropertiesProperty : PropertyReference1Impl(
    SceneElement::class.java,
    run {
        val i = IndexedDecoder.seed()
        /**
         * With seed 6, 6*4 % 6 is 0, so key 423 decodes the empty string and KeyedDecoder is
         * skipped.
         */
        IndexedDecoder.decode(423, if (i * 4 % i == 0) "" else KeyedDecoder.decode("", 53))
    },
    run {
        val i1 = IndexedDecoder.seed()
        val s1 = if (i1 * 4 % i1 == 0) "" else IndexedDecoder.decode(21, "")
        IndexedDecoder.decode(127, s1)
    },
    0
) {
    override fun get(receiver: Any?): Any? {
        // This returns cameraProperties as-is. Exceptions of other types propagate.
        return try { (receiver as SceneElement).cameraProperties } catch (e: `CameraOptionsFragment$keyableSettings$7$NullPointerException`) { null }
    }
}
