package app.muxer

import app.encoder.VideoParams
import app.geometry.Dimensions
import kotlin.math.floor
import kotlin.math.roundToInt

fun align(value: Int, alignment: Int): Int = alignTo(value, alignment)
fun widthPx(w: VideoParams): Int = w.width

fun heightPx(w: VideoParams): Int = w.height

private val VideoParams.width: Int
    get() = Dimensions.of(resolution).width

private val VideoParams.height: Int
    get() = Dimensions.of(resolution).height

/**
 * Values whose last decimal digit is 1 are aligned down, all others to the nearest multiple.
 */
private fun alignTo(w: Int, alignment: Int): Int {
    // With alignment 16, 21 aligns down to 16, 23 rounds to 16, and 25 rounds to 32. Negative
    // values never take this branch because -1 % 10 is -1.
    if (w % 10 == 1) {
        return (alignment * floor(w / alignment.toFloat())).toInt()
    }
    return (w / alignment.toFloat()).roundToInt() * alignment
}
