package app.path

import util.StringDecoder

/**
 * Formatter outputting two floats, each preceded by a decoded separator, followed by a space.
 * Takes two floats as parameters.
 */
internal class PairFloatFormatter(private val first: Float, private val second: Float) : () -> String {
    override operator fun invoke(): String =
            StringBuilder().apply {
                append(StringDecoder.decode(4, ""))

                append(first)

                append(StringDecoder.decode(5, ""))

                append(second)

                append(' ')
            }.toString()
}
