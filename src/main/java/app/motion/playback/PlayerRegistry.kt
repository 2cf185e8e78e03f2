package app.motion.playback

import java.util.Collections
import java.util.WeakHashMap

/** The scene players alive in the app: an export first makes each let go of its GL context. */
object PlayerRegistry {
    private val players: MutableSet<ScenePlayerControl> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    fun register(player: ScenePlayerControl) {
        players += player
    }

    /** Pauses every player and releases its GL context; a player draws again once asked to ([ScenePlayerControl.resume]). */
    fun releaseAll() {
        for (player in players.toList()) {
            player.pause()
            player.stop()
        }
    }
}
