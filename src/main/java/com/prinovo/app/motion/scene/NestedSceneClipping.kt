/*
 * Fits a nested scene to its host element. Every child is shifted back by `inTime` and then
 * trimmed at 0 and at the element's speed-scaled duration. Children for which trimming returns
 * null are dropped.
 */
package com.prinovo.app.motion.scene

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The nested scene with its elements shifted by [SceneElement.inTime] and trimmed to the clipped duration.
 */
val SceneElement.nestedSceneApplyingClipping: Scene
    get() {
        val originalNestedScene = nestedScene
        // For example, start 0, end 1000 and speed factor 2 give 2000.
        val elementDuration = ((endTime - startTime) * nestedSceneSpeedFactor).roundToInt()
        val nestedDuration = originalNestedScene.duration
        val durationsMatch = abs(elementDuration - nestedDuration) < 8
        // Retimed scenes are left unchanged. So are unshifted scenes whose length is within 8 of
        // the element's, for example 2000 against 2005.
        val skipClipping = originalNestedScene.reTimingMethod != ReTimingMethod.OFF || (inTime == 0 && durationsMatch)
        return if (skipClipping)
            originalNestedScene
        else originalNestedScene.copy(elements = originalNestedScene.elements.mapNotNull {
            val start = it.copy(startTime = it.startTime - inTime, endTime = it.endTime - inTime)
                .trimStart(0, false)
            // The flag is true when the child's unshifted end lies within 8 of the nested scene's
            // duration.
            val end = start?.trimEnd(
                elementDuration,
                abs(it.endTime - nestedDuration) < 8
            )
            end
        })
    }
