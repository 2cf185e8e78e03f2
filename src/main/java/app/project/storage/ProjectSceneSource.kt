package app.project.storage

import com.prinovo.app.motion.scene.Scene
import errors.Result2
import functional.Either

/**
 * Loads the scene for a saved project, returning an [Either] instead of throwing.
 */
interface ProjectSceneSource {
    fun loadScene(projectId: String): Either<Result2, Scene>
}
