/*
 * Exposes the outline of a SceneElement through the KProperty1 interface. The name and signature
 * arguments are computed once, at object initialization, and passed to PropertyReference1Impl.
 */
package app.editor.params

import app.editor.params.StringDecoderAlt
import util.StringDecoder
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$deleteAllKeyframes$1$knotsLens$1$ParseException`
import com.prinovo.app.motion.scene.SceneElement

import kotlin.jvm.internal.PropertyReference1Impl

// Property name and signature are decoded at runtime.
internal object SelectedOutlineLens : PropertyReference1Impl(
    SceneElement::class.java,
    StringDecoderAlt.decode(4, StringDecoderAlt.opaqueValue().let { if (it * 5 % it != 0) StringDecoderAlt.decode(74, "") else "" }),
    StringDecoderAlt.decode(115, StringDecoderAlt.opaqueValue().let { if (it * 2 % it != 0) StringDecoder.decode("", 5) else "" }),
    0
) {
    // The cast requires a SceneElement receiver, and any other receiver throws. The caught
    // exception type is the only path to a null result.
    override fun get(receiver: Any?): Any? = try {
        (receiver as SceneElement).outline
    } catch (e: `EditPointsFragment$deleteAllKeyframes$1$knotsLens$1$ParseException`) { null }
}
