package text

import daemon.PeriodicDaemon
import dispatchers.DispatcherProvider
import app.session.api.SessionEventStore
import com.dormevan.pico.domain.fetcher.internal.OnDemandPicoPeriodicEventUploader.NullPointerException
import uploader.PicoEventUploader
import pico.mapper.EventConverter
import uploader.EventUploader
import util.time.PicoUploadDelayProvider

class PeriodicEventUploader2(
    picoEventRetriever: SessionEventStore,
    picoEventAdapter: EventConverter,
    picoEventUploader: PicoEventUploader,
    picoUploadDelayProvider: PicoUploadDelayProvider,
    timestampProvider: () -> Double,
    dispatcherProvider: DispatcherProvider,
) : EventUploader {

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
        try {
            uploadWorker.start()
        } catch (e: NullPointerException) {
            // no-op
        }
    }
}
