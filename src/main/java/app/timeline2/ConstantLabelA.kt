/*
 * Returns the string StringLookup.decode gives for index 2623, with a seed-chosen second argument.
 */
package app.timeline2

import app.timeline2.StringLookup

internal object ConstantLabelA : () -> String {
    override fun invoke(): String {
        val seed = StringLookup.seed()
        // When seed * 5 leaves no remainder on division by seed, the empty string is passed;
        // otherwise a nested decode of index 15 is passed.
        return StringLookup.decode(2623, if (seed * 5 % seed == 0) "" else StringLookup.decode(15, ""))
    }
}
