package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.SceneElement

/**
 * Orders scene elements by their start time.
 */
class StartTimeComparator : Comparator<SceneElement> {
    override fun compare(a: SceneElement, b: SceneElement): Int = compareValues(a.startTime, b.startTime)
}
