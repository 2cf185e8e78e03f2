/*
 * Translates the app's compact Int blend-mode values into Android's two blend APIs: toBlendMode
 * gives a BlendMode for Paint.setBlendMode, and toPorterDuffMode gives a PorterDuff.Mode for older
 * PorterDuff-based calls. Both methods compare the input against the values from
 * BlendModeValue.modes in a fixed order through BlendModeValue.isSameMode. Neither method keeps
 * any state. Any value that matches no branch becomes source-over, so callers never get null or an
 * exception for an unknown value.
 */
package app.graphics

import android.graphics.BlendMode
import android.graphics.PorterDuff

/**
 * The object has no fields, so both methods can be called from any thread in any order.
 */
object BlendModeMapper {

    /**
     * Converts the compact internal blend mode value to the official [android.graphics.BlendMode] enum.
     */
    fun toBlendMode(blendMode: Int): BlendMode =
        when {
            // The when branches are checked from top to bottom and the first match wins. Each
            // check calls a BlendModeValue.modes accessor again, so a value near the end of the
            // list costs up to 29 comparisons.
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.clear()) -> BlendModeClear.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.src()) -> BlendModeSrc.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.dst()) -> BlendModeDst.getBlendMode()
            // Source-over appears both here and in the else branch, so an unrecognized value gives
            // the same result as a real srcOver value.
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.srcOver()) -> BlendModeSrcOver.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.dstOver()) -> BlendModeDstOver.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.srcIn()) -> BlendModeSrcIn.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.dstIn()) -> BlendModeDstIn.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.srcOut()) -> BlendModeSrcOut.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.dstOut()) -> BlendModeDstOut.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.srcAtop()) -> BlendModeSrcAtop.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.dstAtop()) -> BlendModeDstAtop.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.xor()) -> BlendModeXor.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.plus()) -> BlendModePlus.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.screen()) -> BlendModeScreen.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.overlay()) -> BlendModeOverlay.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.darken()) -> BlendModeDarken.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.lighten()) -> BlendModeLighten.getBlendMode()
            // modulate and multiply are separate internal values that lead to different helpers:
            // modulate goes to BlendModeMultiply here, and multiply goes to BlendModeTrueMultiply
            // further down. Keep the pairing when reordering or renaming branches.
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.modulate()) -> BlendModeMultiply.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.colorDodge()) -> BlendModeColorDodge.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.colorBurn()) -> BlendModeColorBurn.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.hardLight()) -> BlendModeHardLight.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.softLight()) -> BlendModeSoftLight.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.difference()) -> BlendModeDifference.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.exclusion()) -> BlendModeExclusion.getBlendMode()
            // Example: a value matching modes.multiply() returns BlendModeTrueMultiply from this
            // method but SRC_OVER from toPorterDuffMode, because that method has no multiply
            // branch.
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.multiply()) -> BlendModeTrueMultiply.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.hue()) -> BlendModeHue.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.saturation()) -> BlendModeSaturation.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.color()) -> BlendModeColor.getBlendMode()
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.luminosity()) -> BlendModeLuminosity.getBlendMode()

            else -> BlendModeSrcOver.getBlendMode()
        }

    /**
     * Converts the compact internal blend mode value to a [PorterDuff.Mode]; modes without a
     * Porter-Duff equivalent fall back to [PorterDuff.Mode.SRC_OVER].
     */
    fun toPorterDuffMode(blendMode: Int): PorterDuff.Mode =
        when {
            // This when covers only the first 18 internal modes, in the same order as toBlendMode,
            // from clear through modulate.
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.clear()) -> PorterDuff.Mode.CLEAR
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.src()) -> PorterDuff.Mode.SRC
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.dst()) -> PorterDuff.Mode.DST
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.srcOver()) -> PorterDuff.Mode.SRC_OVER
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.dstOver()) -> PorterDuff.Mode.DST_OVER
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.srcIn()) -> PorterDuff.Mode.SRC_IN
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.dstIn()) -> PorterDuff.Mode.DST_IN
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.srcOut()) -> PorterDuff.Mode.SRC_OUT
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.dstOut()) -> PorterDuff.Mode.DST_OUT
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.srcAtop()) -> PorterDuff.Mode.SRC_ATOP
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.dstAtop()) -> PorterDuff.Mode.DST_ATOP
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.xor()) -> PorterDuff.Mode.XOR
            // The internal plus mode maps to PorterDuff.Mode.ADD, the Porter-Duff name for
            // additive blending.
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.plus()) -> PorterDuff.Mode.ADD
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.screen()) -> PorterDuff.Mode.SCREEN
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.overlay()) -> PorterDuff.Mode.OVERLAY
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.darken()) -> PorterDuff.Mode.DARKEN
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.lighten()) -> PorterDuff.Mode.LIGHTEN
            // modulate is the only internal mode that becomes PorterDuff.Mode.MULTIPLY. Example:
            // colorDodge, hue or multiply reach the else branch and return SRC_OVER, so drawing
            // with that mode looks the same as normal compositing.
            BlendModeValue.isSameMode(blendMode, BlendModeValue.modes.modulate()) -> PorterDuff.Mode.MULTIPLY
            else -> PorterDuff.Mode.SRC_OVER
        }
}
