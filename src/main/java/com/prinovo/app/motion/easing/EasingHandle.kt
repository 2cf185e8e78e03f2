/*
 * Holds an easing handle's id, position, optional origin, overshoot flag, damping factor and
 * style, and gives it value semantics. equals and hashCode cover the same six fields, so equal
 * handles hash alike and work as map keys or set members. toString places a decoded label before
 * each field value, in declaration order.
 */
package com.prinovo.app.motion.easing

import cipher.StringCipher
import com.prinovo.app.motion.scene.Vector2D
import util.StringDecoder

data class EasingHandle(
    val id: String,
    val position: Vector2D,
    val origin: Vector2D? = null,
    val allowOvershoot: Boolean = false,
    val dampingFactor: Float = 1f,
    val handleStyle: HandleStyle = HandleStyle(2131099755, 2131099755, false)
){
    /**
     * Fields are checked in declaration order and the first mismatch returns false; a null or
     * non-EasingHandle argument also yields false.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is EasingHandle -> false
            id != other.id -> false
            position != other.position -> false
            origin != other.origin -> false
            allowOvershoot != other.allowOvershoot -> false
            // Float compareTo treats NaN as equal to NaN and separates 0.0f from -0.0f, which
            // keeps it consistent with the toBits value used in hashCode.
            dampingFactor.compareTo(other.dampingFactor) != 0 -> false
            handleStyle != other.handleStyle -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + position.hashCode()
        // A null origin contributes 0 to the hash.
        result = result * 31 + (origin?.hashCode() ?: 0)
        result = result * 31 +
                (if (allowOvershoot) 1 else 0)
        result = result * 31 +
                dampingFactor.toBits()
        return result * 31 + handleStyle.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // Field labels are stored encoded and decoded on each call
        var key = StringDecoder.key()
        // Each label's second argument is picked by a check on a freshly fetched key.
        sb.append(StringDecoder.decode(1287, if (key * 2 % key != 0) StringDecoder.decode(26, "") else ""))
        sb.append(id)
        key = StringDecoder.key()
        sb.append(StringDecoder.decode(3, if (key * 4 % key != 0) StringCipher.decode("", 37) else ""))
        sb.append(position)
        key = StringDecoder.key()
        sb.append(StringDecoder.decode(585, if (key * 2 % key == 0) "" else StringDecoder.decode(10, "")))
        sb.append(origin)
        key = StringDecoder.key()
        sb.append(StringDecoder.decode(57, if (key * 3 % key != 0) StringCipher.decode("", 120) else ""))
        sb.append(allowOvershoot)
        key = StringDecoder.key()
        sb.append(StringDecoder.decode(-20, if (key * 4 % key == 0) "" else StringDecoder.decode(45, "")))
        sb.append(dampingFactor)
        key = StringDecoder.key()
        sb.append(StringDecoder.decode(13, if (key * 2 % key == 0) "" else StringCipher.decode("", 119)))
        // The closing parenthesis is appended as a plain character instead of being decoded.
        return sb.append(handleStyle).append(')').toString()
    }

    /**
     * Declares no members, so it can be thrown or subclassed as a plain unchecked exception.
     */
    open class Exception : RuntimeException()
}
