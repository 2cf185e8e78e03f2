/*
 * Adds a fixed offset to vectors as a function object, which ComputedOptionalVectorFunction uses
 * for present values.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnPreviewTouch61Exception
import com.prinovo.app.motion.scene.Vector2D

/** Offsets a vector by a given amount. */
internal class OffsetVectorFunction(private val offset: Vector2D) : ((Vector2D) -> Vector2D?) {
	/**
	 * The sum is taken per component, so (2,5) plus offset (1,-3) gives (3,2).
	 */
	fun offset(d: Vector2D) = Vector2D(d.x + offset.x, d.y + offset.y)

	override fun invoke(d: Vector2D): Vector2D? = try {
		offset(d)
	} catch (ignored: EditPointsFragmentOnPreviewTouch61Exception) {
		null
	}
}
