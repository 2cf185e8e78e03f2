/*
 * Builds a message for a MediaCodec.CodecException: a prefix produced through StringDecoder,
 * followed by the exception's string form.
 */
package app.thumbnail

import android.media.MediaCodec
import util.StringDecoder

class CodecExceptionMessage(internal val cause : MediaCodec.CodecException) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        val index: Int
        val factor: Int
        val divisor: Int
        // "0".toInt() is 0, so the else branch runs and factor is 5.
        if ("0".toInt() != 0) {
            index = 1
            factor = 1
            divisor = 1
        } else {
            index = StringDecoder.nextIndex()
            factor = 5
            divisor = index
        }
        // If index times 5 leaves no remainder when divided by index, text starts empty before the
        // second decode.
        var text = if (index * factor % divisor != 0) StringDecoder.decode("", 11) else ""
        val step: Int
        if ("0".toInt() != 0) {
            step = 7
        } else {
            text = StringDecoder.decode(text, 25)
            step = 13
        }
        val source: CodecExceptionMessage?
        if (step != 0) {
            builder.append(text)
            source = this
        } else {
            source = null
        }
        // step is 13 on this path, so source is this and cause follows the prefix.
        return builder.append(source!!.cause).toString()
    }

}
