/*
 * A property reference whose get casts the receiver to KeyableEdgeDecoration and returns its size.
 * Any other receiver fails the cast.
 */
package app.editor.params

import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable

    internal object KeyableSizeProperty : PropertyReference1Impl(KeyableEdgeDecoration::class.java, StringTable.decode("", 20), StringTable.decode("", 1023), 0) {
        override fun get(receiver : Any?) : Any? = (receiver as KeyableEdgeDecoration).size
    }
