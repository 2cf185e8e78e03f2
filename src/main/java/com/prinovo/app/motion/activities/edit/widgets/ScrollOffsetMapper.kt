/*
 * Returns the segment's length, the same value MaxLengthMapper gives, as Float?.
 */
package com.prinovo.app.motion.activities.edit.widgets

internal object ScrollOffsetMapper : (OutlineScrollerView.KnotSegment) -> Float? {
    override fun invoke(segment: OutlineScrollerView.KnotSegment): Float? = segment.length

}
