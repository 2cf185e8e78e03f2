package util.common

import com.dormevan.core.extensions.StringParseException
import util.StringDecoder

/**
 * Returns the first match of the decoded pattern in the trimmed string, or null if nothing matches
 * or StringParseException is thrown.
 */
fun String.findFirstMatch(): String? {
    return try {
        Regex(StringDecoder.decode(319, "")).find(trim())?.value
    } catch (error: StringParseException) {
        null
    }
}
