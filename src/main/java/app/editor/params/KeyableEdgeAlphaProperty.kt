/*
 * A property reference on KeyableEdgeDecoration that reads alpha. get fails with a cast error for
 * any other receiver type.
 */
package app.editor.params

import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

    internal object KeyableEdgeAlphaProperty : PropertyReference1Impl(KeyableEdgeDecoration::class.java, StringDecoder.decode(2891, ""), StringDecoder.decode(6, ""), 0 ) {
        override fun get(receiver : Any?) : Any? = (receiver as KeyableEdgeDecoration).alpha
    }
