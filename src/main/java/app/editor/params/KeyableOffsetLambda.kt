/*
 * Builds a copy of a keyable 2D point for time t, with every computed value shifted by the offset
 * o. invoke passes the keyable, scene, element and time to copyWithComputedValueForTime, along
 * with a mapper that applies OffsetAddLambda to each point.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnPreviewTouch2ArrayOutOfBoundsException
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.KeyableVector2D
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithComputedValueForTime
import kotlin.jvm.internal.Lambda

// Copies a keyable point value at the given time, shifted by the captured offset.
internal class KeyableOffsetLambda(val s: Scene, val e: SceneElement, val t: Float, val o: Vector2D) : Lambda<KeyableVector2D?>(1), Function1<Keyable<Vector2D>, KeyableVector2D?> {
    override fun invoke(kv: Keyable<Vector2D>): KeyableVector2D? = try {
        // Integer.parseInt("0") yields 0, so the copy branch is always taken. If OffsetAddLambda
        // returns null, the mapper keeps the unshifted point.
        val copied = if (Integer.parseInt("0") != 0) null else copyWithComputedValueForTime(kv, s, e, t, { p: Vector2D -> OffsetAddLambda(o)(p) ?: p })
        // Only the named exception type becomes null; other failures propagate.
        copied as KeyableVector2D
    } catch (ex: EditPointsFragmentOnPreviewTouch2ArrayOutOfBoundsException) { null }
}
