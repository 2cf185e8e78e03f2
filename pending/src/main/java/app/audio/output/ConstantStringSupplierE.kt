package app.audio.output

import text.StringDecoder

internal object ConstantStringSupplierE : () -> String {
    override fun invoke() = StringDecoder.decode("", 10)
}
