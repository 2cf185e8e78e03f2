package app.audio.output

import text.StringDecoder

internal object ConstantStringSupplierF : () -> String {
    override fun invoke() = StringDecoder.decode("", 47)
}
