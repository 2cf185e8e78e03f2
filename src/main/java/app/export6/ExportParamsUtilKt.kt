/*
 * Extension helpers for export settings: one gives the smaller side of the frame, and the other
 * builds an ExportParams2 by reading the pieces of a string by position.
 */
package app.export6

import com.prinovo.app.motion.persist.PersistSettings.VideoCodec
import com.prinovo.app.motion.persist.PersistSettings.ContainerFormat
import com.prinovo.app.motion.persist.PersistSettings.FrameRateOption
import kotlin.math.min

fun ExportParams2.shortDimension() = min(width, height)

fun String.parse(): ExportParams2 {
    val params: List<String> = this.split("")

    // Pieces 0 to 7 fill the first eight arguments in order, and isReducedResolution is always
    // false; too few pieces, or a piece that fails to convert, throws.
    return ExportParams2(
        params[0].toInt(),
        params[1].toInt(),
        params[2].toInt(),
        VideoCodec.valueOf(params[3]),
        ContainerFormat.valueOf(params[4]),
        FrameRateOption.valueOf(params[5]),
        params[6].toInt(),
        params[7].toBoolean(),
        false
    )
}
