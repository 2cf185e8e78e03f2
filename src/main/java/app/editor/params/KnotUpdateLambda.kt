/*
 * Applies a lens's remove to an element and returns what it yields, turning a KnotUpdateException
 * into null.
 */
package app.editor.params

import app.lens.Lens
import com.prinovo.app.motion.activities.edit.fragments.KnotUpdateException
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

internal class KnotUpdateLambda(private val lens: Lens<SceneElement, KeyableCBKnot>) : (Scene, SceneElement) -> SceneElement?
{
    override fun invoke(scene: Scene, element: SceneElement): SceneElement? =
        try { applyKnot(scene, element) }
        catch (e: KnotUpdateException) { null }

    private fun applyKnot(scene: Scene, element: SceneElement): SceneElement?
    {
            // The result comes straight from lens.remove, so its nullability and what counts as
            // removed are set by the Lens.
            return lens.remove(element)
    }
}
