/*
 * A property reference on KeyableEdgeDecoration. Its get casts the receiver and returns its alpha,
 * the same value KeyableEdgeAlphaProperty reads.
 */
package app.editor.params

import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

    internal object KeyableAlphaProperty : PropertyReference1Impl(KeyableEdgeDecoration::class.java, StringDecoder.decode(10, ""), StringDecoder.decode(-38, ""), 0 ) {
        override fun get(receiver : Any?) : Any? = (receiver as KeyableEdgeDecoration).alpha
    }
