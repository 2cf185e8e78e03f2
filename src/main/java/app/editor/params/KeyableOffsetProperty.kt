/*
 * A property reference whose get casts the receiver to KeyableEdgeDecoration and returns its
 * offset, as OffsetPreviewProperty also does.
 */
package app.editor.params

import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable

    internal object KeyableOffsetProperty : PropertyReference1Impl(KeyableEdgeDecoration::class.java, StringTable.decode("", 34), StringTable.decode("", 5), 0 ) {
        override fun get(receiver : Any?) : Any? = (receiver as KeyableEdgeDecoration).offset
    }
