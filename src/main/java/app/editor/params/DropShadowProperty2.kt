/*
 * Property reference that reads dropShadow from a SceneElement, for use as a step in a
 * PropertyPath lens, like the offset references.
 */
package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

internal object DropShadowProperty2 :
    PropertyReference1Impl(
        SceneElement::class.java,
        StringDecoder.randomInt().let { i ->
            StringDecoder.decode(4, if (i * 4 % i != 0) StringTable.decode("", 84) else "")
        },
        StringDecoder.randomInt().let { i ->
            StringDecoder.decode(13, if (i * 5 % i != 0) StringTable.decode("", 37) else "")
        },
        0
    ) {
        // The receiver is cast without a check, so any non-SceneElement receiver throws
        // ClassCastException.
        override fun get(receiver: Any?): Any? {
            return (receiver as SceneElement).dropShadow
        }
    }
