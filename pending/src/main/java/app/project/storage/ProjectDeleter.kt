package app.project.storage

import app.export2.EventListener
import android.content.Context
import com.prinovo.app.motion.persist.PersistSettings
import errors.Result2
import reporting.mapFailure
import reporting.logFailure
import functional.Either
import functional.runCatching
import storage.CacheLocations

/**
 * Deletes a saved project from local storage: its edit-time entry and its
 * files. A failure is reported to the event logger.
 */
class ProjectDeleter(
    private val context: Context,
    private val eventLogger: EventListener
) : SceneWriteGateway {

    override fun deleteProject(id: String): Either<Result2, Unit> {
        val result = runCatching<Unit> {
            PersistSettings.projectEditTime.remove(id)
            CacheLocations.projectFileByName(context, id).delete()
            CacheLocations.projectFileByTag(context, id).delete()
            CacheLocations.projectDataByName(context, id).delete()
        }
        return result.mapFailure(Result2.Code.GENERIC, Result2.Category.GENERAL, source = Result2.Source.LOCAL).logFailure(eventLogger)
    }

}
