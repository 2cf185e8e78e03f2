/*
 * Builds a debug label from a decoded prefix and the int value of one parameter-map entry; if that
 * entry is missing, "null" is appended.
 */
package texture.cache

import com.prinovo.app.motion.scene.userparam.UserParameterValue
import util.StringDecoder

internal class IterParamLabel(
    private val parameters: Map<String, UserParameterValue>,
) : () -> String {

    override fun invoke(): String =
        buildString {
            append(StringDecoder.RandomUtils.xorChars(209, ""))
            append(parameters[StringDecoder.RandomUtils.xorChars(325, "")]?.intValue)
        }
}
