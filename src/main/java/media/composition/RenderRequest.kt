/*
 * Carries the media map, target surface and buffer timestamp for one frame to be drawn, plus a
 * volatile cancel flag that another thread can set. Equality and hashing use only the three
 * constructor values, so isCancelled never affects them.
 */
package media.composition

import resources.strings.EncodedStrings
import android.view.Surface
import app.time.Time
import media.model.Identifier

/**
 * A rendering request.
 */
class RenderRequest<out R> internal constructor(
    val media: Map<Identifier, R>,
    val outputSurface: Surface,
    val bufferTimestamp: Time
) {
    /** Set when the frame is no longer wanted, before it is drawn. */
    @Volatile
    var isCancelled: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenderRequest<*>) return false
        if (media != other.media) return false
        if (outputSurface != other.outputSurface) return false
        return bufferTimestamp == other.bufferTimestamp
    }

    override fun hashCode(): Int {
        var result = media.hashCode()
        result = 31 * result + outputSurface.hashCode()
        result = 31 * result + bufferTimestamp.hashCode()
        return result
    }

    override fun toString(): String {
        // The text form starts with a prefix held in EncodedStrings, followed by the three fields.
        return "${EncodedStrings.RENDER_REQUEST_PREFIX}$media, outputSurface=$outputSurface, bufferTimestamp=$bufferTimestamp)"
    }


}
