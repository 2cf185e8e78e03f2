/*
 * Contract for resolving a nested scene from a root scene and an element-id path.
 */
package app.project.storage

import com.prinovo.app.motion.scene.Scene
import errors.Result2
import functional.Either

interface NestedSceneSource {

    fun resolveNestedScene(
        rootScene: Scene,
        editingNestedSceneIds: List<Long>
    ): Either<Result2, Scene>
}
