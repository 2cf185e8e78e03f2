package com.prinovo.widget

import text.StringTable
import util.StringDecoder

internal object LabelSupplier : Function0<String> {

    override fun invoke(): String {
        val rand = StringDecoder.randomInt()
        // Holds for any non-zero value, so the fallback is normally unused
        val msg = if (rand * 5 % rand == 0) "" else StringTable.decode("", 102)
        return StringDecoder.xorChars(4, msg)
    }
}
