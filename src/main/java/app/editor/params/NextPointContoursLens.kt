/*
 * Exposes the contours of a KeyableCompoundCubicBSpline as a property reference, reading the same
 * property as CompoundContoursLens through its own name and signature helpers. Unlike the other
 * helpers, the name helper picks CrashNativeConstants.nativeString24 when its seed test yields
 * zero. Either way, the chosen string is then passed to Table.transform with 71.
 */
package app.editor.params

import app.editor.params.Table
import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentDeleteCtrlPointNextPointLens2ArrayOutOfBoundsException
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import com.dormevan.pico.domain.crashManager.natives.CrashNativeConstants
import kotlin.jvm.internal.PropertyReference1Impl
import app.editor.params.Decoder

/** Property reference to the contours of a [KeyableCompoundCubicBSpline]. */
internal object NextPointContoursLens : PropertyReference1Impl(KeyableCompoundCubicBSpline::class.java, nextPointContoursName(), nextPointContoursSignature(), 0) {
    /**
     * Returns null only for the named exception. Other failures, including a failed cast,
     * propagate to the caller.
     */
    override fun get(receiver: Any?): Any? {
        return (try {
            (receiver as KeyableCompoundCubicBSpline).contours
        } catch (e: EditPointsFragmentDeleteCtrlPointNextPointLens2ArrayOutOfBoundsException) {
            null
        })
    }
}

private fun nextPointContoursName(): String {
    return Table.transform(run {
        val _rnd = Table.nextSeed()
        if ((_rnd * 2) % _rnd == 0) CrashNativeConstants.nativeString24 else Decoder.xorChars(114, "")
    }, 71)
}

private fun nextPointContoursSignature(): String {
    return Table.transform(run {
        val _rnd = Table.nextSeed()
        if ((_rnd * 3) % _rnd != 0) Table.transform("", 81) else ""
    }, 5)
}
