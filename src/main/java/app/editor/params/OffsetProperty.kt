/*
 * Property reference that reads the offset from a KeyableEdgeDecoration. ApplyOffsetToElement uses
 * it for both the return type and the final step of its write lens.
 */
package app.editor.params

import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

internal object OffsetProperty :
    PropertyReference1Impl(
        KeyableEdgeDecoration::class.java,
        StringDecoder.randomInt().let { i ->
            StringDecoder.decode(135, if (i * 2 % i == 0) "" else StringDecoder.decode(91, ""))
        },
        StringDecoder.randomInt().let { i ->
            StringDecoder.decode(39, if (i * 3 % i == 0) "" else StringDecoder.decode(102, ""))
        },
        0
    ) {
        // The receiver is cast without a check, so a receiver of any other type throws
        // ClassCastException.
        override fun get(receiver: Any?): Any? {
            return (receiver as KeyableEdgeDecoration).offset
        }
    }
