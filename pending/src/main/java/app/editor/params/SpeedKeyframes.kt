/*
 * Edits a scene element's speed keyframes and converts between item time and source time through
 * the element's speed function. The keyframe helpers return new Keyable values from copyWith, with
 * keyframes sorted by time. applySpeedUpdate runs a caller-supplied edit on the speed keyframes
 * and builds a new time mapping from them. It then maps the old end point to source time and back
 * through the new mapping to get the new length. SpeedRemapFunction rescales the timing of the
 * element's other keyframes to match.
 */
package app.editor.params

import androidx.fragment.app.Fragment

import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Keyframe
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.closestAfterTime
import com.prinovo.app.motion.scene.closestBeforeTime
import com.prinovo.app.motion.scene.copyAdjustingKeyframeTiming
import com.prinovo.app.motion.scene.sceneTimeFromLocalTime
import com.prinovo.app.motion.scene.valueAtTime
import com.prinovo.app.motion.scene.timemapping.TimeMapping
import com.prinovo.app.motion.scene.timemapping.toTimeMapping

import app.media.elementDuration
import app.time.Duration2
import app.time.Instant2
import app.timeline.itemToSourceTime
import app.timeline.sourceToItemTime
import app.motion.time.SceneHelpers

object SpeedKeyframes {
    fun isSpeedEditMode(holder: SceneHolder?): Boolean {
        return holder?.editMode == com.prinovo.app.motion.R.id.radioEditSpeed
    }
    private fun selectedElementTime(fragment: Fragment): Long {
        val el = SceneHelpers.getFragmentSelectedElement(fragment) ?: return Instant2.factory.zero()
        val t = SceneHelpers.getFragmentCurrentTime(fragment)
        // The playhead's offset from the element's start time, in milliseconds.
        return Instant2.factory.fromMillis((t - el.startTime).toLong())
    }

    fun selectedElementSourceTime(fragment: Fragment): Long {
        val el = SceneHelpers.getFragmentSelectedElement(fragment) ?: return Instant2.factory.zero()
        val tComp = selectedElementTime(fragment)
        val tItem = Instant2.factory.fromMillis(el.inTime.toLong())
        // The offset is measured from the element's inTime and mapped through its current speed
        // function.
        return itemToSourceTime(tComp, tItem, el.timeMapping.speedFunction)
    }

    // Source time at the given fraction (0..1) of the element's duration.
    fun sourceTimeAtFraction(element: SceneElement, fractional: Float): Long {
        // The duration is divided by 1000 before fromSeconds, so it is treated as milliseconds:
        // 4000 at fraction 0.5 gives 2 seconds.
        val itemTime = Instant2.factory.fromSeconds(elementDuration(element) * fractional / 1000.0)
        val itemStart = Instant2.factory.fromMillis(element.inTime.toLong())
        return itemToSourceTime(itemTime, itemStart, element.timeMapping.speedFunction)
    }
    fun <T> insertKeyframeSafely(k: Keyable<T>, kf: Keyframe<T>): Keyable<T> = insertKeyframe(k, kf)
    private fun <T> insertKeyframe(k: Keyable<T>, kf: Keyframe<T>): Keyable<T> {
        // An unkeyed value becomes a single keyframe with keyed set. Otherwise any keyframe at the
        // same time is dropped, so the new one replaces it and times stay unique.
        return if (!k.keyed) k.copyWith(listOf(kf), keyed = true) else {
            val withoutSame = k.keyframes.asSequence().filter { it.time != kf.time }.plus(kf).sortedBy { it.time }.toList()
            k.copyWith(withoutSame)
        }
    }
    fun <T> ensureKeyframeAt(k: Keyable<T>, t: Float): Keyable<T> = ensureKeyframeAtTime(k, t)
    fun <T> findKeyframeAtFrameSafely(k: Keyable<T>, t: Float, element: SceneElement, scene: Scene): Keyframe<T>? = findKeyframeAtFrame(k, t, element, scene)
    private fun <T> ensureKeyframeAtTime(k: Keyable<T>, t: Float): Keyable<T> {
        // An unkeyed value takes its value from keyframes[0], so it needs at least one keyframe.
        if (!k.keyed) { val v = k.keyframes[0].value; val kf = Keyframe(time = t, value = v); return k.copyWith(listOf(kf), keyed = true) }
        val exists = k.keyframes.any { it.time == t }
        if (exists) return k
        // The new keyframe takes the interpolated value at t, so the animated curve does not
        // change.
        val v = k.valueAtTime(t)
        val newKf = Keyframe(time = t, value = v)
        val combined = (k.keyframes + newKf).sortedBy { it.time }
        return k.copyWith(combined)
    }
    fun <T> setKeyframeValueSafely(k: Keyable<T>, t: Float, value: T): Keyable<T> = setKeyframeValue(k, t, value)
    private fun <T> setKeyframeValue(k: Keyable<T>, t: Float, value: T): Keyable<T> {
        // An unkeyed value is overwritten with one keyframe at time 0 whatever t is, and keyed is
        // left as it was.
        if (!k.keyed) return k.copyWith(listOf(Keyframe(time = 0.0f, value = value)))
        val existing = k.keyframes.firstOrNull { it.time == t }
        val combined = if (existing != null) {
            // The existing keyframe's easing is kept.
            SceneHelpers.replaceKeyframe(k.keyframes, existing, Keyframe(time = t, value = value, easing = existing.easing))
        } else {
            (k.keyframes + Keyframe(time = t, value = value)).sortedBy { it.time }
        }
        return k.copyWith(combined)
    }

