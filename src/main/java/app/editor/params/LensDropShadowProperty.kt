/*
 * A property reference on SceneElement whose get returns dropShadow, the same value
 * SceneDropShadowProperty and SceneDropShadowPropertyAlt read.
 */
package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

    internal object LensDropShadowProperty : PropertyReference1Impl(SceneElement::class.java, StringDecoder.decode(122, ""), StringDecoder.decode(-106, ""), 0 ) {
        override fun get(receiver : Any?) : Any? = (receiver as SceneElement).dropShadow
    }
