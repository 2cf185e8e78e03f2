/*
 * Function object that returns a segment's length; SplineObserver uses it to find the shortest
 * segment.
 */
package com.prinovo.app.motion.activities.edit.widgets

internal object SegmentLengthMapper : (OutlineScrollerView.KnotSegment) -> Float {
    override operator fun invoke(pair: OutlineScrollerView.KnotSegment): Float {
        return pair.length
    }
}
