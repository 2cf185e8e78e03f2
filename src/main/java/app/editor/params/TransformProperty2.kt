/*
 * Defines a singleton property reference on SceneElement, built from decoded name and signature
 * strings, whose getter returns the element's transform.
 */
package app.editor.params

import util.StringDecoder
import util.RandomUtils
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl

// Property name and JVM signature are decoded at runtime.
internal object TransformProperty2 : PropertyReference1Impl(
    SceneElement::class.java,
    StringDecoder.key().let { i -> StringDecoder.decode(if (i * 4 % i == 0) "" else RandomUtils.decode(102, ""), 5) },
    StringDecoder.key().let { i -> StringDecoder.decode(if (i * 5 % i != 0) StringDecoder.decode("", 124) else "", 3) },
    0
) {
    // Same getter as TransformValueProperty; a receiver of any other type makes the cast throw.
    override fun get(receiver: Any?): Any? = (receiver as SceneElement).transform
}
