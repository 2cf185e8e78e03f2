/*
 * A lambda that returns a label decoded by StringTable with 3, with a modulo test on the guard
 * picking the input text.
 */
package com.prinovo.app.motion.activities

import text.StringTable
import util.StringDecoder

internal val OnDestroySecondLabelProvider = {
    val guard = StringTable.guardValue()
    StringTable.decode(if (guard * 2 % guard != 0) StringDecoder.decode(69, "") else "", 3)
}
