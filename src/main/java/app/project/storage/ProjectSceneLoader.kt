/*
 * Loads a project's scene in two steps: it reads the file, then deserializes its text. A read
 * error is passed back unchanged and is not logged here. An exception during deserialization
 * becomes a critical Result2 in the deserialization category and is sent to the event logger.
 */
package app.project.storage


import app.export2.EventListener
import app.importer.SceneTemplateManager
import com.prinovo.app.motion.scene.Scene
import reporting.logFailure
import reporting.mapFailure
import errors.Result2
import functional.Either
import functional.runCatching
import text.StringTable

/**
 * Reads a project's file and deserializes its scene; deserialization failures
 * are mapped to [Result2] and logged.
 */
class ProjectSceneLoader(
    private val readProjectFileUseCase: ProjectFileReader2,
    private val sceneSerializer: SceneTemplateManager,
    private val eventLogger: EventListener
) : ProjectSceneSource {

    /**
     * The Left branch is returned as it is; no scene value is built for it.
     */
    override fun loadScene(projectId: String): Either<Result2, Scene> =
        when (val sceneFile = readProjectFileUseCase.readProjectFile(projectId)) {
            is Either.Left -> sceneFile
            is Either.Right -> runCatching { sceneSerializer.loadScene(sceneFile.value) }
                .mapFailure(
                    Result2.Code.GENERIC,
                    Result2.Category.DESERIALIZATION,
                    Result2.ErrorSeverity.CRITICAL,
                    description = StringTable.decode("", 867)
                )
                .logFailure(eventLogger)
        }
}
