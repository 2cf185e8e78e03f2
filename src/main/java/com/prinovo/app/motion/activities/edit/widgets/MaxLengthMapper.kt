/*
 * Maps a KnotSegment to its length, for the per-segment value functions.
 */
package com.prinovo.app.motion.activities.edit.widgets

internal object MaxLengthMapper : (OutlineScrollerView.KnotSegment) -> Float? {
    override fun invoke(segment: OutlineScrollerView.KnotSegment): Float? = segment.length

}
