/*
 * Checks KeyableFloat interpolation over a layer's 0 to 1 time, and the copies that set, add and
 * remove keyframes. It also checks how SceneElement maps scene milliseconds to that fraction and
 * back. Trimming is checked to keep keyframes fixed in scene time.
 */
package com.prinovo.app.motion.scene

import com.prinovo.app.motion.easing.CubicBezierEasing
import com.prinovo.app.motion.easing.StepEasing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class KeyableTest {

    /**
     * Builds a keyed value from keyframes in the order given.
     */
    private fun keyed(vararg kfs: Keyframe<Float>) = KeyableFloat(true, kfs.toList())

    // 30 fps and a 1000 ms layer: half a frame is 1/60 of the layer.
    private val scene = Scene(framesPerHundredSeconds = 3000)
    /**
     * The layer spans 1000 to 2000 ms of the scene, so fraction 0.25 is 1250 ms.
     */
    private val element = SceneElement(SceneElementType.Shape, startTime = 1000, endTime = 2000)

    @Test
    fun valueAtTimeBlendsNeighbouringKeyframesAndHoldsOutsideThem() {
        val k = keyed(Keyframe(0.2f, 10f), Keyframe(0.6f, 30f), Keyframe(1f, 0f, StepEasing()))
        // Before the first keyframe at 0.2, the value holds at 10.
        assertEquals(10f, k.valueAtTime(0f), 0f)
        // 0.4 lies halfway from 0.2 to 0.6, so the value is 10 + 0.5 × 20 = 20.
        assertEquals(20f, k.valueAtTime(0.4f), 1e-5f)
        // The later keyframe's easing shapes the blend: a step holds until it is reached.
        assertEquals(30f, k.valueAtTime(0.9f), 0f)
        assertEquals(0f, k.valueAtTime(1.5f), 0f)
        // An unkeyed value is the same at every time.
        assertEquals(7f, keyable(7f).valueAtTime(0.5f), 0f)
    }

    @Test
    fun easedBlendFollowsTheCurve() {
        val k = keyed(Keyframe(0f, 0f), Keyframe(1f, 100f, CubicBezierEasing.EASE_IN))
        val early = k.valueAtTime(0.25f)
        assertTrue("ease-in starts slow: $early", early < 25f)
        // With both control points at (0.5, 0.5) on the diagonal, the curve is linear, so 0.5
        // gives 50.
        assertEquals(50f, keyed(Keyframe(0f, 0f), Keyframe(1f, 100f, CubicBezierEasing(0.5f, 0.5f, 0.5f, 0.5f))).valueAtTime(0.5f), 0.01f)
    }

    @Test
    fun copyWithValueForTimeSetsAConstantOrKeysTheTime() {
        // For an unkeyed value, the new value replaces the constant whatever the time.
        assertEquals(keyable(5f), keyable(1f).copyWithValueForTime(scene, element, 0.5f, 5f))

        val k = keyed(Keyframe(0f, 0f), Keyframe(0.5f, 10f, StepEasing()))
        // Within half a frame of an existing keyframe: that keyframe takes the value, keeping its easing.
        val replaced = k.copyWithValueForTime(scene, element, 0.51f, 20f)
        // 0.51 is 0.01 from 0.5, under half a frame (1/60 ≈ 0.0167), so no keyframe is added.
        assertEquals(listOf(Keyframe(0f, 0f), Keyframe(0.5f, 20f, StepEasing())), replaced.keyframes)
        // Elsewhere a keyframe is added in time order.
        val added = k.copyWithValueForTime(scene, element, 0.25f, 5f)
        // 0.25 is a quarter away from both keyframes, so a new one goes between 0 and 0.5.
        assertEquals(listOf(0f, 0.25f, 0.5f), added.keyframes.map { it.time })
        assertEquals(5f, added.valueAtTime(0.25f), 0f)
    }

    @Test
    fun removingTheLastKeyframeLeavesTheValueItHad() {
        val one = keyable(3f).copyAddingNewKeyframe(scene, element, 0.5f)
        assertTrue(one.keyed)
        val removed = one.copyRemovingKeyframe(scene, element, 0.5f)
        assertFalse(removed.keyed)
        // Removing the only keyframe gives back the unkeyed constant 3 it was made from.
        assertEquals(keyable(3f), removed)
    }

    @Test
    fun fractionalTimeMapsTheLayerSpanToZeroToOne() {
        assertEquals(0f, element.fractionalTime(1000), 0f)
        assertEquals(0.25f, element.fractionalTime(1250), 0f)
        assertEquals(1250f, element.sceneTime(0.25f), 0f)
    }

    @Test
    fun trimmingKeepsKeyframesAtTheirSceneTimes() {
        val moving = element.copy(transform = KeyableTransform(rotation = keyed(Keyframe(0f, 0f), Keyframe(1f, 100f))))
        // Trimming to 1500 ms makes 1500 the new fraction 0, where the old curve was halfway at
        // 50; fraction 1 stays at 2000 ms and 100.
        val trimmed = moving.trimStart(1500, false)!!
        assertEquals(1500, trimmed.startTime)
        assertEquals(50f, trimmed.transform.rotation.valueAtTime(0f), 1e-4f)
        assertEquals(100f, trimmed.transform.rotation.valueAtTime(1f), 1e-4f)
        // An end of 900 ms lies before the 1000 ms start, so trimEnd gives null.
        assertEquals(null, moving.trimEnd(900, false))
    }

    @Test
    fun trimmingKeepsKeyedEdgeDecorationsAtTheirSceneTimes() {
        val shadowed = element.copy(dropShadow = KeyableEdgeDecoration.NO_SHADOW.copy(size = keyed(Keyframe(0f, 0f), Keyframe(1f, 100f))))
        val trimmed = shadowed.trimEnd(1500, false)!!
        // Ending at 1500 ms makes fraction 1 the old midpoint, where the size was 50.
        assertEquals(50f, trimmed.dropShadow.size.valueAtTime(1f), 1e-4f)
    }
}
