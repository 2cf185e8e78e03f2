/*
 * Supplies a fixed label, decoding the embedded string on every call.
 */
package app.timeline2

import app.timeline2.StringLookup

internal object ConstantLabelSupplier : () -> String {
    override fun invoke(): String = StringLookup.decode(41, "Hi\u007feb`/]~dv")
}
