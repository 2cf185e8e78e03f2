/*
 * Property reference object reading parameters from a KeyableVisualEffectRef receiver; passing any
 * other kind of receiver makes the cast in get throw.
 */
package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import kotlin.jvm.internal.PropertyReference1Impl

internal object KeyableEffectParamsFourthProperty : PropertyReference1Impl(KeyableVisualEffectRef::class.java, util.StringDecoder.h(4, ""), util.StringDecoder.h(171, ""), 0){
  override fun get(receiver: Any?): Any?{
    return (receiver as KeyableVisualEffectRef).parameters
  }
}
