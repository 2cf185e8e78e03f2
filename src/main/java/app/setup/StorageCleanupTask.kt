/*
 * Starts deleting stale exports, old share files and unused files on a background IO coroutine,
 * and returns Right straight away. Callers of syncPrices therefore never wait for the cleanup or
 * see its outcome. A failure is only mapped to an initialization/startup error and logged to the
 * event listener.
 */
package app.setup

import app.export2.EventListener
import android.content.Context
import errors.Result2
import reporting.mapFailure
import reporting.logFailure
import export.deleteOldShareFiles
import export.pruneStaleExports
import functional.Either
import functional.runSuspendCatching
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.export4.deleteUnusedFiles
class StorageCleanupTask(
    private val context: Context,
    private val eventLogger: EventListener
) : RewardPriceSource {
    /**
     * GlobalScope keeps the launched cleanup independent of the caller's coroutine, so cancelling
     * the caller does not cancel it.
     */
    private val dispatcher: CoroutineScope = GlobalScope

    // The cleanup runs in the background; success is reported right away.
    override suspend fun syncPrices(): Either<Result2, Unit> {
        dispatcher.launch(Dispatchers.IO) {
            // The deletions run in this order, and the first one that throws skips the rest.
            runSuspendCatching {
                pruneStaleExports(context)
                deleteOldShareFiles(context)
                deleteUnusedFiles(context)
            }
                .mapFailure(
                    Result2.Code.INITIALIZATION,
                    Result2.Category.STARTUP
                )
                .logFailure(eventLogger)
        }
        return Either.Right(Unit)
    }
}
