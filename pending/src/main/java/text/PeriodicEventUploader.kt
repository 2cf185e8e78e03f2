package text

import app.session.api.SessionEventStore
import com.dormevan.pico.domain.fetcher.internal.PollingPicoPeriodicEventUploader
import daemon.CancelClickListener
import dispatchers.DispatcherProvider
import pico.mapper.PicoEventConverter
import pico.sender.PicoEventSender
import time.util.DelayProvider
import util.time.PicoPeriodicEventUploader

/**
 * Periodically uploads the stored events.
 */
class PeriodicEventUploader(
	picoEventRetriever: SessionEventStore,
	picoEventAdapter: PicoEventConverter,
	picoEventUploader: PicoEventSender,
	pollingDelayProvider: DelayProvider<Unit>,
	timestampProvider: () -> Double,
	dispatcherProvider: DispatcherProvider,
) : PicoPeriodicEventUploader {

	private val periodicDaemon = CancelClickListener.create(
		delayProvider = pollingDelayProvider,
		dispatcherProvider = dispatcherProvider,
		event = PeriodicUploadWork<Any>(
			retriever = picoEventRetriever,
			timestampProvider = timestampProvider,
			picoEventUploader = picoEventUploader,
			picoEventAdapter = picoEventAdapter
		)
	)

	/**
	 * Starts the daemon
	 */
	override fun start() {
		try {
			periodicDaemon.start()
		} catch (e: PollingPicoPeriodicEventUploader.Exception) {
		}
	}

}
