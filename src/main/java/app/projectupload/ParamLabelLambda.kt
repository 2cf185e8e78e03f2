/*
 * Builds a label on demand from decoded table entries, the text, the number and the suffix.
 */
package app.projectupload

import kotlin.text.padStart
import text.StringTable

class ParamLabelLambda(private val text: String,private val number: Int, private val suffix: String) : Function0<String> {
    /**
     * The number is left-padded with spaces to four characters, so 7 becomes three spaces then 7.
     */
    override fun invoke(): String =
        StringBuilder()
            .append(StringTable.decode("", 118)).append(text)
            .append(StringTable.decode("", 5)).append(number.toString().padStart(4))
            .append(StringTable.decode("", 825)).append(suffix)
            .toString()
}
