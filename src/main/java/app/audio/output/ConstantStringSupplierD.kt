/*
 * Returns StringDecoder.decode's result for fixed arguments, decoding again on every invocation.
 */
package app.audio.output

import util.StringDecoder

internal object ConstantStringSupplierD : () -> String {
    override fun invoke() = StringDecoder.decode("", 3)
}
