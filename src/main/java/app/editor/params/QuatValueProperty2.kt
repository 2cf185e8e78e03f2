/*
 * Property reference object whose get returns quatValue from a KeyableUserParameterValue receiver;
 * a receiver of another type makes the cast throw.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

internal object QuatValueProperty2 : PropertyReference1Impl(KeyableUserParameterValue::class.java, util.StringDecoder.h(6, ""), util.StringDecoder.h(47, ""), 0){
  override fun get(receiver: Any?): Any?{
    return (receiver as KeyableUserParameterValue).quatValue
  }
}
