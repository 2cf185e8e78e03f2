/*
 * Acts as a function object whose invoke appends to one StringBuilder, in order, a text from
 * StringTable.xorChars with key -17, the head, a second xorChars text and the tail. The random
 * values drawn on each call only pick the argument handed to xorChars.
 */
package app.util2

import text.StringTable

class TextPairSupplier(private val head: String, private val tail: String): () -> String {
    override fun invoke(): String {
        val sb = StringBuilder()
        var emptyText = ""
        val parseInt = Integer.parseInt("0")
        var seed = 1
        val branch: Int
        val key: Int
        if (parseInt != 0) {
            branch = 14
            key = 1
        } else {
            key = -17
            branch = 10
        }
        val first: Int
        val factor: Int
        val divisor: Int
        if (branch != 0) {
            first = StringTable.randomInt()
            factor = 2
            divisor = first
        } else {
            first = 1
            divisor = 1
            factor = 1
        }
        var str = StringTable.xorChars(
            key,
            if (first * factor % divisor == 0) "" else StringTable.xorChars(63, "")
        )
        val fallback: String
        val step: Int
        if (Integer.parseInt("0") != 0) {
            fallback = ""
            step = 4
        } else {
            sb.append(str)
            // str is reused: after the first text is appended it is set to head, so the append in
            // the next block adds head.
            str = head
            step = 15
            fallback = ""
        }
        val minuend: Int
        val subtrahend: Int
        if (step != 0) {
            sb.append(str)
            minuend = 26
            subtrahend = 50
        } else {
            minuend = 0
            subtrahend = 0
            emptyText = fallback
        }
        val secondDivisor: Int
        val secondKey: Int
        if (Integer.parseInt(emptyText) != 0) {
            secondDivisor = 1
            secondKey = 1
        } else {
            secondDivisor = StringTable.randomInt()
            // With minuend 26 and subtrahend 50, the key for the second text is -24.
            secondKey = minuend - subtrahend
            seed = secondDivisor
        }
        return sb.append(
            StringTable.xorChars(
                secondKey,
                if (seed * 4 % secondDivisor != 0) StringTable.xorChars(37, "") else ""
            )
        ).append(tail).toString()
    }
}
