package app.motion.playback

import android.view.SurfaceHolder
import app.coroutines.Releasable2
import app.settings4.DisplayFlags
import com.prinovo.app.motion.player.PlayerHelperImpl
import com.prinovo.app.motion.scene.SceneHolder

/**
 * A live-playback version of a scene.
 **/
interface ScenePlayerControl : Releasable2 {
    fun getSceneHolder(): SceneHolder
    fun setSceneListener(listener: (SceneSnapshot) -> Unit)
    fun setPositionListener(listener: (Int) -> Unit)
    fun setFrameListener(listener: (Int) -> Unit)
    fun setPlayingListener(listener: (Boolean) -> Unit)
    fun setBufferingListener(listener: (Boolean) -> Unit)
    fun requestRender()
    fun prepare()
    fun jumpToFrame(frame: Int, resumeVidThumbs: Boolean = false)
    fun setLooping(loop : Boolean = false)

    /** Pauses playback.  */
    fun pause()

    fun stop()

    /**
     * Sets the receiver for the scene being played.
     * @param sceneUpdateReceiver The receiver of the scene being pushed.
     */
    fun setSceneUpdateListener(sceneUpdateReceiver: (SceneSnapshot) -> Unit)

    /**
     * Gets the surface holder for this player.
     * @return The surface holder for this player.
     */
    fun getSurfaceHolder(): SurfaceHolder?

    /**
     * Sets the surface holder for this player.
     * @param holder The new surface holder.
     */
    fun setSurfaceHolder(holder: SurfaceHolder?)

    fun dispose()
    fun whenComplete(onComplete: (() -> Unit)? = null)
    fun setListener(listener: DisplayFlags)
    fun seekToFrame(frame: Int, resumeVidThumbs : Boolean)

    /** Draws the current frame again, after its GL context was let go ([stop]). */
    fun resume()
    fun getProgressAt(frame : Int) : Float

    object ScenePlayerControlDefaults{
        fun ScenePlayerControl.jumpToFrameSafely(frame: Int, resumeVidThumbs: Boolean){
            try {
                this.jumpToFrame(frame, resumeVidThumbs);
            }catch (e : PlayerHelperImpl.IOException){
                // ignored
            }
        }
    }
}
