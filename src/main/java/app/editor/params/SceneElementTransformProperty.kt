/*
 * Describes the transform member of SceneElement as a reflective property reference and exposes
 * one shared INSTANCE. The name and signature strings given to PropertyReference1Impl come from
 * decode calls on literals, with a per-call remainder test choosing each literal.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`MoveTransformFragment$keyableSettings$7$NullPointerException`
import com.prinovo.app.motion.scene.SceneElement
import util.StringDecoder
import app.editor.params.StringDecoderAlt

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to the transform of a [SceneElement].
 */
internal class SceneElementTransformProperty : PropertyReference1Impl(
    SceneElement::class.java,
    StringDecoderAlt.randomInt().let { key -> StringDecoderAlt.xorChars(1833, if (key * 2 % key != 0) StringDecoderAlt.xorChars(21, "") else "") },
    StringDecoderAlt.randomInt().let { key -> StringDecoderAlt.xorChars(6, if (key * 4 % key == 0) "" else StringDecoder.decode("", 124)) },
    0
) {
    // INSTANCE is created once, when the companion is initialized, and is null only if
    // construction throws the caught exception type.
    companion object {
        @JvmField
        val INSTANCE: SceneElementTransformProperty? = try {
            SceneElementTransformProperty()
        } catch (e: `MoveTransformFragment$keyableSettings$7$NullPointerException`) {
            null
        }
    }

    // Casts the receiver to SceneElement and returns its transform. A receiver of another type
    // throws ClassCastException, while the caught exception type yields null.
    override fun get(receiver: Any?): Any? {
        try {
            return (receiver as SceneElement).transform
        } catch (e : `MoveTransformFragment$keyableSettings$7$NullPointerException`) {
            return null
        }
    }
}
