/*
 * Wraps a call to the fragment's showSelectedAnimatorFor as a three-argument function object, so a
 * view, an animator kind and a lens into a scene element can be handed around and invoked later.
 * The receiver given at construction is the fragment the call is made for, and invoke forwards its
 * three arguments unchanged through applyAnimator.
 */
package app.editor.params

import android.view.View
import com.prinovo.app.motion.activities.edit.fragments.BaseRefreshFailure5
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.animators.Animator
import com.prinovo.app.motion.scene.animators.AnimatorOf
import kotlin.jvm.internal.FunctionReferenceImpl
import app.lens.Lens
import util.StringDecoder
import util.RandomUtils

private fun bindName(): String {
    val seed = RandomUtils.randomInt()
    return RandomUtils.xorChars(-39,
        if (seed * 5 % seed == 0) ""
        else StringDecoder.xorChars("", 94))
}

private fun bindSignature(): String {
    val seed = RandomUtils.randomInt()
    val fallback = if (seed * 3 % seed != 0)
        StringDecoder.xorChars("", 110) else ""
    return RandomUtils.xorChars(125, fallback)
}

internal class AnimatorBinder(receiver: Any?) :
    FunctionReferenceImpl(
        3,
        receiver,
        AnimatorSettingsFragment::class.java,
        bindName(),
        bindSignature(),
        0
    ),
    Function3<View, AnimatorOf, Lens<SceneElement, Animator<Any>>, Unit?> {
    override fun invoke(
        v: View,
        a: AnimatorOf,
        l: Lens<SceneElement, Animator<Any>>
    ): Unit? {
        // A BaseRefreshFailure5 thrown while applying gives null instead of Unit, letting a caller
        // tell a failed call from one that went through.
        return try {
            applyAnimator(v, a, l)
            Unit
        } catch (e: BaseRefreshFailure5) {
            null
        }
    }

    fun applyAnimator(
        v: View,
        a: AnimatorOf,
        l: Lens<SceneElement, Animator<Any>>
    ) {
        // The receiver is cast to AnimatorSettingsFragment here, so constructing this with any
        // other receiver fails only when the function is invoked.
        AnimatorSettingsFragment.showSelectedAnimatorFor(
            if (Integer.parseInt("0") != 0) null else receiver as AnimatorSettingsFragment,
            v,
            a,
            l
        )
    }
}
