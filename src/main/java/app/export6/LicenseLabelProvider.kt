package app.export6

import util.StringDecoder

/**
 * Supplies the message logged when the purchase state reports an error.
 */
internal object LicenseLabelProvider : () -> String {
    override operator fun invoke(): String = StringDecoder.decode(16, "")
}
