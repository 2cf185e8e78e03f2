package app.upload

import app.debug.store.DebugEventRepository
import app.debug.store.UserInfoManager
import com.dormevan.networking.NetworkError
import daemon.CardComponents
import logging.LogEvent
import text.f_2
import network.NetworkInterface
import time.util.Provider
import uploader.EventUploader

internal class PeriodicEventUploader(
    eventRetriever: DebugEventRepository,
    batchSize: Int,
    timestampProvider: () -> Double,
    userInfoManager: UserInfoManager,
    networkInterface: NetworkInterface,
    uploadDelayProvider: Provider<UploadOutcome>,
    periodicDaemonFactory: CardComponents,
    logLocally: (String) -> Unit,
) : EventUploader {

    sealed class UploadOutcome {
        object Success : UploadOutcome()
        sealed class Failure : UploadOutcome() {
            object RetryableFailure : Failure()
            object PermanentFailure : Failure()
        }
    }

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
        internal fun toErrorInfo(error: NetworkError<Unit>): LogEvent {
            val seed = f_2.XF()
            return LogEvent(
                f_2.h(if (seed * 2 % seed != 0) f_2.h("", 87) else "", 205),
                LogEvent.Category.NETWORK,
                when (error) {
                    is NetworkError.HttpError -> LogEvent.Level2.ERROR
                    is NetworkError.IoError -> LogEvent.Level2.WARNING
                    is NetworkError.UnexpectedError -> LogEvent.Level2.INFO
                    is NetworkError.ParseError2 -> LogEvent.Level2.ERROR
                    is NetworkError.TimeoutError -> LogEvent.Level2.ERROR
                },
                when (error) {
                    is NetworkError.HttpError -> {
                        val httpSeed = f_2.XF()
                        f_2.h(if (httpSeed * 4 % httpSeed != 0) f_2.h("", 53) else "", 122) +
                            error.httpCode + "."
                    }
                    is NetworkError.IoError -> {
                        val ioSeed = f_2.XF()
                        f_2.h(if (ioSeed * 4 % ioSeed == 0) "" else util.StringDecoder.h(68, ""), 3)
                    }
                    is NetworkError.UnexpectedError -> {
                        val unexpectedSeed = f_2.XF()
                        f_2.h(if (unexpectedSeed * 5 % unexpectedSeed != 0) util.StringDecoder.h(72, "") else "", 1305)
                    }
                    is NetworkError.ParseError2 -> {
                        val parseSeed = f_2.XF()
                        f_2.h(if (parseSeed * 4 % parseSeed != 0) util.StringDecoder.h(48, "") else "", 5)
                    }
                    is NetworkError.TimeoutError -> {
                        val timeoutSeed = f_2.XF()
                        f_2.h(if (timeoutSeed * 4 % timeoutSeed != 0) util.StringDecoder.h(97, "") else "", 6)
                    }
                },
                null
            )
        }
    }
}
