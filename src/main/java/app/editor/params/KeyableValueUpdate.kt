/*
 * Wraps, as a one-argument function, the replacement of a Keyable<Float> by a copy that holds
 * progress at the element's current fractional time. The scene, element and fragment are captured
 * when the updater is built.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.ProgressChangedParseException
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyWithValueForTime
import kotlin.jvm.functions.Function1
import app.motion.time.SceneHelpers

internal class KeyableValueUpdate(
    private val scene: Scene,
    private val element: SceneElement,
    private val fragment: EffectSettingsFragment,
    private val progress: Float
) : Function1<Keyable<Float>, Keyable<Float>?> {
    override operator fun invoke(keyable: Keyable<Float>): Keyable<Float>? {
        return try {
            // The time is read from the fragment through SceneHelpers on each call, not at
            // construction; a ProgressChangedParseException gives null.
            keyable.copyWithValueForTime(scene, element, SceneHelpers.getElementFractionalTime(fragment), progress)
        } catch (e: ProgressChangedParseException) {
            null
        }
    }
}
