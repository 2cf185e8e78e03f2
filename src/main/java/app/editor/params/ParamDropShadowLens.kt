package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import util.StringDecoder
import kotlin.jvm.internal.PropertyReference1Impl
import strings.KeyedDecoder

/** Property reference to [SceneElement.dropShadow]; its name and JVM signature are decoded at runtime. */
internal object ParamDropShadowLens : PropertyReference1Impl(
    SceneElement::class.java,
    KeyedDecoder.seed().let { KeyedDecoder.decode(5, if (it * 3 % it != 0) StringDecoder.decode("", 98) else "") },
    KeyedDecoder.seed().let { KeyedDecoder.decode(82, if (it * 4 % it != 0) StringDecoder.decode("", 47) else "") },
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SceneElement).dropShadow
}
