package app.editor.params

import cipher.StringCipher

// Log message for the start of a spoid touch
internal object LabelSupplier : Function0<String> {
    override fun invoke(): String = StringCipher.decode(130, "")
}
