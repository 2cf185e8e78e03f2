/*
 * Runs one upload pass: it fetches pending session events, converts each one with a shared
 * timestamp, and sends the batch. Depending on the send result, it hands the session events back
 * to the store. Every path returns a wrapped COMPLETED result except the caught exception, which
 * returns null.
 */
package text

import app.session.api.SessionEventStore
import com.dormevan.pico.domain.fetcher.internal.`PollingPicoPeriodicEventUploader$periodicDaemon$1$ArrayOutOfBoundsException`
import daemon.CancelClickListener
import daemon.ResultWrapper
import functional.Either
import pico.mapper.EventConverter
import pico.sender.PicoEventSender

internal class PeriodicUploadWork<T>(
	private val retriever: SessionEventStore,
	private val timestampProvider: () -> Double,
	private val picoEventUploader: PicoEventSender,
	private val picoEventAdapter: EventConverter
) : CancelClickListener.CloseEvent {

	override suspend fun execute(): Any? {
		try {
			val result = retriever.getPendingEvents()

			// A Left from the store skips the upload entirely, as an empty list does, and still
			// reports COMPLETED.
			if (result is Either.Right) {

				val sessionEvents = result.value

				if (sessionEvents.isNotEmpty()) {
					// Read once per pass, so all events in one batch carry the same timestamp.
					val ts = timestampProvider()

					val networkEvents = sessionEvents.map {
						picoEventAdapter.convert(it, ts)
					}

					val uploadResult = picoEventUploader.upload(networkEvents)

					when (uploadResult) {
						is Either.Left -> when (uploadResult.error) {
							is PicoEventSender.SendResult.Retry -> {
								// Retry passes the original session events, not the converted
								// ones, back to saveEvents.
								retriever.saveEvents(sessionEvents)
							}
							is PicoEventSender.SendResult.Sent -> {
							}
						}

						is Either.Right -> {
							retriever.saveEvents(sessionEvents)
						}
					}
				}
			}
			return ResultWrapper.wrap(CancelClickListener.WorkResult.COMPLETED)
		} catch (e: `PollingPicoPeriodicEventUploader$periodicDaemon$1$ArrayOutOfBoundsException`) {
			// Only this path returns null instead of the wrapped COMPLETED result.
			return null
		}
	}
}
