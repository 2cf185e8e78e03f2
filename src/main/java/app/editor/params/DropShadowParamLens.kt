package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import util.StringDecoder
import kotlin.jvm.internal.PropertyReference1Impl

/** Property reference to [SceneElement.dropShadow]; its name and JVM signature are decoded at runtime. */
internal object DropShadowParamLens : PropertyReference1Impl(
    SceneElement::class.java,
    StringDecoder.seed().let { StringDecoder.decode(if (it * 2 % it != 0) StringDecoder.decode("", 70) else "", 101) },
    StringDecoder.seed().let { StringDecoder.decode(if (it * 5 % it == 0) "" else StringDecoder.decode("", 68), 27) },
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SceneElement).dropShadow
}
