/*
 * Builds a text report listing the ids captured at construction and the adapter's current
 * selection, each joined with commas between decoded label fragments, then appends whether they
 * differ.
 */
package app.timeline2

import app.timeline2.StringLookup

internal class ChangeDescriber(private val selectedIds: Set<Long>, private val adapter: TimelineAdapter) : () -> String {
    override fun invoke(): String {
        return buildString {
            append(StringLookup.decode(3, "paqUbdli\u007feb`'"))
            append(selectedIds.joinToString(separator = ","))
            append(StringLookup.decode(2303, "v !qfh`esmmC\u007fi`}2K"))
            append(adapter.selectedIds.joinToString(separator = ","))
            append(StringLookup.decode(3, "^\$%Hbmm_{hlzj-"))
            // Set equality ignores order, so ids 1,2 and 2,1 count as the same and the report ends
            // in false.
            val same = selectedIds == adapter.selectedIds
            append(!same)
        }
    }
}
