/*
 * Builds a message for an IllegalArgumentException, a prefix passed through RandomUtils.xorChars
 * followed by the exception, or null on the caught exception type.
 */
package app.thumbnail

import com.prinovo.mediacore.videothumb.`VideoThumbnailsKt$runCatchingDecoderExceptions$2$IOException`
import util.StringDecoder
import util.RandomUtils

class DecoderErrorMessage(internal val cause : IllegalArgumentException) : () -> String? {
    override fun invoke(): String? =
        try {
            val builder = StringBuilder()
            val parsed = "0".toInt()
            var rand = 1
            val step: Int
            val key: Int
            // parsed is always 0, so key becomes 2891 and step becomes 10.
            if (parsed != 0) {
                step = 5
                key = 1
            } else {
                key = 2891
                step = 10
            }
            val factor: Int
            val divisor: Int
            // step is nonzero, so rand comes from RandomUtils.randomInt with factor 3.
            if (step != 0) {
                rand = RandomUtils.randomInt()
                factor = 3
                divisor = rand
            } else {
                factor = 1
                divisor = 1
            }
            // Decodes a prefix only when rand times 3 leaves a remainder when divided by rand, and
            // otherwise uses an empty string.
            builder.append(
                RandomUtils.xorChars(
                    key,
                    if (rand * factor % divisor != 0) StringDecoder.decode("", 15) else ""
                )
            )
                .append(cause)
                .toString()
        } catch (e : `VideoThumbnailsKt$runCatchingDecoderExceptions$2$IOException`) {
            // Callers get null rather than a message when building it throws this exception type.
            null
        }

}
