/*
 * Step for a keyable of any type, folded over target refs, that hands the single easing to
 * copyWithEasingToAllKeyframe.
 */
package app.editor.params

import com.prinovo.app.motion.easing.Easing
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.copyWithEasingToAllKeyframe

internal class CopyEasingKeyable(private val easing: Easing) : (Keyable<*>) -> Keyable<*> {
    override fun invoke(keyable: Keyable<*>): Keyable<*> {
        return keyable.copyWithEasingToAllKeyframe(easing)
    }
}
