/*
 * A lambda that returns a label decoded by StringTable with 4, with a modulo test on the guard
 * picking the input text.
 */
package com.prinovo.app.motion.activities

import text.StringTable
import util.StringDecoder

internal val OnStopLabelProvider = {
    val guard = StringTable.guardValue()
    StringTable.decode(if (guard * 3 % guard == 0) "" else StringDecoder.decode(24, ""), 4)
}
