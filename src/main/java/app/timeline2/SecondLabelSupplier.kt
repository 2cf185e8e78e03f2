/*
 * Supplies a String on each invoke by delegating to StringLookupTable.xorChars with 525.
 */
package app.timeline2

import kotlin.jvm.functions.Function0

internal object SecondLabelSupplier : Function0<String> {
    override fun invoke(): String = StringLookup.StringLookupTable.xorChars(525, "")
}
