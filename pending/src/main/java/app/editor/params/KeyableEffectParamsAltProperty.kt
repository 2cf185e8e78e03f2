package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import kotlin.jvm.internal.PropertyReference1Impl

internal object KeyableEffectParamsAltProperty : PropertyReference1Impl(KeyableVisualEffectRef::class.java, uC.vdD.h(171, ""), uC.vdD.h(3, ""), 0){
  override fun get(receiver: Any?): Any?{
    return (receiver as KeyableVisualEffectRef).parameters
  }
}
