/*
 * Builds one report string. It starts with a header from StringTable.StringDecoder.decode, then
 * adds the count of values, ratio, offset, the three LongRef values and info, with a decoded
 * separator before each numeric field. The refs are read when invoke runs, so the text shows their
 * values at that moment, not at construction. Each separator passes one of two inputs to decode
 * with a fixed key, and a remainder test on a random key picks the input. decode takes the string
 * first and the number second, the reverse of RandomUtils.xorChars.
 */
package media.probe

import resources.strings.EncodedStrings
import kotlin.jvm.internal.Ref
import text.StringTable
import util.RandomUtils

class ReportBuilder(
    private val values: List<Long>,
    private val ratio: Double,
    private val offset: Long,
    private val startRef: Ref.LongRef,
    private val endRef: Ref.LongRef,
    private val sumRef: Ref.LongRef,
    private val info: MediaInfo,
) : () -> String {
    override fun invoke(): String {
        return buildString {
            val headerKey = StringTable.StringDecoder.randomInt()
            append(
                StringTable.StringDecoder.decode(
                    if (headerKey * 4 % headerKey != 0) StringTable.StringDecoder.decode(
                        "",
                        33,
                    ) else EncodedStrings.reportHeader,
                    6,
                ),
            )
            // Only the size of the list is written, not its elements, and an empty list gives 0.
            append(values.size)
            val ratioKey = StringTable.StringDecoder.randomInt()
            append(
                StringTable.StringDecoder.decode(
                    if (ratioKey * 4 % ratioKey == 0) "" else RandomUtils.xorChars(
                        116,
                        "",
                    ),
                    104,
                ),
            )
            // The Double is written in its toString form, so 0.5 appears as 0.5 and a non-finite
            // ratio as NaN or Infinity.
            append(ratio)
            val offsetKey = StringTable.StringDecoder.randomInt()
            append(
                StringTable.StringDecoder.decode(
                    if (offsetKey * 3 % offsetKey == 0) "" else StringTable.StringDecoder.decode(
                        "",
                        76,
                    ),
                    -41,
                ),
            )
            append(offset)
            val startKey = StringTable.StringDecoder.randomInt()
            append(
                StringTable.StringDecoder.decode(
                    if (startKey * 5 % startKey != 0) RandomUtils.xorChars(
                        74,
                        "",
                    ) else "",
                    -93,
                ),
            )
            // element is read at this point, so a caller that updates startRef, endRef or sumRef
            // before invoking sees the new numbers.
            append(startRef.element)
            val endKey = StringTable.StringDecoder.randomInt()
            append(
                StringTable.StringDecoder.decode(
                    if (endKey * 3 % endKey != 0) StringTable.StringDecoder.decode(
                        "",
                        37,
                    ) else "",
                    28,
                ),
            )
            append(endRef.element)
            val sumKey = StringTable.StringDecoder.randomInt()
            append(
                StringTable.StringDecoder.decode(
                    if (sumKey * 5 % sumKey == 0) "" else RandomUtils.xorChars(
                        103,
                        "",
                    ),
                    -81,
                ),
            )
            append(sumRef.element)
            // A plain space, not a decoded separator, divides the sum from info, and info is
            // appended through its toString.
            append(' ')
            append(info)
        }
    }
}
