/*
 * Serializes a copy of the scene with its template link cleared, writes it to a cache location
 * keyed by a fresh random UUID, and records that UUID in a persisted id list. Failures become a
 * logged GENERIC import error, and success returns the UUID string.
 */
package app.importer

import android.content.Context
import errors.Result2
import app.export2.EventListener
import app.util2.ContextHelpers
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.serializer.serializeScene
import functional.Either
import functional.runCatching
import reporting.logFailure
import reporting.mapFailure
import java.util.UUID
import kotlin.io.writeText

class SceneTemplateImporterImpl(
    private val context: Context,
    private val eventLogger: EventListener
):SceneTemplateImporter {
    override fun importTemplate(scene: Scene, templateId: String): Either<Result2, String> = runCatching {
        val projUUID = UUID.randomUUID()
        val theScene = scene

        val scene = theScene.copy(templateLink = null)
        val sceneString = serializeScene(scene)

        // Save to a file
        val uri = ContextHelpers.projectCacheByUuid(context, projUUID)
        uri.writeText(sceneString)

        val projUUIDString = projUUID.toString()

        // The new id goes into importedXmlIds only when the template id is already listed there;
        // otherwise it goes into importedProjectIds.
        if(PersistSettings.importedXmlIds.contains(templateId)){
            PersistSettings.importedXmlIds += projUUIDString;
        }else{
            PersistSettings.importedProjectIds += projUUIDString;
        }

        projUUID.toString()

    }.mapFailure(Result2.Code.GENERIC, Result2.Category.IMPORT)
        .logFailure(eventLogger)
}
