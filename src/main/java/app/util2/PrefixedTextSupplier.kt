/*
 * Acts as a function object that, on each invoke, returns a text from StringTable.xorChars with
 * key 551 followed by the stored text.
 */
package app.util2

import text.StringTable
import app.text.AltStringTable

class PrefixedTextSupplier(private val text: String): () -> String {
    override fun invoke(): String {
        val sb = StringBuilder()
        val parseInt = Integer.parseInt("0")
        var seed = 1
        val branch: Int
        val key: Int
        if (parseInt != 0) {
            branch = 14
            key = 1
        } else {
            key = 551
            branch = 6
        }
        val factor: Int
        val divisor: Int
        if (branch != 0) {
            // A fresh random seed is drawn on every call and decides which argument goes to
            // xorChars below.
            seed = StringTable.randomInt()
            factor = 4
            divisor = seed
        } else {
            factor = 1
            divisor = 1
        }
        return sb.append(
            StringTable.xorChars(
                key,
                if (seed * factor % divisor != 0) AltStringTable.lookup("", 116) else ""
            )
        ).append(text).toString()
    }
}
