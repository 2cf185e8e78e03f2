/*
 * Shifts or shrinks a text range so it still marks the same text after the characters in another
 * range are deleted.
 */
package R

import androidx.compose.ui.text.TextRange

internal fun adjustRange(target: TextRange, deleted: TextRange): TextRange {
    var start = target.start
    var end = target.end

    if (deleted.intersects(target)) {
        if (deleted.contains(target)) {
            start = deleted.start
            end = start
        } else if (target.contains(deleted)) {
            end -= deleted.length
        } else if (deleted.contains(start)) {
            start = deleted.start
            end -= deleted.length
        } else {
            end = deleted.start
        }
    } else if (end > deleted.start) {
        start -= deleted.length
        end -= deleted.length
    }

    return TextRange(start, end)
}
