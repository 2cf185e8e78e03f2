/*
 * Renders six floats into one string and decodes its separator pieces through StringDecoder on
 * every invocation.
 */
package app.path

import util.StringDecoder

/**
 * Formatter outputting three pairs of values, each pair preceded by a decoded separator.
 * Takes six floats as parameters.
 */
internal class SixFloatFormatter(private val first: Float, private val second: Float,
                        private val third: Float, private val fourth: Float,
                        private val fifth: Float, private val sixth: Float) : () -> String {
    /**
     * Rebuilt on each call, and no result is cached.
     */
    override operator fun invoke(): String =
            StringBuilder().apply {
                append(StringDecoder.decode(17, ""))

                append(first)
                append(',')

                append(second)

                append(StringDecoder.decode(63, ""))

                append(third)
                append(',')

                append(fourth)

                // The fifth and sixth values are joined by a space instead of a comma, and a
                // trailing space ends the string.
                append(StringDecoder.decode(4, ""))

                append(fifth)
                append(' ')

                append(sixth)

                append(' ')
            }.toString()
}
