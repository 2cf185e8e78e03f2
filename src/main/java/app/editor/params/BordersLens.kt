package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import strings.KeyedDecoder

/** Property reference to [SceneElement.borders]; its name and JVM signature are decoded at runtime. */
internal object BordersLens : PropertyReference1Impl(
    SceneElement::class.java,
    KeyedDecoder.seed().let { KeyedDecoder.decode(13, if (it * 4 % it != 0) KeyedDecoder.decode(7, "") else "") },
    KeyedDecoder.seed().let { KeyedDecoder.decode(1, if (it * 5 % it != 0) KeyedDecoder.decode(45, "") else "") },
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SceneElement).borders
}
