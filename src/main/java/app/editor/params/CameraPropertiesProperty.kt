/*
 * Provides a singleton property reference on SceneElement, built from decoded name and signature
 * strings, whose getter reads the element's cameraProperties.
 */
package app.editor.params

import util.StringDecoder
import util.RandomUtils
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl

// Property name and JVM signature are decoded at runtime.
internal object CameraPropertiesProperty : PropertyReference1Impl(
    SceneElement::class.java,
    RandomUtils.key().let { i -> RandomUtils.decode(3, if (i * 3 % i != 0) StringDecoder.decode("", 56) else "") },
    RandomUtils.key().let { i -> RandomUtils.decode(4, if (i * 2 % i == 0) "" else StringDecoder.decode("", 78)) },
    0
) {
    // The cast is unchecked, so a receiver of any other type makes get throw instead of returning
    // a value.
    override fun get(receiver: Any?): Any? = (receiver as SceneElement).cameraProperties
}
