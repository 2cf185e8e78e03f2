package app.setup

import app.export2.AnalyticsTracker
import app.logging2.Tasks2
import coerce.toLong
import com.prinovo.app.motion.persist.PersistSettings
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import errors.Result2
import errors.Result2.ResultCategories
import errors.Result2.ResultCodes
import functional.Either
import functional.runCatching
import reporting.liftToEitherSuspend2
import reporting.report
import reporting.reportFailure
import text.StringTable
import util.StringDecoder

class DownloadLimitFetcher(
    private val eventLogger: AnalyticsTracker.EventLogger
) : RewardPriceSource {

    override suspend fun syncPrices(): Either<Result2, Unit> = runCatching {
        FirebaseFunctions.getInstance()
            .getHttpsCallable(StringDecoder.decode(1431, ""))
            .call()
            .addOnCompleteListener(TaskCompleteListener())
        Unit
    }.liftToEitherSuspend2(ResultCodes.INTERNAL_ERROR, ResultCategories.P2)
        .report(eventLogger)

    // Stores the download limit returned by the callable, or reports why it could not be read.
    private inner class TaskCompleteListener : OnCompleteListener<HttpsCallableResult> {
        override fun onComplete(task: Task<HttpsCallableResult>) {
            if (task.isSuccessful) {
                val output = task.result
                val maxDownloadSizeBytes = output?.data?.toLong()
                if (maxDownloadSizeBytes != null) {
                    PersistSettings.setProjectPackageFreeUserMaxDownloadSize(maxDownloadSizeBytes)
                    Tasks2.TaggedLog.logDebugObject(this@DownloadLimitFetcher) {
                        "${StringTable.obf("", 3)}$maxDownloadSizeBytes"
                    }
                } else {
                    Tasks2.TaggedLog.logWarnObject(this@DownloadLimitFetcher, NoSizeLogMessage)
                    val error = Result2(
                        IllegalStateException(StringDecoder.decode(-113, "")),
                        ResultCodes.INTERNAL_ERROR,
                        ResultCategories.P2
                    )
                    error.reportFailure(eventLogger)
                }
            } else {
                val error = task.exception
                if (error != null) {
                    Tasks2.TaggedLog.logWarnObjectWithThrowable(
                        this@DownloadLimitFetcher,
                        StringDecoder.decode(4, ""),
                        error
                    )
                } else {
                    Tasks2.TaggedLog.logWarnObject(this@DownloadLimitFetcher, NoExceptionLogMessage)
                }
                Result2(
                    task.exception ?: RuntimeException(),
                    ResultCodes.INTERNAL_ERROR,
                    ResultCategories.P2
                )
                    .reportFailure(eventLogger)
            }
        }
    }

    private object NoExceptionLogMessage : () -> String {
        override fun invoke(): String =
            StringDecoder.decode(
                3,
                ""
            )
    }

    private object NoSizeLogMessage : () -> String {
        override fun invoke(): String =
            StringTable.obf(
                "",
                175
            )
    }
}
