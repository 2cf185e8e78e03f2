/*
 * Reads a saved project's cached file as text, keyed by a UUID parsed from the project id string,
 * and maps a read error to a logged local GENERIC failure.
 */
package app.project.storage

import app.export2.EventListener
import android.content.Context
import errors.Result2
import reporting.logFailure
import reporting.mapFailure
import functional.Either
import functional.runCatching
import java.util.UUID
import app.util2.ContextHelpers

/**
 * Reads a saved project's file as text through [CacheLocations] and reports
 * a failed read to the event logger.
 */
class ProjectFileReader(
    private val context: Context,
    private val eventLogger: EventListener
) : ProjectFileReader2 {

    /**
     * UUID.fromString throws on a malformed id, and it runs before runCatching, so that error
     * reaches the caller rather than becoming a Result2.
     */
    override fun readProjectFile(projectId: String): Either<Result2, String> =
        readProjectFile(UUID.fromString(projectId))

    fun readProjectFile(uuid: UUID): Either<Result2, String> {
        val result = runCatching {
            ContextHelpers.projectCacheByUuid(context, uuid).readText()
        }
        return result.mapFailure(Result2.Code.GENERIC, Result2.Category.GENERAL, source = Result2.Source.LOCAL, description = util.StringDecoder.h(559, "")).logFailure(eventLogger)
    }

    companion object {
        const val DEFAULT_LIMIT = 8
    }
}
