/*
 * Comparator that sorts scene elements by the vertical coordinate of their animated location at
 * the activity's current time.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.valueAtTime
import app.motion.time.SceneHelpers

// Orders elements by the Y of their location at the activity's current time.
class LocationYComparator(private val activity: EditActivity) : Comparator<SceneElement> {
    /**
     * Each element's location is sampled at its own fractional time, so two elements can map the
     * same current time differently; ties give 0. Example: y of 10 against 40 gives a negative
     * result, so o1 sorts first.
     */
    override fun compare(o1: SceneElement, o2: SceneElement): Int = compareValues(
        valueAtTime(
            o1.transform.location,
            fractionalTime(
                o1,
                SceneHelpers.getActivityCurrentTime(activity)
            )
        ).y,
        valueAtTime(
            o2.transform.location,
            fractionalTime(
                o2,
                SceneHelpers.getActivityCurrentTime(activity)
            )
        ).y
    )
}
