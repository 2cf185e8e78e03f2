/*
 * Builds an error description. It appends decoded text, then the given message, then more decoded
 * text, then the throwable's string form. Each decoded piece depends on a freshly read seed.
 */
package app.projectupload

import util.StringDecoder

class UploadErrorMessage(private val message: String, private val error: Throwable) : Function0<String> {
    override fun invoke(): String {
        return buildString {
            var seed = StringDecoder.seed()
            append(StringDecoder.decode(5, if (seed * 4 % seed != 0) StringDecoder.decode(125, "") else ""))
            append(message)
            seed = StringDecoder.seed()
            append(StringDecoder.decode(63, if (seed * 4 % seed == 0) "" else StringDecoder.decode(83, "")))
            append(error)
        }
    }
}
