/*
 * A (Scene, SceneElement) function that ignores both arguments and always yields no guides.
 */
package com.prinovo.widget

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import app.guide.GuideSpec

internal object EmptyElementListFunction : (Scene, SceneElement) -> List<GuideSpec> {
	override fun invoke(scene: Scene, element: SceneElement): List<GuideSpec> {
		// The result is the shared read-only empty list, not a fresh list.
		return kotlin.collections.emptyList<GuideSpec>()
	}
}
