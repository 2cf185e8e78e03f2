package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import util.StringDecoder
import kotlin.jvm.internal.PropertyReference1Impl
import strings.KeyedDecoder

/** Property reference to [SceneElement.dropShadow]; its name and JVM signature are decoded at runtime. */
internal object DropShadowLens : PropertyReference1Impl(
    SceneElement::class.java,
    StringDecoder.seed().let { StringDecoder.decode(if (it * 2 % it == 0) "" else StringDecoder.decode("", 69), 34) },
    StringDecoder.seed().let { StringDecoder.decode(if (it * 3 % it != 0) KeyedDecoder.decode(52, "") else "", 6) },
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SceneElement).dropShadow
}
