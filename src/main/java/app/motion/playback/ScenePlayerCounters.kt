/*
 * Keeps a file-wide list of scene players, held through weak references, plus volatile playback
 * counters in microseconds. clearScenePlayerTexCaches writes a debug log line, calls prepare on
 * each player still alive, then writes a second log line.
 */
package app.motion.playback

import app.logging2.TaggedLog
import text.StringTable
import util.RandomUtils
import java.lang.ref.WeakReference

/**
 * Weak references let a registered player still be collected; entries whose player is gone are
 * dropped when the list is read.
 */
private val players = ArrayList<WeakReference<ScenePlayerControl>>()

/** Lists a live [player] for [clearScenePlayerTexCaches]. */
internal fun addScenePlayer(player: ScenePlayerControl) = synchronized(players) { players.add(WeakReference(player)) }

@Volatile
var durationUs: Long = 0L

@Volatile
var positionUs: Long = 0L
    /**
     * The setter is private, so only this file can write positionUs; seekOffsetUs below works the
     * same way.
     */
    private set

@Volatile
var lastSeekUs: Long = 0L

@Volatile
var seekOffsetUs: Long = 0L
    private set

@Volatile
var endUs: Long = 0L

var cacheLimit = 0

var frameTimeUs: Long = 0L

fun clearScenePlayerTexCaches()
{
    val startSeed = StringTable.seed()
    TaggedLog.logDebugTag(StringTable.decode(if (startSeed * 4 % startSeed == 0) "" else RandomUtils.xorChars(119, ""), 67)) {
        val key = RandomUtils.seed()
        RandomUtils.xorChars(-86, if (key * 3 % key != 0) StringTable.decode("", 40) else "")
    }
    // Snapshot the live players under the lock, then call them outside it.
    val list = synchronized(players) {
        players.mapNotNull { it.get() }
    }
    // Each player's prepare runs on the calling thread, in the order the players were added.
    list.forEach { it.prepare() }
    val endSeed = StringTable.seed()
    TaggedLog.logDebugTag(StringTable.decode(if (endSeed * 4 % endSeed == 0) "" else RandomUtils.xorChars(126, ""), -82)) {
        val key = RandomUtils.seed()
        RandomUtils.xorChars(525, if (key * 2 % key == 0) "" else StringTable.decode("", 111))
    }
}
