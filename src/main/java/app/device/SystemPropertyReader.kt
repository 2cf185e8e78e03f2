package app.device

import util.StringDecoder
import java.io.IOException
import java.io.InputStreamReader

object SystemPropertyReader {
    private val propertyCache = mutableMapOf<String, String>()

    fun getSystemProperty(property: String): String {
        return propertyCache.getOrPut(property) {
            try {
                val process = Runtime.getRuntime().exec(StringDecoder.decode("", 177) + property)
                InputStreamReader(process.inputStream, Charsets.UTF_8).use { it.readText() }.trim(' ', '\t', '\n', '\r')
            } catch (e: IOException) {
                ""
            } catch (e: IllegalArgumentException) {
                // The command is a hidden text that reads empty here, and an empty command is refused.
                ""
            }
        }
    }
}
