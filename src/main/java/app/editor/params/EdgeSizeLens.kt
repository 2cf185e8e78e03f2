/*
 * Singleton property reference that reads size from a KeyableEdgeDecoration; KeyedDecoder produces
 * its name and signature strings once, when the object is initialised.
 */
package app.editor.params

import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import util.StringDecoder
import kotlin.jvm.internal.PropertyReference1Impl
import strings.KeyedDecoder

/** Property reference to [KeyableEdgeDecoration.size]; its name and JVM signature are decoded at runtime. */
internal object EdgeSizeLens : PropertyReference1Impl(
    KeyableEdgeDecoration::class.java,
    KeyedDecoder.seed().let { KeyedDecoder.decode(6, if (it * 5 % it == 0) "" else StringDecoder.decode("", 92)) },
    KeyedDecoder.seed().let { KeyedDecoder.decode(351, if (it * 2 % it == 0) "" else KeyedDecoder.decode(39, "")) },
    0
) {
    // Casts without checking, so a receiver of any other type throws ClassCastException.
    override fun get(receiver: Any?): Any? = (receiver as KeyableEdgeDecoration).size
}
