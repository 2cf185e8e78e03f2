/*
 * Orders guides by ascending distance using compareValues, which sorts null before any value.
 */
package com.prinovo.widget

import app.guide.GuideSpec
import kotlin.comparisons.compareValues

class ScoreComparator<T : GuideSpec> : Comparator<T> {
    override fun compare(
        a: T,
        b: T,
    ): Int = compareValues(a.distance, b.distance)
}
