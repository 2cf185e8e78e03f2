/*
 * Describes what the timeline needs from a player: scene holder and selection, seeking, naming,
 * play and pause, speed, current time, and the dialog and observer it reports through.
 * currentSceneHolder defaults to sceneHolder.
 */
package app.motion.time

import app.undo.UndoHistory
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.SceneSelection

interface PlayerController {
    val dialog: MessageDialog
    val fragmentLoader: UndoHistory.Observer

    val sceneHolder: SceneHolder
    val selection: SceneSelection
    val sceneId: String?

    fun seekTo(timeMs: Int)
    fun setSceneName(name: String)

    fun play()
    fun pause()
    fun getPlaybackSpeed(): Float
    val currentTime: Int

    /** The holder of the scene that plays. */
    fun currentSceneHolder(): SceneHolder = sceneHolder
}
