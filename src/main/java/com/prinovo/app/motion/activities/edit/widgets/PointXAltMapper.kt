/*
 * Returns segment.knot.p.x, the same value PointXMapper gives, as Float?.
 */
package com.prinovo.app.motion.activities.edit.widgets

internal object PointXAltMapper : (OutlineScrollerView.KnotSegment) -> Float? {
    override fun invoke(segment: OutlineScrollerView.KnotSegment): Float? = segment.knot.p.x

}
