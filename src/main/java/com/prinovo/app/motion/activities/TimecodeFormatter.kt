/*
 * Builds a three-part text from three shared mutable integer references, putting decoded text
 * pieces before and between them.
 */
package com.prinovo.app.motion.activities

import kotlin.jvm.internal.Ref
import text.StringTable
import util.StringDecoder

/**
 * The refs are read on each invocation, not at construction, so each call reflects whatever values
 * the captured IntRef holders contain at that moment.
 */
internal class TimecodeFormatter(private val part1: Ref.IntRef,private val part2: Ref.IntRef,private val part3: Ref.IntRef) : () -> String {
    override fun invoke(): String {
        return buildString { append(StringTable.decode(StringTable.seed().let { if (it * 4 % it == 0) "" else StringTable.decode("", 122) }, 5))
                                        append(part1.element)
                                        append(StringTable.decode(StringTable.seed().let { if (it * 3 % it != 0) StringDecoder.decode(32, "") else "" }, -65))
                                        append(part2.element)
                                        append(StringTable.decode(StringTable.seed().let { if (it * 5 % it == 0) "" else StringTable.decode("", 35) }, 111))
                                        append(part3.element)
                                    }

    }
}
