/*
 * Property reference object whose get returns the parameters of a KeyableVisualEffectRef; a
 * receiver of any other type makes the cast throw.
 */
package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import kotlin.jvm.internal.PropertyReference1Impl

internal object KeyableEffectParamsAltProperty : PropertyReference1Impl(KeyableVisualEffectRef::class.java, util.StringDecoder.h(171, ""), util.StringDecoder.h(3, ""), 0){
  override fun get(receiver: Any?): Any?{
    return (receiver as KeyableVisualEffectRef).parameters
  }
}
