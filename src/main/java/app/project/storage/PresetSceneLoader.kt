/*
 * Loads a scene by id on the IO dispatcher and turns a PRESET scene with exactly one element into
 * that element, relabeled with the scene's title. A wrong type or element count throws inside
 * runCatching, which is mapped to an UNKNOWN storage error and logged through the event listener.
 */
package app.project.storage


import app.export2.EventListener
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneType
import errors.Result2
import errors.Result2.Category
import errors.Result2.Code
import errors.Result2.ErrorSeverity
import functional.Either
import functional.runCatching
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.StringDecoder
import reporting.logFailure
import reporting.mapFailure

/**
 * Loads PRESET-type scenes and returns their single element as a SceneElement titled after the scene.
 */
class PresetSceneLoader(
    private val getSceneByProjectIdUseCase: ProjectSceneSource,
    private val eventLogger: EventListener
) : ProjectElementLoader {

    /**
     * Load and unwrap PRESET scene into a single SceneElement.
     */
    override suspend fun loadSceneElement(sid: String): Either<Result2, SceneElement> = withContext(Dispatchers.IO) {
        // A Left from the source is passed through as it is, without being mapped or logged.
        when (val result = getSceneByProjectIdUseCase.loadScene(sid)) {
            is Either.Left -> result
            is Either.Right -> {
                val scene = result.value
                runCatching {
                        check(scene.type == SceneType.PRESET) {
                            StringDecoder.h(120, "")
                        }

                        // Checking the count before indexing makes an empty element list fail
                        // here, not with an index exception.
                        check(scene.elements.size == 1) {
                            StringDecoder.h(160, "")
                        }

                        scene.elements[0].copy(label = scene.title)
                    }.mapFailure(Code.UNKNOWN, Category.STORAGE, ErrorSeverity.ERROR, description = StringDecoder.h("", 5))
                    .logFailure(eventLogger)
            }
        }
    }
}
