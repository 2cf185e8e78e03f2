/*
 * Builds one PeriodicDaemon whose repeating work is a PeriodicUploadWork that reads pending events
 * from the session store, converts them and sends them. The daemon is paced by the given delay
 * provider and runs on the given dispatchers. start() launches it and swallows any
 * PollingPicoPeriodicEventUploader.Exception it throws.
 */
package text

import app.session.api.SessionEventStore
import com.dormevan.pico.domain.fetcher.internal.PollingPicoPeriodicEventUploader
import daemon.PeriodicDaemon
import dispatchers.DispatcherProvider
import pico.mapper.EventConverter
import pico.sender.PicoEventSender
import time.util.DelayProvider
import uploader.EventUploader

/**
 * Periodically uploads the stored events.
 */
class PeriodicEventUploader(
	picoEventRetriever: SessionEventStore,
	picoEventAdapter: EventConverter,
	picoEventUploader: PicoEventSender,
	pollingDelayProvider: DelayProvider<Unit>,
	timestampProvider: () -> Double,
	dispatcherProvider: DispatcherProvider,
) : EventUploader {

	/**
	 * Created once at construction, so every start call reaches the same daemon and work instance.
	 */
	private val periodicDaemon = PeriodicDaemon.create(
		delayProvider = pollingDelayProvider,
		dispatcherProvider = dispatcherProvider,
		work = PeriodicUploadWork<Any>(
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
