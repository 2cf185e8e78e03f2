/*
 * Object form of a property reference to KeyableUserParameterValue.floatValue. get casts the
 * receiver, so any other type throws ClassCastException.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

internal object FloatValueProperty : PropertyReference1Impl(KeyableUserParameterValue::class.java, util.StringDecoder.h(133, ""), util.StringDecoder.h(192, ""), 0){
  override fun get(receiver: Any?): Any?{
    return (receiver as KeyableUserParameterValue).floatValue
  }
}
