/*
 * Holds the layer limits for each resolution and a maximum resolution as an immutable value, with
 * structural equality, hashing and a text form. maxResolution returns the highest tier whose layer
 * limit is positive and treats zero like a negative value. For example, limits of 1, 0, -1 and -1
 * for 720 through 2160 fall through to 720.
 */
package app.capability.probe

import cipher.CipherDecoder

internal class ResolutionLimits(
    val maxLayers720: Int,
    val maxLayers1080: Int,
    val maxLayers1440: Int,
    val maxLayers2160: Int,
    val maxRes: Int) {

    /**
     * Highest resolution with a positive layer limit, or 540 if there is none
     */
    val maxResolution: Int get() = if(maxLayers2160 > 0) 2160
    else if(maxLayers1440 > 0) 1440
    else if(maxLayers1080 > 0) 1080
    else if(maxLayers720> 0) 720
    else 540

    /**
     * All five stored fields are compared, and maxResolution is left out because it is derived
     * from them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResolutionLimits) return false

        if (maxLayers720 != other.maxLayers720) return false
        if (maxLayers1080 != other.maxLayers1080) return false
        if (maxLayers1440 != other.maxLayers1440) return false
        if (maxLayers2160 != other.maxLayers2160) return false
        if (maxRes != other.maxRes) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order with a multiplier of 31, so limits 1, 0, 0, 0
        // with maxRes 1080 give 923521 + 1080 = 924601.
        var result = maxLayers720
        result = 31 * result + maxLayers1080
        result = 31 * result + maxLayers1440
        result = 31 * result + maxLayers2160
        result = 31 * result + maxRes
        return result
    }

    override fun toString(): String {
        return StringBuilder().apply {
        // Each field value follows its own label string from CipherDecoder, and the closing
        // parenthesis is appended as a literal character.
        append(CipherDecoder.decode("", 189))
        append(maxLayers720)
        append(CipherDecoder.decode("", 4))
        append(maxLayers1080)
        append(CipherDecoder.decode("", -6))
        append(maxLayers1440)
        append(CipherDecoder.decode("", 575))
        append(maxLayers2160)
        append(CipherDecoder.decode("", 76))
        append(maxRes)
        append(')')
    }.toString()}
}
