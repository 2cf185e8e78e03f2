/*
 * Builds a description string by joining decoded pieces with the toString forms of the media info,
 * the rectangle and the matrix, in that order.
 */
package app.path

import android.graphics.Matrix
import android.graphics.RectF
import kotlin.jvm.functions.Function0
import util.StringDecoder
import texture.cache.MediaInfo

internal class TransformDescription(
    private val mediaInfo: MediaInfo,
    private val rectF: RectF,
    private val matrix: Matrix
) : Function0<String> {
    override fun invoke(): String {
        return (StringDecoder.decode(
            "", 6
        ) + mediaInfo + StringDecoder.decode(
            "", 143
        ) + rectF + StringDecoder.decode("", 4) + matrix)
    }
}
