package app.project.storage

import app.export2.EventListener
import android.content.Context
import android.net.Uri

import app.importer.SceneTemplateManager
import app.util2.ContextHelpers
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.Scene
import reporting.logFailure
import reporting.mapFailure
import errors.Result2
import errors.Result2.Category
import errors.Result2.Code
import errors.Result2.ErrorSeverity
import functional.Either
import functional.runCatching
import java.util.UUID

/**
 * Implementation of SceneAssetImporter that serializes a Scene into the project file named by a UUID
 * and records the sources of imported scenes.
 */
class SceneFileWriter(
    private val context: Context,
    private val sceneSerializer: SceneTemplateManager,
    private val eventLogger: EventListener
) : SceneAssetImporter {

    /** Write the Scene under the project id given as a UUID string. */
    override fun findAssetPath(scene: Scene, id: String): Either<Result2, String> = exportSceneFrom(scene, UUID.fromString(id))

    /**
     * Write the Scene into the project file for the given id (a new random one if null) and return the id.
     */
    fun exportSceneFrom(scene: Scene, id: UUID?): Either<Result2, String> =
        runCatching {
                val uuid = id ?: UUID.randomUUID()
                val outcome = ContextHelpers.projectCacheByUuid(context, uuid)

                outcome.writeText(sceneSerializer.saveAsTemplate(scene))

                uuid.toString()
            }.mapFailure(Code.UNKNOWN, Category.STORAGE, ErrorSeverity.ERROR).logFailure(eventLogger)

    /** Write the Scene imported from the given URI into a new project file and remember the URI. */
    override fun importFromUri(scene: Scene, uri: Uri, opts: SceneWriteOptions): Either<Result2, String> =
        runCatching {
                val uuid = UUID.randomUUID()
                val outcome = ContextHelpers.projectCacheByUuid(context, uuid)

                outcome.writeText(sceneSerializer.saveAsTemplate(scene, uri.toString()))

                when (opts) {
                    SceneWriteOptions.XML -> { PersistSettings.importedXmlIds += uri.toString() }
                    SceneWriteOptions.PROJECT -> { PersistSettings.importedProjectIds += uri.toString() }
                    else -> {}
                }

                uuid.toString()
            }.mapFailure(Code.UNKNOWN, Category.IMPORT, ErrorSeverity.ERROR).logFailure(eventLogger)
}
