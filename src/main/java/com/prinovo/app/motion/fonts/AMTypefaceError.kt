/*
 * Provides a fixed set of shared typeface errors, plus factories for errors whose message is a
 * decoded prefix followed by a reason code or a missing typeface's display name. Every message
 * prefix comes from StringDecoder.decode, given a string chosen by a branch on StringDecoder.key()
 * and an integer. The twelve getters return instances built once, when the companion object
 * initializes.
 */
package com.prinovo.app.motion.fonts

import util.StringDecoder
import util.RandomUtils

/**
 * The private constructor keeps construction inside this class, so callers obtain errors only
 * through the companion getters, createWithReason or the nested subclass.
 */
open class AMTypefaceError private constructor(message: String?) : Exception(message) {

    companion object {
        /**
         * Each getter returns the same instance on every call. Exception does not override equals,
         * so == on these errors compares identity, and each one's stack trace is the one captured
         * when the companion object initialized.
         */
        fun getErrorOne(): AMTypefaceError = ERROR_ONE
        fun getErrorTwo(): AMTypefaceError = ERROR_TWO
        fun getErrorThree(): AMTypefaceError = ERROR_THREE
        fun getErrorFour(): AMTypefaceError = ERROR_FOUR
        fun getErrorFive(): AMTypefaceError = ERROR_FIVE
        fun getErrorSix(): AMTypefaceError = ERROR_SIX
        fun getErrorSeven(): AMTypefaceError = ERROR_SEVEN
        fun getErrorEight(): AMTypefaceError = ERROR_EIGHT
        fun getErrorNine(): AMTypefaceError = ERROR_NINE
        fun getErrorTen(): AMTypefaceError = ERROR_TEN
        fun getErrorEleven(): AMTypefaceError = ERROR_ELEVEN
        fun getErrorTwelve(): AMTypefaceError = ERROR_TWELVE

        /**
         * When the key is nonzero and it * 4 stays within Int range, the remainder is 0 and the
         * literal branch is taken. Across these constants, the integer passed alongside is what
         * differs.
         */
        private val ERROR_ONE = AMTypefaceError(StringDecoder.decode(StringDecoder.key().let { if (it * 4 % it == 0) "" else StringDecoder.decode("", 54) }, 172))
        private val ERROR_TWO = AMTypefaceError(StringDecoder.decode(StringDecoder.key().let { if (it * 4 % it == 0) "" else RandomUtils.xorChars(110, "") }, 3087))
        private val ERROR_THREE = AMTypefaceError(StringDecoder.decode(StringDecoder.key().let { if (it * 2 % it != 0) RandomUtils.xorChars(109, "") else "" }, 83))

        private val ERROR_FOUR = AMTypefaceError(StringDecoder.decode(StringDecoder.key().let { if (it * 4 % it == 0) "" else StringDecoder.decode("", 15) }, 561))

        private val ERROR_FIVE = AMTypefaceError(StringDecoder.decode(StringDecoder.key().let { if (it * 5 % it == 0) "" else StringDecoder.decode("", 61) }, 28))
        private val ERROR_SIX = AMTypefaceError(StringDecoder.decode(StringDecoder.key().let { if (it * 5 % it == 0) "" else StringDecoder.decode("", 82) }, 5))
        private val ERROR_SEVEN = AMTypefaceError(StringDecoder.decode(StringDecoder.key().let { if (it * 5 % it != 0) RandomUtils.xorChars(23, "") else "" }, 4))

        private val ERROR_EIGHT = AMTypefaceError(StringDecoder.decode(StringDecoder.key().let { if (it * 5 % it == 0) "" else StringDecoder.decode("", 66) }, 3))

        private val ERROR_NINE = AMTypefaceError(StringDecoder.decode(StringDecoder.key().let { if (it * 2 % it == 0) "" else RandomUtils.xorChars(25, "") }, 120))

        private val ERROR_TEN = AMTypefaceError(StringDecoder.decode(StringDecoder.key().let { if (it * 5 % it != 0) RandomUtils.xorChars(26, "") else "" }, 20))

        private val ERROR_ELEVEN = AMTypefaceError(StringDecoder.decode(StringDecoder.key().let { if (it * 3 % it != 0) RandomUtils.xorChars(3, "") else "" }, 88))

        private val ERROR_TWELVE = AMTypefaceError(StringDecoder.decode(StringDecoder.key().let { if (it * 5 % it == 0) "" else RandomUtils.xorChars(67, "") }, 27))

        /**
         * Builds a new instance on every call by appending the decimal text of reason to the
         * decoded prefix, so reason 7 gives the prefix followed by "7".
         */
        fun createWithReason(reason: Int): AMTypefaceError = AMTypefaceError(StringDecoder.decode(StringDecoder.key().let { if (it * 5 % it != 0) StringDecoder.decode("", 85) else "" }, 19) + reason)
    }

    /**
     * Appends the display name to a decoded prefix for the message and also keeps the name
     * unaltered in displayName, so callers can read it without parsing the message.
     */
    class AMMissingTypefaceError(missingTypefaceDisplayName: String) : AMTypefaceError(StringDecoder.decode(StringDecoder.key().let { if (it * 3 % it == 0) "" else StringDecoder.decode("", 116) }, 697) + missingTypefaceDisplayName) {
        val displayName: String

        init {
            this.displayName = missingTypefaceDisplayName
        }
    }

    /**
     * Extends RuntimeException rather than AMTypefaceError, so it is unchecked and handlers for
     * AMTypefaceError do not catch it.
     */
    open class ArrayOutOfBoundsException : RuntimeException()
}
