/*
 * A property reference whose get casts its receiver to SceneElement and returns dropShadow. A
 * receiver that is not a SceneElement fails the cast.
 */
package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable

    internal object SceneDropShadowProperty : PropertyReference1Impl(SceneElement::class.java, StringTable.decode("", 3), StringTable.decode("", 25), 0 ) {
        override fun get(receiver : Any?) : Any? = (receiver as SceneElement).dropShadow
    }
