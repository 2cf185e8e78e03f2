/*
 * Decodes code 1479 with StringDecoder, passing a second argument that stays empty whenever key *
 * 5 is a multiple of the key.
 */
package com.prinovo.account

import util.StringDecoder

internal object ThirdStringSupplier : () -> String {
    override fun invoke(): String {
        val base: Int
        val divisor: Int
        val code: Int
        // parseInt("0") is 0, so the else branch always supplies the key and code 1479.
        if (Integer.parseInt("0") != 0) {
            base = 1
            divisor = 1
            code = 1
        } else {
            base = StringDecoder.key()
            code = 1479
            divisor = base
        }
        return StringDecoder.decode(
            code,
            if (base * 5 % divisor != 0) StringDecoder.decode(56, "") else ""
        )
    }
}
