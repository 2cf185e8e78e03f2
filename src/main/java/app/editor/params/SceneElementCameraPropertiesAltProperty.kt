/*
 * Describes cameraProperties on SceneElement as a one-receiver property reference. Its name and
 * signature come from IndexedDecoder, and the flags are zero.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$keyableSettings$5$NullPointerException`
import com.prinovo.app.motion.scene.SceneElement
import indexedtext.IndexedDecoder
import kotlin.jvm.internal.PropertyReference1Impl

internal object SceneElementCameraPropertiesAltProperty : PropertyReference1Impl(
    SceneElement::class.java,
    run {
        val i = IndexedDecoder.seed()
        /**
         * With seed 4, 4*2 % 4 is 0, so key 64 decodes the empty string.
         */
        IndexedDecoder.decode(64, if (i * 2 % i == 0) "" else IndexedDecoder.decode(33, ""))
    },
    run {
        val i1 = IndexedDecoder.seed()
        val s1 = if (i1 * 2 % i1 != 0) IndexedDecoder.decode(78, "") else ""
        IndexedDecoder.decode(-54, s1)
    },
    0
) {
    override fun get(receiver: Any?): Any? {
        // Only the named exception yields null. A non-SceneElement receiver fails in the cast.
        return try { (receiver as SceneElement).cameraProperties } catch (e: `CameraOptionsFragment$keyableSettings$5$NullPointerException`) { null }
    }
}
