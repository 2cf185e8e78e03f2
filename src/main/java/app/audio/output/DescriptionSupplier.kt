/*
 * Builds decoded text followed by the encoding's string form, and does so only when invoked.
 */
package app.audio.output

import app.media.codec.PcmEncoding
import util.StringDecoder

internal class DescriptionSupplier(private val encoding: PcmEncoding) : () -> String {
    override fun invoke() = buildString {
        append(StringDecoder.decode("", -72))
        append(encoding)
    }
}
