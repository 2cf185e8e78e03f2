/*
 * A property reference on SceneElement. Its get returns the receiver's dropShadow, the same value
 * LensDropShadowProperty gives for it.
 */
package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable

    internal object SceneDropShadowPropertyAlt : PropertyReference1Impl(SceneElement::class.java, StringTable.decode("", 63), StringTable.decode("", 5), 0 )
            {
        override fun get(receiver : Any?) : Any? = (receiver as SceneElement).dropShadow
    }
