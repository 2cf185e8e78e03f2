/*
 * Builds one text by alternating decoded text pieces with five captured floats, then appending the
 * value calcCameraLargeDimension returns for v and z. CameraLargeDimensionLabel is a zero-argument
 * function object, so the text is built only when invoke is called, and anew on each call.
 */
package app.editor.params

import com.prinovo.app.motion.scene.calcCameraLargeDimension
import util.StringDecoder
import app.editor.params.StringDecoderAlt

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Builds a text listing the five captured values, followed by the camera's
 * large dimension computed from them.
 */
internal class CameraLargeDimensionLabel(private val x : Float, private val y : Float, private val z : Float, private val w : Float, private val v : Float) : Lambda<String>(0), Function0<String> {
    /**
     * Appends a decoded piece before each value in the fixed order x, y, z, w, v and before the
     * computed result. StringBuilder.append(Float) writes the float's default string form, so 1.5f
     * appears as "1.5".
     */
    override fun invoke(): String {
        val builder = StringBuilder()
        // Each piece comes from StringDecoder.decode on a literal chosen by a remainder test on a
        // fresh randomInt value, and each piece passes its own second argument.
        builder.append(StringDecoder.randomInt().let { key -> StringDecoder.decode(if (key * 2 % key == 0) "" else StringDecoder.decode("", 119), -28) })
        builder.append(this.x)
        builder.append(StringDecoder.randomInt().let { key -> StringDecoder.decode(if (key * 5 % key != 0) StringDecoderAlt.xorChars(55, "") else "", -75) })
        builder.append(this.y)
        builder.append(StringDecoder.randomInt().let { key -> StringDecoder.decode(if (key * 2 % key != 0) StringDecoderAlt.xorChars(52, "") else "", 66) })
        builder.append(this.z)
        builder.append(StringDecoder.randomInt().let { key -> StringDecoder.decode(if (key * 5 % key != 0) StringDecoderAlt.xorChars(84, "") else "", -79) })
        builder.append(this.w)
        builder.append(StringDecoder.randomInt().let { key -> StringDecoder.decode(if (key * 4 % key != 0) StringDecoderAlt.xorChars(7, "") else "", 81) })
        builder.append(this.v)
        builder.append(StringDecoder.randomInt().let { key -> StringDecoder.decode(if (key * 2 % key != 0) StringDecoderAlt.xorChars(8, "") else "", 45) })
        // Only v and z feed the computed dimension, in that order; x, y and w appear in the text
        // only.
        builder.append(calcCameraLargeDimension(this.v, this.z))
        return builder.toString()
    }
}
