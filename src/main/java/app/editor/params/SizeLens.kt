/*
 * Singleton property reference that reads size from a KeyableEdgeDecoration, with its name and
 * signature decoded by KeyedDecoder at initialisation.
 */
package app.editor.params

import resources.strings.EncodedStrings
import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import util.StringDecoder
import kotlin.jvm.internal.PropertyReference1Impl
import strings.KeyedDecoder

/** Property reference to [KeyableEdgeDecoration.size]; its name and JVM signature are decoded at runtime. */
internal object SizeLens : PropertyReference1Impl(
    KeyableEdgeDecoration::class.java,
    KeyedDecoder.seed().let { KeyedDecoder.decode(44, if (it * 3 % it == 0) "" else StringDecoder.decode("", 107)) },
    KeyedDecoder.seed().let {
        // When it * 4 % it is 0, as for seed 5 (20 % 5), EncodedStrings.SIGNATURE_TEXT is decoded;
        // a zero seed throws ArithmeticException.
        KeyedDecoder.decode(71, if (it * 4 % it == 0) EncodedStrings.SIGNATURE_TEXT else KeyedDecoder.decode(7, ""))
    },
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as KeyableEdgeDecoration).size
}
