package com.prinovo.widget

import text.StringTable

internal object PrefixSupplier : Function0<String> {

    override fun invoke(): String {
        val rand = StringTable.randomInt()
        // Holds for any non-zero value, so the fallback is normally unused
        return StringTable.decode(if (rand * 2 % rand == 0) "" else StringTable.decode("", 114), 4)
    }
}
