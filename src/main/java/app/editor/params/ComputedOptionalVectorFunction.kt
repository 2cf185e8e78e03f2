/*
 * Copies an optional keyable vector with its value at one fixed time computed for a scene and
 * element. It adds the stored offset to that value when one is present.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnPreviewTouch6ArrayOutOfBoundsException
import com.prinovo.app.motion.scene.OptionalKeyableVector2D
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithComputedOptionalValueForTime

/** Computes the value at a specified time for an OptionalKeyable. */
internal class ComputedOptionalVectorFunction(private val scene: Scene, private val element: SceneElement,
                                             private val time: Float, private val offset: Vector2D) : ((OptionalKeyableVector2D) -> OptionalKeyableVector2D?) {
	/**
	 * A null vector stays null; otherwise the offset is added, so (1,2) with offset (3,-1) gives
	 * (4,1).
	 */
	fun computeValue(keyable: OptionalKeyableVector2D)
		= keyable.copyWithComputedOptionalValueForTime(scene, element, time, { v: Vector2D? -> v?.let { OffsetVectorFunction(offset)(it) } })

	/**
	 * The caught exception type makes the result null rather than propagating.
	 */
	override fun invoke(v: OptionalKeyableVector2D) = try {
		computeValue(v)
	} catch (ignored: EditPointsFragmentOnPreviewTouch6ArrayOutOfBoundsException) {
		null
	}
}
