/*
 * Updates the keyable vector that lens reaches inside a scene element. Each call builds a new
 * KeyableVector2DUpdater with the scene passed to that call, and it sets value at the fragment's
 * current time.
 */
package app.editor.params

import androidx.fragment.app.Fragment
import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$BorderSettingsAdapter$ViewHolder$bind$lambda$4$lambda$3$$inlined$showKeypad$1$ParseException`
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import app.lens.Lens

class LensUpdater(val
                  lens: Lens<SceneElement, Keyable<Vector2D>>, val fragment: Fragment, val value: Any?) : (Scene, SceneElement) -> Any? {
    fun applyLens(s: Scene, element: SceneElement): SceneElement? {
        val lens = lens
        // When the updater returns null because it caught its exception, ?: k passes back the
        // original keyable. The lens then always gets a non-null value and that spot is left as it
        // was.
        return lens.modify(element) { k: Keyable<Vector2D> -> KeyableVector2DUpdater(s, element, fragment, value)(k) ?: k } as SceneElement?
    }

    /**
     * The named exception becomes null; other exceptions reach the caller.
     */
    override fun invoke(p1: Scene, p2: SceneElement): Any? {
        try{
            return applyLens(p1, p2)
        } catch (e: `BorderAndShadowFragment$BorderSettingsAdapter$ViewHolder$bind$lambda$4$lambda$3$$inlined$showKeypad$1$ParseException`){}
        return null
    }
}
