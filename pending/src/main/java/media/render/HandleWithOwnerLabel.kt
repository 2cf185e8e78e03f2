/*
 * Builds a one-line label from a LabelSource's id() and a SurfaceVideoTrack's isReady() result.
 * The class is a () -> String, so callers get the label by invoking it. invoke() appends a
 * TextCodec-derived prefix, the id, a TextCodec-derived separator and the readiness flag, in that
 * order, to one StringBuilder.
 */
package media.render

import codec.TextCodec

class HandleWithOwnerLabel(
    private val source: LabelSource,
    private val track: SurfaceVideoTrack,
) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        // Joins decoded text pieces with the source's id and the track's state.
        val check = Integer.parseInt("0")
        var key = 1
        val seed: Int
        val divisor: Int
        val factor: Int
        if (check != 0) {
            seed = 1
            divisor = 1
            factor = 1
        } else {
            seed = TextCodec.randomInt()
            factor = 5
            divisor = seed
        }
        var prefix = if (seed * factor % divisor == 0) "" else TextCodec.shift("", 18)
        val stage: Int
        var text: String
        if (Integer.parseInt("0") != 0) {
            stage = 12
            text = ""
        } else {
            // The prefix goes through TextCodec.shift a second time, with key 3, before it is
            // appended.
            prefix = TextCodec.shift(prefix, 3)
            stage = 15
            text = ""
        }
        val label: LabelSource?
        if (stage != 0) {
            builder.append(prefix)
            label = source
            text = ""
        } else {
            label = null
        }
        if (Integer.parseInt(text) == 0) {
            // On the path taken, stage was set to 15, so label holds source and the !! does not
            // fail.
            builder.append(label!!.id())
            key = TextCodec.randomInt()
        }
        val separator = if (key * 3 % key != 0) TextCodec.shift("", 43) else ""
        // The separator is shifted with key 561 before it is appended. The track's readiness comes
        // last.
        return builder
            .append(if (Integer.parseInt("0") == 0) TextCodec.shift(separator, 561) else separator)
            .append(track.isReady())
            .toString()
    }
}