    private fun <T> findKeyframeAtFrame(k: Keyable<T>, sceneFrame: Float, element: SceneElement, scene: Scene): Keyframe<T>? {
        val prev = k.closestBeforeTime(sceneFrame)
        val next = k.closestAfterTime(sceneFrame)
        // The frame index is scene time times framesPerHundredSeconds over 100000, truncated. For
        // example, 1500 at 3000 gives frame 45. The previous neighbour is checked before the next,
        // and a keyframe matches only if it lands on the same frame.
        val frameIndex = (element.sceneTimeFromLocalTime(sceneFrame).toLong() * scene.framesPerHundredSeconds / 100000L).toInt()
        if (prev != null) {
            val prevFrame = (element.sceneTimeFromLocalTime(prev.time).toLong() * scene.framesPerHundredSeconds / 100000L).toInt()
            if (frameIndex == prevFrame) return prev
        }
        if (next != null) {
            val nextFrame = (element.sceneTimeFromLocalTime(next.time).toLong() * scene.framesPerHundredSeconds / 100000L).toInt()
            if (frameIndex == nextFrame) return next
        }
        return null
    }

    fun applySpeedUpdate(
        element: SceneElement,
        updateKeyframes: (Keyable<Float>) -> Keyable<Float>,
    ): SceneElement {
        val origTotal = elementDuration(element)
        // A zero or negative duration leaves the element unchanged.
        if (origTotal <= 0) return element
        val itemStart = Instant2.factory.fromMillis(element.inTime.toLong())
        val speed0 = element.speedMap
        val speed1 = updateKeyframes(speed0)
        // The duration is scaled by 1_000_000 to get nanoseconds.
        val mapping1 = speed1.toTimeMapping(itemStart, Duration2.factory.fromNanos(elementDuration(element).toLong() * 1_000_000L))
        val posAfter0Item = Instant2.factory.fromMillis(elementDuration(element).toLong())
        // The old end is mapped to source time through the old speed function and then back
        // through the new mapping. The item time that reaches the same source point becomes the
        // new length.
        val posAfter0Source = itemToSourceTime(posAfter0Item, itemStart, element.timeMapping.speedFunction)
        val posAfter1Item = sourceToItemTime(posAfter0Source, itemStart, mapping1.speedFunction)
        val newTotal = Instant2.toMillis(posAfter1Item).toInt()
        if (newTotal <= 0) return element
        val newEnd = element.startTime + newTotal
        // Existing keyframe times, as fractions of the old length, are rescaled to fractions of
        // the new length.
        val adjusted = element.copyAdjustingKeyframeTiming(SpeedRemapFunction(element, itemStart, mapping1, newTotal))
        // endTime is startTime plus the new length, and the edited speed keyframes are stored.
        return adjusted.copy(endTime = newEnd, speedMap = speed1)
    }

}

/**
 * Maps a fraction of the old duration to a fraction of newTotal by going through source time.
 * newTotal is positive because applySpeedUpdate returns early otherwise.
 */
private class SpeedRemapFunction(private val element: SceneElement, private val srcStart: Long, private val mapping: TimeMapping, private val newTotal: Int) : (Float) -> Float {
    override fun invoke(f: Float): Float {
        val posAfter0Item = Instant2.factory.fromMillis(((elementDuration(element)) * f).toLong())
        val posBeforeSrc = itemToSourceTime(posAfter0Item, srcStart, element.timeMapping.speedFunction)
        val posAfter1Item = sourceToItemTime(posBeforeSrc, srcStart, mapping.speedFunction)
        val progress = Instant2.toMillis(posAfter1Item).toFloat() / newTotal
        return progress
    }
}
