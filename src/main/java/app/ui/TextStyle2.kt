/*
 * Holds an immutable set of text style flags, an optional color and an optional click action, with
 * value-based equality. The equals and hashCode methods both use the same five fields, so equal
 * styles always hash alike.
 */
package app.ui

import util.StringDecoder

class TextStyle2(
    val isUnderline:   Boolean = false,
    val isBold:        Boolean = false,
    val isItalic:      Boolean = false,
    val color:         Int?    = null,
    val onClick:       (() -> Unit)?    = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle2) return false

        if (isUnderline != other.isUnderline) return false
        if (isBold != other.isBold) return false
        if (isItalic != other.isItalic) return false
        if (color != other.color) return false
        // The click action is compared with the function object's own equals, so styles holding
        // separately created lambdas may compare unequal.
        if (onClick != other.onClick) return false

        return true
    }

    /**
     * For example, underline and italic only gives 1, 31, 962, 29822, then 924482.
     */
    override fun hashCode(): Int {
        var result = if (isUnderline) 1 else 0
        result = 31 * result + (if (isBold) 1 else 0)
        result = 31 * result + (if (isItalic) 1 else 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (onClick?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The output has a decoded label before each of the five fields, in declaration order,
        // then a closing parenthesis; a null color or click action prints as null.
        val sb = StringBuilder()
        sb.append(StringDecoder.decode("", 18))
        sb.append(isUnderline)
        sb.append(StringDecoder.decode("", 315))
        sb.append(isBold)
        sb.append(StringDecoder.decode("", 2679))
        sb.append(isItalic)
        sb.append(StringDecoder.decode("", 55))
        sb.append(color)
        sb.append(StringDecoder.decode("", 53))
        sb.append(onClick)
        sb.append(')')
        return sb.toString()
    }
}
