/*
 * Performs one upload round each time the periodic daemon calls it. A round reads a batch of
 * events, fetches the user id, sends the events in one packet, then passes the same events to the
 * repository's saveEvents. Each step returns an Either, and the first Left ends the round with a
 * logged error and a failure outcome. Every path returns a Step.Delay carrying an UploadOutcome.
 */
package app.upload

import app.debug.store.DebugEventRepository
import app.debug.store.UserIdStore
import com.dormevan.spidersense.domain.network.entities.NetworkPacket
import daemon.PeriodicDaemon
import functional.Either
import logging.log
import network.NetworkSender

/**
 * A [PeriodicDaemon.Work] that runs one upload attempt for a batch of events per call.
 */
internal class UploadTask(
    private val eventRetriever: DebugEventRepository,
    private val batchSize: Int,
    private val logLocally: (String) -> Unit,
    private val userInfoManager: UserIdStore,
    private val timestampProvider: () -> Double,
    private val network: NetworkSender,
) : PeriodicDaemon.Work<PeriodicEventUploader.UploadOutcome> {

    /**
     * A failed read, user-id lookup or save yields RetryableFailure, while a failed send yields
     * PermanentFailure. Only a round in which all four steps succeed yields Success. batchSize is
     * converted to Long for getEventBatch.
     */
    override suspend fun next(): PeriodicDaemon.Step<PeriodicEventUploader.UploadOutcome> {
        return when (val events = eventRetriever.getEventBatch(batchSize.toLong())) {
            is Either.Left -> {
                log(events.error)
                PeriodicDaemon.Step.Delay(PeriodicEventUploader.UploadOutcome.Failure.RetryableFailure)
            }

            is Either.Right -> {
                val prefixSeed = util.StringDecoder.seed()
                val prefix = util.StringDecoder.h(if (prefixSeed * 4 % prefixSeed == 0) "" else util.StringDecoder.h("", 126), 100)
                val suffixSeed = util.StringDecoder.seed()
                val suffix = util.StringDecoder.h(if (suffixSeed * 2 % suffixSeed == 0) "" else util.StringDecoder.h("", 54), 141)
                // Logs the batch size locally between the prefix and suffix text. A Right holding
                // an empty list goes through the same steps, so a packet with no events is still
                // sent.
                logLocally(prefix + events.value.size + suffix)

                when (val userId = userInfoManager.getUserId()) {
                    is Either.Left -> {
                        log(userId.error)
                        PeriodicDaemon.Step.Delay(
                            PeriodicEventUploader.UploadOutcome.Failure.RetryableFailure
                        )
                    }

                    is Either.Right -> {
                        // The packet timestamp is read from timestampProvider here, after the
                        // batch and the user id have been obtained, not at the moment the events
                        // were read.
                        val networkPacket = NetworkPacket(
                            userId.value,
                            timestampProvider(),
                            events.value
                        )

                        when (val sent = network.sendNetworkPacket(networkPacket)) {
                            is Either.Left -> {
                                // Send errors are converted through toErrorInfo before logging.
                                // The other failures log their error values exactly as returned.
                                log(PeriodicEventUploader.toErrorInfo(sent.error))
                                PeriodicDaemon.Step.Delay(
                                    PeriodicEventUploader.UploadOutcome.Failure.PermanentFailure
                                )
                            }

                            is Either.Right -> {
                                // saveEvents is reached only after a successful send and receives
                                // the same list that was sent. If saving fails, the outcome is
                                // RetryableFailure even though the packet has already gone out.
                                when (val saved = eventRetriever.saveEvents(events.value)) {
                                    is Either.Left -> {
                                        log(saved.error)
                                        PeriodicDaemon.Step.Delay(
                                            PeriodicEventUploader.UploadOutcome.Failure.RetryableFailure
                                        )
                                    }

                                    is Either.Right -> {
                                        val sentSeed = util.StringDecoder.seed()
                                        logLocally(util.StringDecoder.h(if (sentSeed * 3 % sentSeed == 0) "" else util.StringDecoder.h(52, ""), 39))
                                        // After the summary message, each sent event's id is
                                        // logged on its own line, prefixed by a tab.
                                        events.value.forEach { event -> logLocally("\t${event.id}") }
                                        PeriodicDaemon.Step.Delay(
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
