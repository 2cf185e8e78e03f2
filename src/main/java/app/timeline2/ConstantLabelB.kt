/*
 * Returns the string StringLookup.decode gives for index 86, with a seed-chosen second argument.
 */
package app.timeline2

import app.timeline2.StringLookup

internal object ConstantLabelB : () -> String {
    override fun invoke(): String {
        val seed = StringLookup.seed()
        return StringLookup.decode(86, if (seed * 4 % seed == 0) "" else StringLookup.decode(99, ""))
    }
}
