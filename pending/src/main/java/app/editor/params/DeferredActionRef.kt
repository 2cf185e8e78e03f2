/*
 * Wraps the fragment's openAnimatorPopup as a zero-argument function object bound to a fragment
 * receiver, so opening the popup can be handed off and run later.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.BaseRefreshFailure4
import kotlin.jvm.internal.FunctionReferenceImpl
import util.StringDecoder

private fun actionName(): String {
    val seed = StringDecoder.randomInt()
    return StringDecoder.xorChars(
        if (seed * 4 % seed != 0)
            StringDecoder.xorChars("", 104) else "", -20)
}

private fun actionSignature(): String {
    val seed = StringDecoder.randomInt()
    val fallback = if (seed * 5 % seed != 0)
        StringDecoder.xorChars("", 124) else ""
    return StringDecoder.xorChars(fallback, 89)
}

internal class DeferredActionRef(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        AnimatorSettingsFragment::class.java,
        actionName(),
        actionSignature(),
        0),
    Function0<Unit?> {
    /**
     * Maps a BaseRefreshFailure4 to null, but runDeferredAction already catches that failure
     * around the popup call, so this returns Unit unless some other exception is thrown.
     */
    override fun invoke(): Unit? {
        return try {
            runDeferredAction()
            Unit
        } catch (e: BaseRefreshFailure4) {
            null
        }
    }

    fun runDeferredAction() {
        try {
            AnimatorSettingsFragment.openAnimatorPopup(receiver as AnimatorSettingsFragment)
        } catch (e: BaseRefreshFailure4) {
            // failures of the popup are ignored
        }
    }
}
