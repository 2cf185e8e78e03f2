package app.projectupload

import text.StringTable

@Suppress("name_shadowing")
class StringMessage(
    private val value: String
) : () -> String {
    // base() * k % base() is always zero, so the fallback strings are never chosen
    override fun invoke() = buildString {
        var base = StringTable.base()
        val encoded = if (base * 3 % base != 0) StringTable.decode("", 70) else ""
        append(StringTable.decode(encoded, 107))
        append(value)
        base = StringTable.base()
        append(StringTable.decode(if (base * 5 % base != 0) StringTable.decode("", 37) else "", 637))
    }
}
