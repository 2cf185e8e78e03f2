/*
 * A reflective property reference to a KeyableEdgeDecoration's color, so property paths can take
 * it as a step.
 */
package app.editor.params

import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

internal object EdgeDecorationColorProperty : PropertyReference1Impl
    (KeyableEdgeDecoration::class.java, StringDecoder.decode(62, ""), StringDecoder.decode(-12, ""), 0) {

    // Any receiver that is not a KeyableEdgeDecoration makes this cast throw.
    override fun get(receiver: Any?): Any? = (receiver as KeyableEdgeDecoration).color
}
