/*
 * Orders scene elements by horizontal position. For each element, the activity's current time is
 * mapped into that element's own time, and the x of its location at that time is compared.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.valueAtTime
import app.motion.time.SceneHelpers

// Orders scene elements by the x coordinate of their location at the activity's current time
class LocationXComparator (private val activity: EditActivity) : Comparator<SceneElement> {
    override fun compare(o1: SceneElement, o2: SceneElement): Int {
        // Each element gets its own fractional time, so two elements can be read at different
        // local times.
        val o1Value =
            valueAtTime(
                o1.transform.location,
                fractionalTime(
                    o1,
                    SceneHelpers.getActivityCurrentTime(activity)
                )
            ).x

        val o2Value =
            valueAtTime(
                o2.transform.location,
                fractionalTime(
                    o2,
                    SceneHelpers.getActivityCurrentTime(activity)
                )
            ).x

        // Equal x values give 0.
        return compareValues(o1Value, o2Value)
    }
}
