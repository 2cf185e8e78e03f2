/*
 * Builds a property reference on KeyableCompoundCubicBSpline whose get returns the receiver's
 * contours. Its name and signature strings come from the two helper functions below, and get
 * returns null when the named exception is thrown.
 */
package app.editor.params

import app.editor.params.StringDecoderAlt
import util.StringDecoder
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$getEditingKeyableProperties$selPointLens$2$ParseException`
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl

private object ContoursProperty3: PropertyReference1Impl(com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline::class.java, contours(), ContoursSignature(), 0) {
    public override operator fun get(receiver: Any?): Any? {
        try {
            // A receiver that is not a KeyableCompoundCubicBSpline fails this cast with
            // ClassCastException, which this catch does not handle.
            return (receiver as com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline).contours
        }
        catch (ex: `EditPointsFragment$getEditingKeyableProperties$selPointLens$2$ParseException`) {
            return null
        }
    }
}

private fun contours(): String {
    // The second argument to xorChars depends on whether seed * 4 % seed is nonzero, so the name
    // follows the seed that StringDecoderAlt returns.
    val seed = StringDecoderAlt.seed()
    return StringDecoderAlt.xorChars(
            -58,
            if (seed * 4 % seed != 0) StringDecoder.decode("", 51) else ""
    )
}

private fun ContoursSignature(): String {
    // This works like contours(), but uses seed * 2 in the test and its own xorChars key.
    val seed = StringDecoderAlt.seed()
    return StringDecoderAlt.xorChars(
            5,
            if (seed * 2 % seed != 0) StringDecoder.decode("", 39) else ""
    )
}
