package media

import com.prinovo.app.motion.scene.MediaComp
import media.render.MediaUsageLimits

/** How many audio and video layers [comp] holds, and how many of each play at once at most. */
fun summaryOf(comp: MediaComp): MediaUsageLimits =
    MediaUsageLimits(comp.audioTracks.size, maxOverlap(comp.audioTracks.map { it.startTime to it.endTime }),
        comp.videoTracks.size, maxOverlap(comp.videoTracks.map { it.startTime to it.endTime }))

private fun maxOverlap(ranges: List<Pair<Int, Int>>): Int =
    ranges.maxOfOrNull { (start, _) -> ranges.count { (s, e) -> s <= start && start < e } } ?: 0
