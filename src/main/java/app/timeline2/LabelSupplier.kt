/*
 * Returns a label decoded from an embedded string on each call.
 */
package app.timeline2

import app.timeline2.StringLookup

internal object LabelSupplier : () -> String {
    override fun invoke(): String = StringLookup.decode(5, "Desafd+Y}")
}
