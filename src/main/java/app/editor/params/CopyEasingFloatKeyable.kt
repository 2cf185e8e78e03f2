/*
 * Float-typed step used for speed-map updates: copyWithEasingToAllKeyframe gives the keyable the
 * single easing passed in here.
 */
package app.editor.params

import com.prinovo.app.motion.easing.Easing
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.copyWithEasingToAllKeyframe

internal class CopyEasingFloatKeyable(private val easing: Easing) : (Keyable<Float>) -> Keyable<Float> {
    override fun invoke(keyable: Keyable<Float>): Keyable<Float> {
        return keyable.copyWithEasingToAllKeyframe(easing)
    }
}
