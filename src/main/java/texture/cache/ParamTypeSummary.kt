/*
 * Builds a one-line debug summary: a decoded prefix, every parameter as key=value joined by a
 * decoded separator, then another decoded label and the effect's iterParam. Nothing is built until
 * invoke runs.
 */
package texture.cache

import com.prinovo.app.motion.scene.userparam.UserParameterValue

import cipher.TextCipher
internal class ParamTypeSummary(
    private val parameters: Map<String, UserParameterValue>,
    private val effectPass: VisualEffectPass,
) : () -> String {

    override fun invoke(): String =
        buildString {
            append(TextCipher.Decoder.decode("", 115))
            append(
                parameters.map { (key, value) -> "$key=$value" }
                    .joinToString(TextCipher.Decoder.decode("", 5))
            )
            append(TextCipher.Decoder.decode("", 45))
            append(effectPass.visualEffect.iterParam)
        }
}
