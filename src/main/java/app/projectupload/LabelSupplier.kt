/*
 * Supplies a label built by StringDecoder.decode each time it is invoked.
 */
package app.projectupload

import util.StringDecoder

internal object LabelSupplier : () -> String {
    override fun invoke(): String = StringDecoder.decode("", 6)
}
