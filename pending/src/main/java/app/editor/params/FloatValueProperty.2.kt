package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

internal object FloatValueProperty : PropertyReference1Impl(KeyableUserParameterValue::class.java, uC.vdD.h(133, ""), uC.vdD.h(192, ""), 0){
  override fun get(receiver: Any?): Any?{
    return (receiver as KeyableUserParameterValue).floatValue
  }
}
