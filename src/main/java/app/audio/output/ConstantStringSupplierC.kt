/*
 * Returns RandomUtils.decode's result for fixed arguments, decoding again on every invocation.
 */
package app.audio.output

import util.RandomUtils

internal object ConstantStringSupplierC : () -> String {
    override fun invoke() = RandomUtils.decode(6, "")
}
