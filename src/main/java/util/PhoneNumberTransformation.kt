/*
 * Formats raw phone digits for a Compose text field by putting the country code and a space in
 * front and splitting the digits into groups of three, three and the rest. filter builds the
 * displayed text and passes it to Compose with OffsetMapping, which moves the cursor and selection
 * between raw and displayed positions.
 */
package util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.prinovo.app.motion.activities.creatorprogram.OffsetMappingException

class PhoneNumberTransformation(private val countryCode: String) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val prefix = "$countryCode "
        val out = AnnotatedString.Builder()
        out.append(prefix)

        var index = 0
        text.forEachIndexed { _, char ->
            // Insert a space before the 4th and the 7th character
            if (index == 3 || index == 6) out.append(" ")
            out.append(char)
            index++
        }

        return TransformedText(out.toAnnotatedString(), OffsetMapping(prefix))
    }

    class OffsetMapping internal constructor(private val prefix: String) : androidx.compose.ui.text.input.OffsetMapping {
        override fun transformedToOriginal(offset: Int): Int = try {
            when {
                // Any position inside the prefix maps back to the start of the raw text.
                offset <= prefix.length -> 0
                offset <= prefix.length + 3 -> offset - prefix.length
                offset <= prefix.length + 7 -> offset - prefix.length - 1
                else -> offset - prefix.length - 2
            }
        } catch (e: OffsetMappingException) {
            0
        }

        override fun originalToTransformed(offset: Int): Int = try {
            when {
                // With prefix "+1 " (length 3), raw offset 5 falls after the first inserted space,
                // so it maps to 5 + 3 + 1 = 9.
                offset <= 3 -> offset + prefix.length
                offset <= 6 -> offset + prefix.length + 1
                else -> offset + prefix.length + 2
            }
        } catch (e: OffsetMappingException) {
            0
        }
    }

    companion object
}
