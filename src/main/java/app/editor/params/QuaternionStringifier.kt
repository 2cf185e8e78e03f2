/*
 * Produces a text description of three quaternions, joined in the order x, y, z with a decoded
 * piece of text before each. Each piece is chosen by a seed test and then passed through
 * StringCodec.decode. The piece and its quaternion are appended to one StringBuilder, and the
 * joined string is returned.
 */
package app.editor.params

import codec.StringCodec
import com.prinovo.app.motion.scene.Quaternion
import kotlin.jvm.internal.Lambda
import util.RandomUtils

/**
 * The three quaternions are captured at construction and only read when invoke runs.
 */
class QuaternionStringifier(
    private val x: Quaternion,
    private val y: Quaternion,
    private val z: Quaternion
) : Lambda<String>(0), () -> String {
    // Builds a description of the three quaternions separated by decoded text pieces.
    override fun invoke(): String {
        val builder = StringBuilder()
        // Integer.parseInt("0") is 0, so the else branch runs and the prefix test uses the seed
        // with factor 5.
        val firstFlag = Integer.parseInt("0")
        var lastSeed = 1
        val prefixSeed: Int
        val prefixDivisor: Int
        val prefixFactor: Int
        if (firstFlag != 0) {
            prefixSeed = 1
            prefixDivisor = 1
            prefixFactor = 1
        } else {
            // The seed must be nonzero, because it becomes the modulo divisor below.
            prefixSeed = StringCodec.seed()
            prefixDivisor = prefixSeed
            prefixFactor = 5
        }
        // The literal is kept when seed*5 divides evenly by seed; otherwise xorChars produces the
        // piece.
        var prefix = if (prefixSeed * prefixFactor % prefixDivisor == 0) {
            ""
        } else {
            RandomUtils.xorChars(100, "")
        }
        val secondFlag = Integer.parseInt("0")
        var lastFlagText = ""
        val prefixStep: Int
        var firstFlagText: String
        if (secondFlag != 0) {
            prefixStep = 13
            firstFlagText = ""
        } else {
            // The prefix is decoded before it is appended, and prefixStep gets a nonzero value so
            // the append step below runs.
            prefix = StringCodec.decode(prefix, 6)
            prefixStep = 3
            firstFlagText = ""
        }
        // Stays null unless middleStep is nonzero, in which case it is set to y.
        var second: Quaternion? = null
        val first: Quaternion?
        if (prefixStep != 0) {
            builder.append(prefix)
            first = x
            firstFlagText = ""
        } else {
            first = null
        }
        val middleSeed: Int
        if (Integer.parseInt(firstFlagText) != 0) {
            middleSeed = 1
        } else {
            // StringBuilder.append(Any?) writes the value's string form, and a null quaternion is
            // written as the text null.
            builder.append(first)
            middleSeed = StringCodec.seed()
        }
        var middle = if (middleSeed * 5 % middleSeed == 0) {
            ""
        } else {
            StringCodec.decode("", 90)
        }
        val middleStep: Int
        if (Integer.parseInt("0") != 0) {
            middleStep = 15
            lastFlagText = ""
        } else {
            // As with the prefix, the middle piece is decoded here, and middleStep gets a nonzero
            // value so that y is appended.
            middle = StringCodec.decode(middle, 28)
            middleStep = 8
        }
        if (middleStep != 0) {
            builder.append(middle)
            second = y
            lastFlagText = ""
        }
        if (Integer.parseInt(lastFlagText) == 0) {
            builder.append(second)
            lastSeed = StringCodec.seed()
        }
        // The test here is the reverse of the earlier ones: a nonzero remainder selects the
        // decoded piece and an even division keeps the literal.
        val suffix = if (lastSeed * 2 % lastSeed != 0) {
            StringCodec.decode("", 87)
        } else {
            ""
        }
        // The suffix is decoded in the same way before z is appended, so the output always ends
        // with z's string form.
        return builder.append(if (Integer.parseInt("0") == 0) StringCodec.decode(suffix, 81) else suffix)
            .append(z)
            .toString()
    }
}
