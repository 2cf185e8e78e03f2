/*
 * Exposes the outline of a SceneElement as a singleton KProperty1. Its name and signature
 * arguments are built once, at object initialization, and are passed with flags 0.
 */
package app.editor.params

import app.editor.params.StringDecoderAlt
import util.StringDecoder
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$deleteCtrlPoint$knotLens$1$ArrayOutOfBoundsException`
import com.prinovo.app.motion.scene.SceneElement

import kotlin.jvm.internal.PropertyReference1Impl

// Property name and signature are decoded at runtime.
internal object OutlineLens5 : PropertyReference1Impl(
    SceneElement::class.java,
    StringDecoder.decode(StringDecoder.opaqueValue().let { if (it * 2 % it != 0) StringDecoderAlt.decode(121, "") else "" }, 58),
    StringDecoder.decode(StringDecoder.opaqueValue().let { if (it * 4 % it == 0) "" else StringDecoderAlt.decode(88, "") }, -23),
    0
) {
    // The receiver must be a SceneElement, or the cast throws. Only the caught exception type is
    // mapped to null.
    override fun get(receiver: Any?): Any? = try {
        (receiver as SceneElement).outline
    } catch (e: `EditPointsFragment$deleteCtrlPoint$knotLens$1$ArrayOutOfBoundsException`) { null }
}
