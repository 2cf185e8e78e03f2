package app.project.storage

import com.prinovo.app.motion.scene.SceneElement
import errors.Result2
import functional.Either

/**
 * Loads a scene element from a saved project.
 */
interface ProjectElementLoader {
    /** Resolve [projectId] to a loaded [SceneElement], or a failed Either. */
    suspend fun loadSceneElement(projectId: String): Either<Result2, SceneElement?>
}
