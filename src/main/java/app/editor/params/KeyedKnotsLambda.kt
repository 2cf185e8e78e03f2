/*
 * Replaces animated positions of selected knots with static ones. A knot is changed when its index
 * is in selection.multiSelectPoints and its p is keyed; its p then becomes its value at scale,
 * wrapped again with keyable().
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$deleteAllKeyframes$1$NullPointerException`
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.keyable
import com.prinovo.app.motion.scene.valueAtTime

import kotlin.jvm.internal.Lambda

internal class KeyedKnotsLambda(private val selection: SceneSelection, private val scale: Float) :
    Lambda<List<KeyableCBKnot>?>(1), Function1<List<KeyableCBKnot>, List<KeyableCBKnot>?> {
    /**
     * Keeps the length and order of the list. For example, with selection {0, 2}, knot 0 keyed and
     * knot 2 not keyed, only knot 0 changes. Selected indices beyond the list size never match,
     * and an empty list gives an empty list.
     */
    fun unkeySelectedKnots(knots: List<KeyableCBKnot>): List<KeyableCBKnot> {
        // Selected knots with keyframes are replaced by their static value at the given time.
        return knots.mapIndexed { index, k ->
            if (selection.multiSelectPoints.contains(index) && k.p.keyed) {
                k.copy(p = k.p.valueAtTime(scale).keyable())
            } else k
        }
    }

    override fun invoke(knots: List<KeyableCBKnot>): List<KeyableCBKnot>? = try {
        unkeySelectedKnots(knots)
    } catch (e: `EditPointsFragment$deleteAllKeyframes$1$NullPointerException`) { null }
}
