/*
 * Holds one selectable blending choice: its category, the BlendingMode it applies, and two Int
 * values for icon and label. Equality and hashing cover all four fields, so two options built from
 * the same values compare equal and hash alike. toString prints category, mode, icon and label in
 * that order, each after a separator string, and ends with a closing parenthesis.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.BlendModeEntryFailure
import com.prinovo.app.motion.scene.BlendingMode
import util.StringDecoder
import util.RandomUtils

internal class BlendModeOption(
    val category: BlendCategory,
    val blendingMode: BlendingMode,
    val icon: Int,
    val label: Int
) {
    /**
     * Compares field by field in declaration order and returns false at the first mismatch; a
     * BlendModeEntryFailure raised while comparing also counts as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        try {
            if (other !is BlendModeOption) return false
            val opt = other
            if (category != opt.category) return false
            if (blendingMode != opt.blendingMode) return false
            if (icon != opt.icon) return false
            if (label != opt.label) return false
        } catch (e: BlendModeEntryFailure) {
            return false
        }
        return true
    }

    // Combines category, blending mode, icon and label with factor 31.
    override fun hashCode(): Int {
        // On the path where each guard parses to zero, acc starts as the category hash, is
        // multiplied by 31, gains the blending mode hash, is multiplied by 31 again, gains the
        // icon, and that sum is multiplied by 31 before the label is added. Example: category hash
        // 1, mode hash 2, icon 3, label 4 gives ((1*31+2)*31+3)*31+4 = 31810.
        val cat = category
        var tail = ""
        val guard = Integer.parseInt("0")
        var carried = ""
        val fallback = 1
        var step: Int
        var key: String
        var acc: Int
        var partial: Int
        if (guard != 0) {
            step = 8
            key = ""
            acc = 1
            partial = 1
        } else {
            acc = cat.hashCode()
            partial = acc
            step = 14
            key = ""
        }
        var flag = 0
        val self: BlendModeOption?
        if (step != 0) {
            acc *= 31
            self = this
            key = ""
            step = 0
        } else {
            step += 4
            self = null
        }
        if (Integer.parseInt(key) != 0) {
            step += 13
        } else {
            acc += self!!.blendingMode.hashCode()
            step += 10
            key = ""
        }
        val multiplier: Int
        if (step != 0) {
            key = ""
            partial = acc
            step = 0
            multiplier = 31
        } else {
            step += 13
            multiplier = 0
        }
        val iconPart: Int
        if (Integer.parseInt(key) != 0) {
            step += 14
            iconPart = 1
            carried = key
        } else {
            acc *= multiplier
            iconPart = icon
            step += 10
        }
        if (step != 0) {
            partial = acc + iconPart
        } else {
            flag = step + 12
            tail = carried
        }
        val result: Int
        if (Integer.parseInt(tail) != 0) {
            flag += 15
            result = 1
        } else {
            result = partial * 31
            flag += 5
        }
        // flag is at least 5 after the check above, since both of its branches add to it, so the
        // label is what gets added; fallback would be used only if flag were still 0.
        return result + (if (flag != 0) label else fallback)
    }

    /**
     * Appends, in order, a prefix, the category, a separator, the blending mode, a separator, the
     * icon value, a separator, the label and a closing parenthesis. Each separator is first passed
     * through xorChars with a fixed key.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val guard = Integer.parseInt("0")
        var step = 5
        var labelPart = 1
        val seed: Int
        val divisor: Int
        val factor: Int
        if (guard != 0) {
            seed = 1
            divisor = 1
            factor = 1
        } else {
            seed = StringDecoder.randomInt()
            divisor = seed
            factor = 5
        }
        // The prefix starts as an extra xorChars result only when seed times factor leaves a
        // remainder modulo divisor; otherwise it starts as the empty string.
        var prefix = if (seed * factor % divisor != 0)
            StringDecoder.xorChars("", 88) else ""
        val guard1 = Integer.parseInt("0")
        var key = ""
        var key1: String
        if (guard1 != 0) {
            key1 = ""
        } else {
            prefix = StringDecoder.xorChars(prefix, 122)
            step = 12
            key1 = ""
        }
        val cat: BlendCategory?
        if (step != 0) {
            builder.append(prefix)
            cat = category
            key1 = ""
        } else {
            cat = null
        }
        val seed1: Int
        if (Integer.parseInt(key1) != 0) {
            seed1 = 1
        } else {
            builder.append(cat)
            seed1 = StringDecoder.randomInt()
        }
        val modeSeparator = if (seed1 * 4 % seed1 != 0)
            StringDecoder.xorChars("", 89) else ""
        builder.append(if (Integer.parseInt("0") == 0) StringDecoder.xorChars(modeSeparator, 22) else modeSeparator)
        val mode = blendingMode
        val seed2: Int
        if (Integer.parseInt("0") != 0) {
            seed2 = 1
        } else {
            builder.append(mode)
            seed2 = StringDecoder.randomInt()
        }
        var step1 = 3
        var iconSeparator = if (seed2 * 3 % seed2 != 0) RandomUtils.xorChars(96, "") else ""
        if (Integer.parseInt("0") != 0) {
            step1 = 9
            key = ""
        } else {
            iconSeparator = StringDecoder.xorChars(iconSeparator, -74)
        }
        var iconValue: Int
        if (step1 != 0) {
            builder.append(iconSeparator)
            iconValue = icon
            key = ""
        } else {
            iconValue = 1
        }
        val seed3: Int
        if (Integer.parseInt(key) != 0) {
            seed3 = 1
        } else {
            builder.append(iconValue)
            seed3 = StringDecoder.randomInt()
            iconValue = seed3
        }
        // iconValue now holds seed3, so this test divides by that seed rather than by the icon
        // that was just appended.
        var labelSeparator = if (seed3 * 4 % iconValue != 0) RandomUtils.xorChars(37, "") else ""
        val step2: Int
        if (Integer.parseInt("0") != 0) {
            step2 = 15
        } else {
            labelSeparator = StringDecoder.xorChars(labelSeparator, 77)
            step2 = 8
        }
        if (step2 != 0) {
            builder.append(labelSeparator)
            labelPart = label
        }
        // labelPart stays 1 unless the branch above has appended the label separator and copied in
        // label.
        return builder.append(labelPart).append(')').toString()
    }
}
