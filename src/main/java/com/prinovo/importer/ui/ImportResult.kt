/*
 * Sealed result with two content-compared cases: ImportRange holds an optional id and an optional
 * integer pair, and ImportNotice holds a message and a private single-import flag. Equality and
 * hashing use every field, and toString wraps the fields in strings from RandomUtils.xorChars.
 */
package com.prinovo.importer.ui

import util.RandomUtils

sealed class ImportResult {
    class ImportRange(val id: String?, val range: Pair<Int, Int>?) : ImportResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return try {
                if (other !is ImportRange) return false

                val otherRange = other

                if (id != otherRange.id) return false

                range == otherRange.range

            } catch (e: ImportAction.IOException) {
                false
            }
        }

        override fun hashCode(): Int {
            // Null fields count as 0, so an id and range that are both null hash to 0; the same
            // two fields drive equals, keeping both consistent.
            var result = id?.hashCode() ?: 0
            result = 31 * result + (range?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            val prefixSeed = RandomUtils.seed()
            val prefix = RandomUtils.xorChars(54, if (prefixSeed * 2 % prefixSeed == 0) "" else RandomUtils.xorChars(87, ""))
            val separatorSeed = RandomUtils.seed()
            val separator = RandomUtils.xorChars(-68, if (separatorSeed * 3 % separatorSeed == 0) "" else RandomUtils.xorChars(112, ""))
            // Prefix and separator are recomputed on every call, then wrapped around id and range,
            // ending with a closing parenthesis.
            return "${prefix}${id}${separator}${range})"
        }
    }

    class ImportNotice(val message: String, private val singleImport: Boolean) : ImportResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImportNotice) return false

            val notice = other

            if (message != notice.message) return false
            // singleImport is private, yet it can be read here because Kotlin privacy applies per
            // class, not per instance.
            if (singleImport != notice.singleImport) return false

            return true
        }

        override fun hashCode(): Int {
            var result = message.hashCode()
            // Example: a message hash of 10 with singleImport true gives 31*10+1 = 311.
            result = 31 * result + if (singleImport) 1 else 0
            return result
        }

        override fun toString(): String {
            val prefixSeed = RandomUtils.seed()
            val prefix = RandomUtils.xorChars(2537, if (prefixSeed * 4 % prefixSeed != 0) RandomUtils.xorChars(18, "") else "")
            val separatorSeed = RandomUtils.seed()
            val separator = RandomUtils.xorChars(69, if (separatorSeed * 2 % separatorSeed != 0) RandomUtils.xorChars(91, "") else "")
            return "${prefix}${message}${separator}${singleImport})"
        }
    }
}
