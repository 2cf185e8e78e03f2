/*
 * Calls a Firebase callable function and saves its numeric result as the free-user maximum
 * download size in PersistSettings. syncPrices only starts the call and returns at once. The
 * result arrives later in TaskCompleteListener, which either stores the value or builds a Result2
 * in the SETUP category and reports it through the shared eventLogger.
 */
package app.setup


import app.export2.EventListener
import app.logging2.TaggedLog
import coerce.toLong
import com.prinovo.app.motion.persist.PersistSettings
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import errors.Result2
import reporting.mapFailure
import reporting.logFailure
import reporting.reportFailure
import functional.Either
import functional.runCatching
import text.StringTable
import util.StringDecoder

class DownloadLimitFetcher(
    private val eventLogger: EventListener
) : RewardPriceSource {

    /**
     * The success value means only that the call was started, not that a limit was stored. Any
     * exception thrown while building or starting the call is mapped to Code.UNKNOWN in the SETUP
     * category and logged through eventLogger.
     */
    override suspend fun syncPrices(): Either<Result2, Unit> = runCatching {
        FirebaseFunctions.getInstance()
            .getHttpsCallable(StringDecoder.decode(1431, ""))
            .call()
            .addOnCompleteListener(TaskCompleteListener())
        Unit
    }.mapFailure(Result2.Code.UNKNOWN, Result2.Category.SETUP)
        .logFailure(eventLogger)

    // Stores the download limit returned by the callable, or reports why it could not be read.
    private inner class TaskCompleteListener : OnCompleteListener<HttpsCallableResult> {
        override fun onComplete(task: Task<HttpsCallableResult>) {
            if (task.isSuccessful) {
                val output = task.result
                // A null result, null data or a null from toLong all lead to the warning branch,
                // so nothing is stored.
                val maxDownloadSizeBytes = output?.data?.toLong()
                if (maxDownloadSizeBytes != null) {
                    // Overwrites any earlier stored limit; no failure path writes here, so a
                    // failed call leaves the previous value in place.
                    PersistSettings.projectPackageFreeUserMaxDownloadSize = maxDownloadSizeBytes
                    TaggedLog.logDebugObject(this@DownloadLimitFetcher) {
                        "${StringTable.obf("", 3)}$maxDownloadSizeBytes"
                    }
                } else {
                    TaggedLog.logWarnObject(this@DownloadLimitFetcher, NoSizeLogMessage)
                    val error = Result2(
                        IllegalStateException(StringDecoder.decode(-113, "")),
                        Result2.Code.UNKNOWN,
                        Result2.Category.SETUP
                    )
                    error.reportFailure(eventLogger)
                }
            } else {
                val error = task.exception
                if (error != null) {
                    TaggedLog.logWarnObjectWithThrowable(
                        this@DownloadLimitFetcher,
                        StringDecoder.decode(4, ""),
                        error
                    )
                } else {
                    TaggedLog.logWarnObject(this@DownloadLimitFetcher, NoExceptionLogMessage)
                }
                // Falls back to a bare RuntimeException when the task failed without an exception,
                // so every failed call is reported.
                Result2(
                    task.exception ?: RuntimeException(),
                    Result2.Code.UNKNOWN,
                    Result2.Category.SETUP
                )
                    .reportFailure(eventLogger)
            }
        }
    }

    /**
     * Supplies the warning text for a failed task that carries no exception.
     */
    private object NoExceptionLogMessage : () -> String {
        override fun invoke(): String =
            StringDecoder.decode(
                3,
                ""
            )
    }

    /**
     * Supplies the warning text for a successful call whose data gives no size.
     */
    private object NoSizeLogMessage : () -> String {
        override fun invoke(): String =
            StringTable.obf(
                "",
                175
            )
    }
}
