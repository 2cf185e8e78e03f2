package app.projectupload

import text.StringTable
import util.StringDecoder

@Suppress("name_shadowing")
class LabelMessage(
    private val value: String
) : () -> String {
    // base() * k % base() is always zero, so the fallback strings are never chosen
    override fun invoke() = buildString {
        var base = StringDecoder.base()
        append(StringDecoder.decode(561, if (base * 4 % base != 0) StringTable.decode("", 24) else ""))
        append(value)
        base = StringDecoder.base()
        append(StringDecoder.decode(72 + 15, if (base * 2 % base != 0) StringTable.decode("", 68) else ""))
    }
}
