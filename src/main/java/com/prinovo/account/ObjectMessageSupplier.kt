/*
 * Builds a string from a decoded label, the given text, a second decoded label and value, in that
 * order. Both labels come from AccountStrings.Decoder.decode, which is applied to a starting
 * string and a key.
 */
package com.prinovo.account

class ObjectMessageSupplier(private val text: String, private val value: Any?) : () -> String {

    // Joins decoded fragments with the text and the value.
    override fun invoke(): String {
        val builder = StringBuilder()
        val flag = Integer.parseInt("0")
        var seed = 1
        val headSeed: Int
        val headDivisor: Int
        val headFactor: Int
        if (flag != 0) {
            headSeed = 1
            headDivisor = 1
            headFactor = 1
        } else {
            headSeed = AccountStrings.Decoder.seed()
            headFactor = 2
            headDivisor = headSeed
        }
        // For a seed such as 4, 4 * 2 % 4 is 0, so label starts empty before it is decoded with
        // key 74.
        var label = if (headSeed * headFactor % headDivisor != 0) AccountStrings.Decoder.decode("", 96) else ""
        val step: Int
        var state: String
        if (Integer.parseInt("0") != 0) {
            step = 7
            state = ""
        } else {
            label = AccountStrings.Decoder.decode(label, 74)
            step = 3
            state = ""
        }
        val self: ObjectMessageSupplier?
        if (step != 0) {
            builder.append(label)
            self = this
            state = ""
        } else {
            self = null
        }
        if (Integer.parseInt(state) == 0) {
            // Reads text through self, which the branch above sets to this.
            builder.append(self!!.text)
            seed = AccountStrings.Decoder.seed()
        }
        val valueLabel = if (seed * 2 % seed == 0) "" else AccountStrings.Decoder.decode("", 85)
        // Because parseInt("0") is 0, the second label is decoded with key 1225. value is appended
        // via String.valueOf, so a null value appears as "null".
        return builder.append(if (Integer.parseInt("0") == 0) AccountStrings.Decoder.decode(valueLabel, 1225) else valueLabel)
            .append(value)
            .toString()
    }
}
