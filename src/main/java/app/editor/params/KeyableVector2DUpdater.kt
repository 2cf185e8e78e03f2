/*
 * Writes value into a keyable vector at the element's current time. getElementFractionalTime is
 * queried for the fragment on each call, so the time is the editor's position when the update
 * runs, not when the updater was built.
 */
package app.editor.params

import app.motion.time.SceneHelpers
import androidx.fragment.app.Fragment
import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$BorderSettingsAdapter$ViewHolder$bind$lambda$4$lambda$3$$inlined$showKeypad$1$1$Exception`
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithValueForTime

class KeyableVector2DUpdater(val scene: Scene, val element: SceneElement, val fragment: Fragment, val value: Any?) : (Keyable<Vector2D>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Keyable<Vector2D>) : Keyable<Vector2D>? {
        try{
            // Casting to Keyable<Any?> lets the untyped value reach copyWithValueForTime. The cast
            // back to Keyable<Vector2D> is unchecked, so the element type is not verified here.
            return (p1 as Keyable<Any?>).copyWithValueForTime(scene, element, SceneHelpers.getElementFractionalTime(fragment), value) as Keyable<Vector2D>
        } catch (e: `BorderAndShadowFragment$BorderSettingsAdapter$ViewHolder$bind$lambda$4$lambda$3$$inlined$showKeypad$1$1$Exception`){}
        return null
    }
}
