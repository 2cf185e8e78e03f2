/*
 * Produces a label made of a TextCodec-derived prefix followed by the tracks of a MediaExtractor2.
 * The class is a () -> String function object.
 */
package media.render

import app.media.codec.MediaExtractor2
import codec.TextCodec

class ObjectTextRenderer(private val extractor: MediaExtractor2) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        // Puts a decoded prefix before the extractor's tracks.
        val seed: Int
        val factor: Int
        val divisor: Int
        // parseInt("0") is 0, so seed comes from TextCodec.randomInt() with a factor of 5, and
        // stage below becomes 7.
        if (Integer.parseInt("0") != 0) {
            seed = 1
            factor = 1
            divisor = 1
        } else {
            seed = TextCodec.randomInt()
            factor = 5
            divisor = seed
        }
        var prefix = if (seed * factor % divisor != 0) TextCodec.shift("", 67) else ""
        val stage: Int
        if (Integer.parseInt("0") != 0) {
            stage = 13
        } else {
            // The prefix is passed through TextCodec.shift again, with key 4, before it is
            // appended.
            prefix = TextCodec.shift(prefix, 4)
            stage = 7
        }
        val current: MediaExtractor2?
        if (stage != 0) {
            builder.append(prefix)
            current = extractor
        } else {
            current = null
        }
        // current holds the extractor on this path, so the !! does not fail. StringBuilder.append
        // writes tracks in its toString form.
        return builder.append(current!!.tracks).toString()
    }
}
