/*
 * Holds two display booleans with value equality and provides one shared instance with shouldHide
 * true and newDesign false. toString builds its text from a label from StringDecoder, the
 * shouldHide value, a second decoded label, the newDesign value and a closing parenthesis.
 */
package app.settings4

import util.StringDecoder
import textcodec.StringScrambler

class DisplayFlags(
    private val shouldHide: Boolean,
    private val newDesign: Boolean
) {
    fun getShouldHide(): Boolean = shouldHide
    fun getNewDesign(): Boolean = newDesign

    /**
     * Equal only to another DisplayFlags whose two fields both match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return when (other) {
            is DisplayFlags -> shouldHide == other.shouldHide && newDesign == other.newDesign
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Each flag maps to 1 or 0, so (true, false) gives 31, (false, true) gives 1 and both true
        // gives 32, which keeps the hash consistent with equals.
        var result = if (shouldHide) 1 else 0
        result = 31 * result + if (newDesign) 1 else 0
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        var seed = 1
        val first: Int
        val divisor: Int
        val factor: Int
        // "0".toInt() is 0, so this test and the later ones like it are false, and their else
        // branches run.
        if ("0".toInt() != 0) {
            first = 1
            divisor = 1
            factor = 1
        } else {
            first = StringDecoder.seed()
            divisor = first
            factor = 2
        }
        var shouldHideLabel = if (first * factor % divisor == 0) "" else StringDecoder.decode("", 22)
        val step: Int
        var number: String
        if ("0".toInt() != 0) {
            step = 9
            number = ""
        } else {
            shouldHideLabel = StringDecoder.decode(shouldHideLabel, -47)
            step = 7
            number = ""
        }
        val hide: Boolean
        if (step != 0) {
            builder.append(shouldHideLabel)
            hide = shouldHide
            number = ""
        } else {
            hide = false
        }
        if (number.toInt() == 0) {
            builder.append(hide)
            seed = StringDecoder.seed()
        }
        var newDesignLabel = if (seed * 2 % seed != 0) StringScrambler.decode(112, "") else ""
        val nextStep: Int
        if ("0".toInt() != 0) {
            nextStep = 13
        } else {
            newDesignLabel = StringDecoder.decode(newDesignLabel, 99)
            nextStep = 5
        }
        val flags: DisplayFlags?
        if (nextStep != 0) {
            builder.append(newDesignLabel)
            flags = this
        } else {
            flags = null
        }
        // nextStep is 5, so flags is this instance and the text ends with its newDesign value.
        return builder.append(flags!!.newDesign).append(')').toString()
    }

    companion object {
        /**
         * getHidden returns this single instance, so callers get the same object each time.
         */
        private val hiddenInstance = DisplayFlags(shouldHide = true, newDesign = false)

        @JvmStatic
        fun getHidden(): DisplayFlags = hiddenInstance
    }
}
