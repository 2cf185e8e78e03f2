/*
 * Property reference that reads the offset from a KeyableEdgeDecoration. OffsetTextWatcher ends
 * its read lens with it, after the adapter's border lens.
 */
package app.editor.params

import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable

internal object EdgeOffsetProperty :
    PropertyReference1Impl(
        KeyableEdgeDecoration::class.java,
        StringTable.randomInt().let { i ->
            StringTable.decode(if (i * 5 % i == 0) "" else StringTable.decode("", 72), -81)
        },
        StringTable.randomInt().let { i ->
            StringTable.decode(if (i * 5 % i == 0) "" else StringTable.decode("", 50), 3)
        },
        0
    ) {
        // The receiver is cast without a check, so a receiver of any other type throws
        // ClassCastException.
        override fun get(receiver: Any?): Any? {
            return (receiver as KeyableEdgeDecoration).offset
        }
    }
