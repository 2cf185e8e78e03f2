/*
 * A property reference on KeyableEdgeDecoration. Its get casts the receiver and returns offset,
 * the same result KeyableOffsetProperty gives.
 */
package app.editor.params

import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable

    internal object OffsetPreviewProperty : PropertyReference1Impl(KeyableEdgeDecoration::class.java,
    StringTable.decode("", 47), StringTable.decode("", -11), 0 ) {
        override fun get(receiver : Any?) : Any? = (receiver as KeyableEdgeDecoration).offset
    }
