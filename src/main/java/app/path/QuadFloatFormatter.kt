package app.path

import util.StringDecoder

/**
 * Formatter outputting two comma-separated pairs of values, each pair preceded by a decoded separator.
 * Takes four floats as parameters.
 */
internal class QuadFloatFormatter(private val first: Float, private val second: Float, private val third: Float, private val fourth: Float) : () -> String {
    override operator fun invoke(): String =
            StringBuilder().apply {
                append(StringDecoder.decode(4, ""))

                append(first)
                append(',')

                append(second)

                append(StringDecoder.decode(-42, ""))

                append(third)
                append(',')

                append(fourth)
            }.toString()
}
