/*
 * Reads the easing stored on a keyframe. It gives null for a null keyframe and also when the
 * caught exception escapes, so callers can pass a missing keyframe straight in.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`AnimationCurveFragment$refresh$5$IOException`
import com.prinovo.app.motion.easing.Easing
import com.prinovo.app.motion.scene.Keyframe

internal object KeyframeEasingGetter : (Keyframe<*>?) -> Easing? {
    fun getKeyframeEasing(keyframe: Keyframe<*>?): Easing? = keyframe?.easing

    override operator fun invoke(keyframe: Keyframe<*>?): Easing? =
        try {
            getKeyframeEasing(keyframe)
        } catch (e: `AnimationCurveFragment$refresh$5$IOException`) {
            null
        }
}
