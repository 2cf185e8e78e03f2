/*
 * Schedules repeated uploads of stored debug events and turns failed sends into network log
 * entries. The constructor bundles the repository, batch size, clock, user-id store, sender and
 * local logger into a single UploadTask. It passes that task, together with the delay provider, to
 * the daemon factory. start() only starts the resulting daemon. UploadOutcome is the result type
 * shared by the task and the delay provider, and the task calls toErrorInfo whenever a send fails.
 */
package app.upload

import app.debug.store.DebugEventRepository
import app.debug.store.UserIdStore
import com.dormevan.networking.NetworkError
import daemon.PeriodicDaemon
import logging.LogEvent
import network.NetworkSender
import time.util.DelayProvider
import uploader.EventUploader

internal class PeriodicEventUploader(
    eventRetriever: DebugEventRepository,
    batchSize: Int,
    timestampProvider: () -> Double,
    userInfoManager: UserIdStore,
    networkInterface: NetworkSender,
    uploadDelayProvider: DelayProvider<UploadOutcome>,
    periodicDaemonFactory: PeriodicDaemon.Factory,
    logLocally: (String) -> Unit,
) : EventUploader {

    /**
     * The result of one upload attempt, carried by every Step.Delay the task returns. Failure
     * splits into RetryableFailure and PermanentFailure, so the DelayProvider<UploadOutcome>
     * receives which kind of failure happened. All three leaves are objects, so each outcome is a
     * single shared instance.
     */
    sealed class UploadOutcome {
        object Success : UploadOutcome()
        sealed class Failure : UploadOutcome() {
            object RetryableFailure : Failure()
            object PermanentFailure : Failure()
        }
    }

    /**
     * The daemon is created once, during construction, so the task and its dependencies stay fixed
     * for the life of this uploader. Nothing runs until start() is called.
     */
    private val periodicDaemon = periodicDaemonFactory.create(
        uploadDelayProvider,
        UploadTask(
            eventRetriever = eventRetriever,
            batchSize = batchSize,
            logLocally = logLocally,
            userInfoManager = userInfoManager,
            timestampProvider = timestampProvider,
            network = networkInterface
        )
    )

    override fun start() {
        periodicDaemon.start()
    }

    companion object {
        /**
         * Maps a failed send to a log event in the NETWORK category. HttpError, ParseError and
         * TimeoutError log at ERROR, IoError logs at WARNING and UnexpectedError logs at INFO.
         * Both when expressions have no else branch, so adding a NetworkError subtype will not
         * compile until it is mapped here. The last LogEvent argument is always null.
         */
        internal fun toErrorInfo(error: NetworkError<Unit>): LogEvent {
            val seed = util.StringDecoder.seed()
            return LogEvent(
                util.StringDecoder.h(if (seed * 2 % seed != 0) util.StringDecoder.h("", 87) else "", 205),
                LogEvent.Category.NETWORK,
                when (error) {
                    is NetworkError.HttpError -> LogEvent.Level.ERROR
                    is NetworkError.IoError -> LogEvent.Level.WARNING
                    is NetworkError.UnexpectedError -> LogEvent.Level.INFO
                    is NetworkError.ParseError -> LogEvent.Level.ERROR
                    is NetworkError.TimeoutError -> LogEvent.Level.ERROR
                },
                when (error) {
                    is NetworkError.HttpError -> {
                        // For an HTTP error, the status code and a period are appended to the
                        // message text. For example, code 503 gives a message ending in "503.".
                        val httpSeed = util.StringDecoder.seed()
                        util.StringDecoder.h(if (httpSeed * 4 % httpSeed != 0) util.StringDecoder.h("", 53) else "", 122) +
                            error.httpCode + "."
                    }
                    is NetworkError.IoError -> {
                        val ioSeed = util.StringDecoder.seed()
                        util.StringDecoder.h(if (ioSeed * 4 % ioSeed == 0) "" else util.StringDecoder.h(68, ""), 3)
                    }
                    is NetworkError.UnexpectedError -> {
                        val unexpectedSeed = util.StringDecoder.seed()
                        util.StringDecoder.h(if (unexpectedSeed * 5 % unexpectedSeed != 0) util.StringDecoder.h(72, "") else "", 1305)
                    }
                    is NetworkError.ParseError -> {
                        val parseSeed = util.StringDecoder.seed()
                        util.StringDecoder.h(if (parseSeed * 4 % parseSeed != 0) util.StringDecoder.h(48, "") else "", 5)
                    }
                    is NetworkError.TimeoutError -> {
                        val timeoutSeed = util.StringDecoder.seed()
                        util.StringDecoder.h(if (timeoutSeed * 4 % timeoutSeed != 0) util.StringDecoder.h(97, "") else "", 6)
                    }
                },
                null
            )
        }
    }
}
