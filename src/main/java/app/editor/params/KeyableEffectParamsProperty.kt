/*
 * Property reference object whose get casts its receiver to KeyableVisualEffectRef and returns its
 * parameters, throwing for any other receiver type.
 */
package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import kotlin.jvm.internal.PropertyReference1Impl

internal object KeyableEffectParamsProperty : PropertyReference1Impl(KeyableVisualEffectRef::class.java, util.StringDecoder.h("", 231), util.StringDecoder.h("", 5), 0){
  override fun get(receiver: Any?): Any?{
    return (receiver as KeyableVisualEffectRef).parameters
  }
}
