/*
 * Sends a string choice to one of two callbacks. A match with the first value computed through
 * StringDecoder calls confirm, a match with the second calls cancel, and any other string does
 * nothing.
 */
package com.prinovo.app.motion.ranking.ui.editprofile

internal class ConfirmChoiceLambda(
    private val confirm: () -> Unit,
    private val cancel: () -> Unit,
) : (String) -> Unit {
    override fun invoke(s: String) {
        val guard = util.StringDecoder.randomInt()
        // The confirm check runs first, so cancel runs only when s differs from the confirm value.
        if (s == util.StringDecoder.xorChars(567, if (guard * 2 % guard == 0) "" else text.StringTable.decode("", 74))) confirm()
        else {
            val guard2 = util.StringDecoder.randomInt()
            if (s == util.StringDecoder.xorChars(87, if (guard2 * 3 % guard2 != 0) util.StringDecoder.xorChars(81, "") else ""))
                cancel()
        }
    }
}
