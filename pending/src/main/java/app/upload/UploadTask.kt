package app.upload

import app.debug.store.DebugEventRepository
import app.debug.store.UserInfoManager
import com.dormevan.spidersense.domain.network.entities.NetworkPacket
import daemon.CancelClickListener
import functional.Either
import logging.ErrorLogger
import network.NetworkInterface

/**
 * A [CancelClickListener.CloseEvent] that runs one upload attempt for a batch of events per call.
 */
internal class UploadTask(
    private val eventRetriever: DebugEventRepository,
    private val batchSize: Int,
    private val logLocally: (String) -> Unit,
    private val userInfoManager: UserInfoManager,
    private val timestampProvider: () -> Double,
    private val network: NetworkInterface,
) : CancelClickListener.CloseEvent<PeriodicEventUploader.UploadOutcome> {

    override suspend fun upload(): CancelClickListener.HomeEvent<PeriodicEventUploader.UploadOutcome> {
        return when (val events = eventRetriever.getEventBatch(batchSize.toLong())) {
            is Either.Left -> {
                ErrorLogger.log(events.error)
                CancelClickListener.HomeEvent.Value(PeriodicEventUploader.UploadOutcome.Failure.RetryableFailure)
            }

            is Either.Right -> {
                val prefixSeed = util.StringDecoder.seed()
                val prefix = util.StringDecoder.h(if (prefixSeed * 4 % prefixSeed == 0) "" else util.StringDecoder.h("", 126), 100)
                val suffixSeed = util.StringDecoder.seed()
                val suffix = util.StringDecoder.h(if (suffixSeed * 2 % suffixSeed == 0) "" else util.StringDecoder.h("", 54), 141)
                logLocally(prefix + events.value.size + suffix)

                when (val userId = userInfoManager.currentUserId()) {
                    is Either.Left -> {
                        ErrorLogger.log(userId.error)
                        CancelClickListener.HomeEvent.Value(
                            PeriodicEventUploader.UploadOutcome.Failure.RetryableFailure
                        )
                    }

                    is Either.Right -> {
                        val networkPacket = NetworkPacket(
                            userId.value,
                            timestampProvider(),
                            events.value
                        )

                        when (val sent = network.send(networkPacket)) {
                            is Either.Left -> {
                                ErrorLogger.log(PeriodicEventUploader.toErrorInfo(sent.error))
                                CancelClickListener.HomeEvent.Value(
                                    PeriodicEventUploader.UploadOutcome.Failure.PermanentFailure
                                )
                            }

                            is Either.Right -> {
                                when (val saved = eventRetriever.saveEvents(events.value)) {
                                    is Either.Left -> {
                                        ErrorLogger.log(saved.error)
                                        CancelClickListener.HomeEvent.Value(
                                            PeriodicEventUploader.UploadOutcome.Failure.RetryableFailure
                                        )
                                    }

                                    is Either.Right -> {
                                        val sentSeed = util.StringDecoder.seed()
                                        logLocally(util.StringDecoder.h(if (sentSeed * 3 % sentSeed == 0) "" else util.StringDecoder.h(52, ""), 39))
                                        events.value.forEach { event -> logLocally("\t${event.id}") }
                                        CancelClickListener.HomeEvent.Value(
                                            PeriodicEventUploader.UploadOutcome.Success
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
