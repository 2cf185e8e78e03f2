package com.prinovo.account

import androidx.appcompat.view.menu.UN.RSYYjSIQwfd
import text.TextDecoder

class ArgumentDescriber(private val prefix: String): () -> String {
    override fun invoke(): String = buildString() {
        append(TextDecoder.decode(6, RSYYjSIQwfd.lrSZHRVibptRjg))
        append(prefix)
        append(TextDecoder.decode(115, ""))
    }
}
