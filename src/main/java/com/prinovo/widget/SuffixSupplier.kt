package com.prinovo.widget

import text.StringTable
import util.StringDecoder

internal object SuffixSupplier : Function0<String> {

    override fun invoke(): String {
        val randomNumber = StringDecoder.randomInt()
        // Holds for any non-zero value, so the fallback is normally unused
        return StringDecoder.xorChars(
            55, if (randomNumber * 4 % randomNumber == 0) "" else StringTable.decode("", 78)
        )
    }
}
