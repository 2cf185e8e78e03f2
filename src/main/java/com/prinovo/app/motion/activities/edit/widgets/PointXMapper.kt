/*
 * Maps a KnotSegment to the x of segment.knot.p.
 */
package com.prinovo.app.motion.activities.edit.widgets

internal object PointXMapper : (OutlineScrollerView.KnotSegment) -> Float? {
    override fun invoke(segment: OutlineScrollerView.KnotSegment): Float? = segment.knot.p.x

}
