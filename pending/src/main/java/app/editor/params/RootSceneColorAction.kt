/*
 * Works as a no-argument action that sets a root scene's background from a stored colour key. It
 * converts the key with toSolidColor, stores the resulting copy of the scene as the holder's
 * rootScene, then refreshes the fragment.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.RootColorParseException
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.persist.toSolidColor
import com.prinovo.app.motion.scene.Scene
import scenes.getHolder

internal class RootSceneColorAction(
    private val fragment: SceneSettingsFragment,
    private val scene: Scene,
    private val colorKeyHolder: PersistSettings.ColorKeyHolder
) : Function0<Unit> {
    override fun invoke() {
        // A RootColorParseException thrown inside is swallowed, and if it is thrown before the
        // refresh, the refresh is skipped.
        try {
            val sceneHolder = fragment.getHolder()
            if (sceneHolder != null) {
                // The copy is built from the scene passed in at construction, not from the
                // holder's current rootScene.
                sceneHolder.rootScene = scene.run {
                    copy(
                        background = colorKeyHolder.toSolidColor()
                    )
                }
            }

            SceneSettingsFragment.refresh(fragment)
        } catch (e: RootColorParseException) {
            // ignored
        }
    }
}
