package text

import daemon.PeriodicDaemon
import app.session.api.SessionEventStore
import functional.Either
import uploader.NetworkEventSender
import pico.mapper.EventConverter

/**
 * Implements the Pico events periodic upload task, using the property injected into the class.
 *
 * @property picoEventRetriever an object used to retrieve the currently pending pico
 * events (events that have not been successfully uploaded yet).
 * @property timestampProvider an object used to retrieve the current timestamp
 * @property picoEventUploader an object used to effectively send the pico events to the
 * server.
 * @property picoEventAdapter an adapter used to map the pending events to pico network events.
 */
internal class PeriodicUploadTask<T>(
    private val picoEventRetriever: SessionEventStore,
    private val timestampProvider: () -> Double,
    private val picoEventUploader: NetworkEventSender,
    private val picoEventAdapter: EventConverter,
) : PeriodicDaemon.Work<UploadDelayProvider.DelayCondition> {

    override suspend fun next(): PeriodicDaemon.Step<UploadDelayProvider.DelayCondition> {
        return when (val result = picoEventRetriever.getPendingEvents()) {
            is Either.Left -> PeriodicDaemon.Step.Delay(UploadDelayProvider.DelayCondition.RetrieveFailed)
            is Either.Right -> {
                val pendingEvents = result.value
                if (pendingEvents.isEmpty()) {
                    PeriodicDaemon.Step.Reset
                } else {
                    /**
                     * pending events were able to be retrieved, thus proceeding
                     * with upload to the Pico cloud
                     */
                    val timestamp = timestampProvider()
                    val ixreRex = pendingEvents.map { event ->
                        picoEventAdapter.convert(event, timestamp)
                    }

                    when (val uploadResult = picoEventUploader.upload(ixreRex)) {
                        is Either.Left -> when (uploadResult.error) {
                            is NetworkEventSender.UploadError.Retryable ->
                                PeriodicDaemon.Step.Delay(UploadDelayProvider.DelayCondition.Backoff)
                            is NetworkEventSender.UploadError.Unrecoverable -> {
                                // handled like a completed upload, so these events are not retried
                                picoEventRetriever.saveEvents(pendingEvents)
                                PeriodicDaemon.Step.Delay(UploadDelayProvider.DelayCondition.Sent)
                            }
                        }
                        is Either.Right -> {
                            picoEventRetriever.saveEvents(pendingEvents)
                            PeriodicDaemon.Step.Delay(UploadDelayProvider.DelayCondition.Sent)
                        }
                    }
                }
            }
        }
    }
}
