package media.render

import android.net.Uri

/**
 * One media track of a render: its file, the media span it plays, where it sits on the timeline,
 * and how it plays. Times are in nanoseconds.
 *
 * @property inTime media time at which playback of the file starts
 * @property outTime media time at which it ends
 * @property startTime timeline time at which the track starts
 * @property endTime timeline time at which it ends
 * @property loop whether the media span repeats until [endTime]
 * @property gainCurve volume at each timeline time
 * @property frameRate frames per 100 seconds of a video track
 */
class LabelSource(
    val id: Long,
    val kind: TrackType,
    val uri: Uri,
    val inTime: Long,
    val outTime: Long,
    val startTime: Long,
    val endTime: Long,
    val loop: Boolean,
    val volume: Float,
    val gainCurve: (Long) -> Float,
    val frameRate: Int,
) {
    enum class TrackType { AUDIO, VIDEO }

    /** The file's name, for the log. */
    val name: String get() = uri.lastPathSegment ?: uri.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelSource) return false
        return id == other.id && kind == other.kind && uri == other.uri && inTime == other.inTime &&
            outTime == other.outTime && startTime == other.startTime && endTime == other.endTime &&
            loop == other.loop && volume == other.volume && frameRate == other.frameRate
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + kind.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        return result
    }

    override fun toString(): String =
        "LabelSource(id=$id, kind=$kind, uri=$uri, in=$inTime, out=$outTime, start=$startTime, end=$endTime, loop=$loop)"
}
