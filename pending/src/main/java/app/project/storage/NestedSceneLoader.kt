package app.project.storage

import app.export2.EventListener
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.elementById
import errorhandling.createError
import errorhandling.report
import failure.Result2
import functional.Either
import functional.runCatching
import text.f_2

class NestedSceneLoader(private val eventLogger: EventListener) : NestedSceneSource {

    override fun resolveNestedScene(
        rootScene: Scene,
        editingNestedSceneIds: List<Long>
    ): Either<Result2, Scene> {
        // Walks down from the root scene through each nested element id in turn.
        val result = runCatching {
            var scene = rootScene
            for (id in editingNestedSceneIds) {
                val element = scene.elementById(id)!!
                scene = element.nestedScene
            }
            scene
        }
        return report(
            result.createError(
                Result2.Code.GENERIC,
                Result2.Source.LOCAL,
                Result2.Category.GENERAL,
                f_2.h("", -50)
            ),
            eventLogger
        )
    }

}
