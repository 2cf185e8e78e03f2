/*
 * Wires a pending-event store, an event converter, a network sender and an upload delay provider
 * into a periodic daemon whose repeated work is a PeriodicUploadTask, and starts that daemon
 * through the EventUploader interface.
 */
package text

import daemon.PeriodicDaemon
import dispatchers.DispatcherProvider
import app.session.api.SessionEventStore
import com.dormevan.pico.domain.fetcher.internal.PollingPicoPeriodicEventUploader.Exception as NullPointerException
import uploader.NetworkEventSender
import pico.mapper.EventConverter
import uploader.EventUploader

internal class PeriodicEventUploader2(
    picoEventRetriever: SessionEventStore,
    picoEventAdapter: EventConverter,
    picoEventUploader: NetworkEventSender,
    picoUploadDelayProvider: UploadDelayProvider,
    timestampProvider: () -> Double,
    dispatcherProvider: DispatcherProvider,
) : EventUploader {

    /**
     * Built once, when the uploader is constructed, so the task and all its collaborators exist
     * before start() is called.
     */
    private val uploadWorker = PeriodicDaemon.create(
        picoUploadDelayProvider,
        dispatcherProvider,
        PeriodicUploadTask<Any?>(
            picoEventRetriever,
            timestampProvider,
            picoEventUploader,
            picoEventAdapter,
        ),
    )

    override fun start() {
        // Only the imported exception type aliased as NullPointerException is swallowed here;
        // anything else thrown while starting reaches the caller.
        try {
            uploadWorker.start()
        } catch (e: NullPointerException) {
            // no-op
        }
    }
}
