package event.storage

import app.analytics2.EventRecord
import functional.Either
import app.functional.runSuspendCatching
import app.pico.dao.EventStore
import app.session.api.BillingResult
import app.startup.AnalyticsReporter.PicoState
import app.storage.PicoEventStorageManager
import com.dormevan.pico.data.repository.internal.entity.picoEvent.EventEntity
import util.StringDecoder

/**
 * Pico event storage backed by an [EventStore].
 */
class PicoEventStorage(
  private val dao: EventStore,
  private val batchSize: Int,
) : PicoEventStorageManager {

  var state: PicoState = PicoState.initial()
    private set

  override suspend fun readEventBatch(): Either<BillingResult, List<EventRecord>> =
    runSuspendCatching {
      val events = dao.fetchEvents(batchSize)
      events.map { entity -> entity.eventData }
    }.toErrorResult()

  override suspend fun setState(state: PicoState) {
    if (this.state == state) return
    // The stored events are only cleared or flushed when leaving the uninitialized state.
    if (this.state == PicoState.UNINITIALIZED) {
      when (state) {
        PicoState.IDENTIFIED -> dao.clear()
        PicoState.DISABLED -> dao.flush()
        else -> {}
      }
    }
    this.state = state
  }

  override suspend fun deleteEvents(events: Collection<EventRecord>): Either<BillingResult, Unit> =
    runSuspendCatching {
      dao.removeEvents(events.map { event -> event.event.id })
    }.toErrorResult()

  override suspend fun storeEvent(event: EventRecord): Either<BillingResult, Unit> =
    runSuspendCatching {
      check(state != PicoState.DISABLED) {
        val seed = StringDecoder.seed()
        StringDecoder.decode(3, if (seed * 4 % seed == 0) "" else StringDecoder.decode(31, "")) +
          PicoState.DISABLED + '.'
      }
      val shouldReport = state == PicoState.IDENTIFIED
      val entity = EventEntity(
        event.event.id,
        event,
        shouldReport,
      )
      dao.insertEvent(entity)
    }.toErrorResult()

  companion object {
    /** Wraps a caught failure into a [BillingResult] error, leaving successes unchanged. */
    @Suppress("UNCHECKED_CAST")
    private fun <V> Either<Throwable, V>.toErrorResult(): Either<BillingResult, V> = when (this) {
      is Either.Left -> {
        val error = value
        Either.Left(
          BillingResult(
            BillingResult.Severity.CRITICAL,
            BillingResult.Category.INTERNAL,
            BillingResult.Domain.DATABASE,
            error.message,
            error,
          ),
        )
      }
      is Either.Right -> this as Either<BillingResult, V>
    }
  }
}
