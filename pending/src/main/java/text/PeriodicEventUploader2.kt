package text

import scheduler.CancelClickListener
import dispatchers.DispatcherProvider
import app.session.api.SessionEventStore
import com.dormevan.pico.domain.fetcher.internal.OnDemandPicoPeriodicEventUploader.NullPointerException
import uploader.PicoEventUploader
import pico.mapper.PicoEventConverter
import util.time.PicoPeriodicEventUploader
import util.time.PicoUploadDelayProvider

class PeriodicEventUploader2(
    picoEventRetriever: SessionEventStore,
    picoEventAdapter: PicoEventConverter,
    picoEventUploader: PicoEventUploader,
    picoUploadDelayProvider: PicoUploadDelayProvider,
    timestampProvider: () -> Double,
    dispatcherProvider: DispatcherProvider,
) : PicoPeriodicEventUploader {

    private val uploadWorker = CancelClickListener.create(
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
