package app.audio.output

import text.StringDecoder

internal object ConstantStringSupplierD : () -> String {
    override fun invoke() = StringDecoder.decode("", 3)
}
