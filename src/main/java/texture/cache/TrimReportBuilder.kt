/*
 * Builds the closing trim log message from a decoded prefix plus the eviction flag, read at invoke
 * time.
 */
package texture.cache

import util.StringDecoder
import kotlin.jvm.internal.Ref

internal class TrimReportBuilder(
    private val ref: Ref.BooleanRef
) : () -> String {
    override fun invoke(): String = buildString {
        append(StringDecoder.decode(87, ""))
        append(ref.element)
        append(')')
    }
}
