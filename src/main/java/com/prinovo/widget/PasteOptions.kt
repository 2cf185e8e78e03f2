/*
 * Value holder for a set of preset paste options. Equality and hash follow the set alone, and
 * toString prints a runtime-decoded prefix, the set, and a closing parenthesis.
 */
package com.prinovo.widget

import util.StringDecoder

class PasteOptions(val pasteOptions: Set<PresetOption>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PasteOptions) return false

        var b: PasteOptions? = null
        // Parsing "0" yields 0, so this compares this set with other's set; b is assigned before
        // b!! is read.
        if (if (Integer.parseInt("0") != 0) {
                null
            } else {
                b = other
                pasteOptions
            } != b!!.pasteOptions) return false

        return true
    }

    override fun hashCode(): Int {
        return try {
            pasteOptions.hashCode()
        } catch (e: `PasteStyleOptions$IOException`) {
            0
        }
    }

    override fun toString(): String {
        val builder = StringBuilder()
        var constant = 1
        var factor = 1
        var divisor = 1
        if (Integer.parseInt("0") == 0) {
            constant = StringDecoder.seed()
            factor = 3
            divisor = constant
        }
        // The label prefix is decoded at runtime.
        var s = if (constant * factor % divisor != 0) StringDecoder.decode("", 72) else ""
        var step = 7
        // Parsing "0" yields 0, so s is decoded with -4 and step becomes 15, which makes both the
        // prefix and the set get appended.
        if (Integer.parseInt("0") == 0) {
            s = StringDecoder.decode(s, -4)
            step = 15
        }
        var set: Set<PresetOption>? = null
        if (step != 0) {
            builder.append(s)
            set = pasteOptions
        }
        return builder.append(set).append(')').toString()
    }
}
