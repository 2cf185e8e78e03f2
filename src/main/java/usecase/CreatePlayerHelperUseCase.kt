package usecase

import android.content.Context
import app.motion.playback.FrameSource
import app.motion.playback.PlayerController
import com.prinovo.app.motion.scene.SceneHolder

/** Makes a player of the scene in [sceneHolder], tagged [tag], as a frame source that the previews control. */
class CreatePlayerHelperUseCase(private val context: Context) {
    operator fun invoke(sceneHolder: SceneHolder, tag: String): FrameSource = PlayerController(context, sceneHolder, tag)
}
