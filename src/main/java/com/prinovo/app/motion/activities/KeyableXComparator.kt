/*
 * Orders scene elements by their location's x value at the activity's current time. That time is
 * first converted into each element's own fractional time, so animated elements sort by where they
 * are now.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.valueAtTime
import app.motion.time.SceneHelpers

class KeyableXComparator(
    private val activity: EditActivity
) : Comparator<SceneElement> {
    override fun compare(o1: SceneElement, o2: SceneElement): Int {
        val t1 = o1.transform.location
        val frac1 = fractionalTime(o1, SceneHelpers.getActivityCurrentTime(activity))
        val x1 = valueAtTime(t1, frac1).x
        val t2 = o2.transform.location
        val frac2 = fractionalTime(o2, SceneHelpers.getActivityCurrentTime(activity))
        val x2 = valueAtTime(t2, frac2).x
        // Ascending order, so the smaller x comes first.
        return compareValues(x1, x2)
    }
}
