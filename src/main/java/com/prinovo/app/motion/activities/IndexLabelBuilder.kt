/*
 * Produces a label from two integers fixed at construction, each preceded by a decoded text piece,
 * so every call returns the same text.
 */
package com.prinovo.app.motion.activities

import util.StringDecoder

internal class IndexLabelBuilder(private val first: Int,private val second: Int) : () -> String {
    override fun invoke(): String {
        return buildString { append(StringDecoder.decode(121, StringDecoder.seed().let { if (it * 4 % it != 0) StringDecoder.decode(16, "") else "" }))
                                        append(first)
                                        append(StringDecoder.decode(41 * 59, StringDecoder.seed().let { if (it * 4 % it == 0) "" else StringDecoder.decode(85, "") }))
                                        append(second)
                                    }

    }
}
