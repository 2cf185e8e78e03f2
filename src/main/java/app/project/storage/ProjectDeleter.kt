package app.project.storage

import app.export2.EventListener
import android.content.Context
import com.prinovo.app.motion.persist.PersistSettings
import errors.Result2
import reporting.mapFailure
import reporting.logFailure
import functional.Either
import functional.runCatching
import app.util2.projectDataByName
import app.util2.projectEntryByName
import app.util2.projectFileByName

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
            context.projectFileByName(id).delete()
            context.projectEntryByName(id).delete()
            context.projectDataByName(id).delete()
        }
        return result.mapFailure(Result2.Code.GENERIC, Result2.Category.GENERAL, source = Result2.Source.LOCAL).logFailure(eventLogger)
    }

}
