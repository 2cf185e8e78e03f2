package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import util.StringDecoder
import kotlin.jvm.internal.PropertyReference1Impl
import strings.KeyedDecoder

/** Property reference to [SceneElement.stroke]; its name and JVM signature are decoded at runtime. */
internal object PaletteStrokeLens : PropertyReference1Impl(
    SceneElement::class.java,
    KeyedDecoder.seed().let { KeyedDecoder.decode(28, if (it * 4 % it == 0) "" else KeyedDecoder.decode(25, "")) },
    KeyedDecoder.seed().let { KeyedDecoder.decode(3, if (it * 2 % it != 0) StringDecoder.decode("", 92) else "") },
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SceneElement).stroke
}
