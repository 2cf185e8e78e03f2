/*
 * Stores tracked analytics events through an EventStore and reads them back in batches of at most
 * batchSize. Reads, deletes and stores run inside runSuspendCatching, and any thrown failure
 * becomes a critical database Key2. The state property controls writes. Leaving RESTRICTED for
 * ACTIVE flushes the stored events, and leaving it for PAUSED clears them.
 */
package event.storage

import app.analytics2.EventRecord
import functional.Either
import functional.runSuspendCatching
import app.pico.dao.EventStore
import error.Key2
import app.startup.AnalyticsReporter.PicoState
import app.storage.TrackedEventStorage
import com.dormevan.pico.data.repository.internal.entity.picoEvent.EventEntity
import util.StringDecoder

/**
 * Tracked-event storage backed by an [EventStore].
 */
class PicoEventStorage(
  private val dao: EventStore,
  private val batchSize: Int,
) : TrackedEventStorage {

  var state: PicoState = PicoState.initial()
    private set

  override suspend fun readEventBatch(): Either<Key2, List<EventRecord>> =
    runSuspendCatching {
      // Only each entity's stored EventRecord is returned.
      val events = dao.fetchEvents(batchSize)
      events.map { entity -> entity.eventData }
    }.toErrorResult()

  override suspend fun setState(state: PicoState) {
    // Setting the current state again does nothing, so flush or clear runs once per transition.
    if (this.state == state) return
    // The stored events are only cleared or flushed when leaving the restricted state.
    if (this.state == PicoState.RESTRICTED) {
      when (state) {
        PicoState.ACTIVE -> dao.flush()
        PicoState.PAUSED -> dao.clear()
        else -> {}
      }
    }
    this.state = state
  }

  override suspend fun deleteEvents(events: Collection<EventRecord>): Either<Key2, Unit> =
    runSuspendCatching {
      // Events are matched by their id.
      dao.removeEvents(events.map { event -> event.event.id })
    }.toErrorResult()

  override suspend fun storeEvent(event: EventRecord): Either<Key2, Unit> =
    runSuspendCatching {
      // The check throws IllegalStateException, which becomes a Left instead of escaping.
      check(state != PicoState.PAUSED) {
        val seed = StringDecoder.seed()
        StringDecoder.decode(3, if (seed * 4 % seed == 0) "" else StringDecoder.decode(31, "")) +
          PicoState.PAUSED + '.'
      }
      // Only events stored while ACTIVE are flagged for reporting.
      val shouldReport = state == PicoState.ACTIVE
      val entity = EventEntity(
        event.event.id,
        event,
        shouldReport,
      )
      dao.insertEvent(entity)
    }.toErrorResult()

  companion object {
    /** Wraps a caught failure into a [Key2] error, leaving successes unchanged. */
    @Suppress("UNCHECKED_CAST")
    private fun <V> Either<Throwable, V>.toErrorResult(): Either<Key2, V> = when (this) {
      is Either.Left -> {
        // The Throwable's message and the Throwable itself go into the Key2.
        val error = value
        Either.Left(
          Key2(
            Key2.Severity.CRITICAL,
            Key2.Category.INTERNAL,
            Key2.Domain.DATABASE,
            error.message,
            error,
          ),
        )
      }
      is Either.Right -> this as Either<Key2, V>
    }
  }
}
