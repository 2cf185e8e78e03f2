/*
 * Reads the contours of a KeyableCompoundCubicBSpline through the KProperty1 interface. The name
 * and signature arguments come from StringDecoder calls that are evaluated once, when the object
 * is initialized.
 */
package app.editor.params

import util.StringDecoder
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$deleteAllKeyframes$1$selPointLens$2$NullPointerException`
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline

import kotlin.jvm.internal.PropertyReference1Impl

// Property name and signature are decoded at runtime.
internal object SelectedContoursLens : PropertyReference1Impl(
    KeyableCompoundCubicBSpline::class.java,
    StringDecoder.decode(StringDecoder.opaqueValue().let { if (it * 4 % it != 0) StringDecoder.decode("", 119) else "" }, 129),
    StringDecoder.decode(StringDecoder.opaqueValue().let { if (it * 3 % it != 0) StringDecoder.decode("", 58) else "" }, 2499),
    0
) {
    // A receiver that is not a KeyableCompoundCubicBSpline throws from the cast. Null is returned
    // only when the caught exception type is thrown.
    override fun get(receiver: Any?): Any? = try {
        (receiver as KeyableCompoundCubicBSpline).contours
    } catch (e: `EditPointsFragment$deleteAllKeyframes$1$selPointLens$2$NullPointerException`) { null }
}
