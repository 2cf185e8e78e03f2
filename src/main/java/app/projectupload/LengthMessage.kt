package app.projectupload

import text.StringTable
import util.StringDecoder

@Suppress("name_shadowing")
class LengthMessage(
    private val value: String,
    private val suffix: String
) : () -> String {
    // base() * k % base() is always zero, so the fallback strings are never chosen
    override fun invoke() = buildString {
        var base = StringDecoder.base()
        append(StringDecoder.decode(148, if (base * 4 % base != 0) StringTable.decode("", 41) else ""))
        append(value)
        base = StringDecoder.base()
        append(StringDecoder.decode(63 * 17, if (base * 2 % base == 0) "" else StringTable.decode("", 57)))
        append(suffix.length)
    }
}
