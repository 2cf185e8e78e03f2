/*
 * Resolves the scene being edited by following a path of nested element ids down from a root
 * scene, and turns any error thrown on the way into a logged local GENERIC failure.
 */
package app.project.storage

import app.export2.EventListener
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.elementById
import errors.Result2
import reporting.logFailure
import reporting.mapFailure
import functional.Either
import functional.runCatching

class NestedSceneLoader(private val eventLogger: EventListener) : NestedSceneSource {

    override fun resolveNestedScene(
        rootScene: Scene,
        editingNestedSceneIds: List<Long>
    ): Either<Result2, Scene> {
        // Walks down from the root scene through each nested element id in turn.
        val result = runCatching {
            var scene = rootScene
            for (id in editingNestedSceneIds) {
                // If an id is absent from the current scene, !! throws here and the walk stops.
                val element = scene.elementById(id)!!
                scene = element.nestedScene
            }
            // With an empty id list, the root scene itself is returned.
            scene
        }
        return result.mapFailure(Result2.Code.GENERIC, Result2.Category.GENERAL, source = Result2.Source.LOCAL, description = util.StringDecoder.h("", -50)).logFailure(eventLogger)
    }

}
