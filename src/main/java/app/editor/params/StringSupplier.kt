package app.editor.params

import codec.StringCodec

// Log message for the end of a spoid touch
internal object StringSupplier : Function0<String> {
    override fun invoke(): String = StringCodec.decode("", 4)
}
