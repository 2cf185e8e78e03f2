package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import util.StringDecoder
import kotlin.jvm.internal.PropertyReference1Impl
import strings.KeyedDecoder

/** Property reference to [SceneElement.stroke]; its name and JVM signature are decoded at runtime. */
internal object StrokeLens : PropertyReference1Impl(
    SceneElement::class.java,
    StringDecoder.seed().let { StringDecoder.decode(if (it * 3 % it != 0) KeyedDecoder.decode(121, "") else "", 49) },
    StringDecoder.seed().let { StringDecoder.decode(if (it * 3 % it != 0) StringDecoder.decode("", 106) else "", 987) },
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SceneElement).stroke
}
