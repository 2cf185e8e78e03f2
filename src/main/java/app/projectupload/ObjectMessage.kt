package app.projectupload

import text.StringTable
import util.StringDecoder

@Suppress("name_shadowing")
class ObjectMessage(
    private val value: String,
    private val extra: Any?
) : () -> String {
    // base() * k % base() is always zero, so the fallback strings are never chosen
    override fun invoke() = buildString {
        var base = StringDecoder.base()
        append(StringDecoder.decode(-32, if (base * 5 % base == 0) "" else StringTable.decode("", 114)))
        append(value)
        base = StringDecoder.base()
        append(StringDecoder.decode(73 + 12, if (base * 3 % base == 0) "" else StringTable.decode("", 10)))
        append(extra)
    }
}
