/*
 * Each call returns whatever StringDecoder.decode gives for 1155 and an empty string.
 */
package com.prinovo.app.motion.activities

import util.StringDecoder

internal object DecodedStringSupplier : () -> String {
    override fun invoke(): String {
        return StringDecoder.decode(1155, "")
    }

}
