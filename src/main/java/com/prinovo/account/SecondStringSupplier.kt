/*
 * Returns AccountStrings.Decoder's decoding, with code 169, of an input that stays empty whenever
 * key * 4 is a multiple of the key.
 */
package com.prinovo.account

import util.StringDecoder

internal object SecondStringSupplier : () -> String {
    override fun invoke(): String {
        val key = AccountStrings.Decoder.key()
        return AccountStrings.Decoder.decode(
            if (key * 4 % key != 0) StringDecoder.decode(108, "") else "",
            169
        )
    }
}
