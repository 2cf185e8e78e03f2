/*
 * Groups small function objects for timeline holders: a string describer for a clip holder, a
 * label builder from a drag holder's times, and a copy function that relocates one keyframe in a
 * Keyable. The copy function maps the holder's selected time through sourceTimeAt, drops the
 * keyframe at its index, appends a copy at the new time and re-sorts by time.
 */
package app.timeline2

import speed.sourceTimeAt
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Keyframe
import com.prinovo.app.motion.scene.SceneElement

class SceneHolder2 {
    /**
     * Concatenates index, item view, row index, layout mode and the holder itself with no
     * separators, ending in one space.
     */
    class ViewHolderDescriptor(private val index: Int, private val clip: TimelineClipViewHolder) : (() -> String) {
        override fun invoke(): String = with(StringBuilder()) {
            append(index)
            append(clip.itemView)
            append(clip.rowIndex)
            append(clip.layoutManager)
            append(clip)
            append(" ")
        }.toString()
    }

    class KeyframeDragListener {
        private class LabelBuilder(private val holder: app.timeline2.KeyframeDragListener) : (() -> String) {
            override fun invoke(): String = with(StringBuilder()) {
                // The two times are appended back to back with no separator.
                append(holder.initialStartTime)
                append(holder.startTime)
            }.toString()
        }
        // Moves the keyframe at [index] to the mapped selected time and keeps the keyframes sorted.
        internal class KeyframeCopyFunction(private val element: SceneElement, private val holder: app.timeline2.KeyframeDragListener, private val index: Int) : ((Keyable<Float>) -> Keyable<Float>) {
            private class KeyframeTimeComparator : Comparator<Keyframe<Float>> {
                override fun compare(lhs: Keyframe<Float>, rhs: Keyframe<Float>): Int = compareValues(lhs.time, rhs.time)
            }
            /**
             * Keeps every keyframe except the one at target, which is re-added with its new time.
             */
            private class KeyframeIndexFilter(private val target: Int) : ((Int, Keyframe<Float>) -> Boolean) {
                override fun invoke(index: Int, keyframe: Keyframe<Float>): Boolean = isIndexDifferent(index, keyframe)
                private fun isIndexDifferent(index: Int, keyframe: Keyframe<Float>): Boolean = (index != target)
            }
            override fun invoke(keyable: Keyable<Float>): Keyable<Float> {
                // The selected time is mapped through sourceTimeAt with the element, so the copy's
                // time is in that mapped time.
                val copyTime: Float = sourceTimeAt(element, holder.selectedKeyframeTime)
                // Example: times [0, 1, 2], index 0, mapped time 1.5 gives [1, 2, 1.5], sorted to
                // [1, 1.5, 2]; an out-of-range index throws at keyframes[index], and on equal
                // times the copy stays after the existing keyframe because the sort is stable.
                val keyframes: List<Keyframe<Float>> = keyable.keyframes.asSequence().filterIndexed(KeyframeIndexFilter(index)).plus(keyable.keyframes[index].copy(time = copyTime)).sortedWith(KeyframeTimeComparator()).toList()
                return keyable.copyWith(keyframes = keyframes)
            }
        }
    }
}
