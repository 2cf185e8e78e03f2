/*
 * Returns AccountStrings.Decoder's decoding, with code 3, of an input that stays empty whenever
 * key * 2 is a multiple of the key.
 */
package com.prinovo.account

internal object ConstantStringSupplier : () -> String {
    override fun invoke(): String {
        val key = AccountStrings.Decoder.key()
        return AccountStrings.Decoder.decode(
            if (key * 2 % key != 0) AccountStrings.Decoder.decode("", 74) else "",
            3
        )
    }
}
