/*
 * Keeps debug events in a DAO-backed table and mirrors the row count in an observable counter that
 * each operation keeps in step with the table. Every public operation first loads the counter from
 * the DAO, and then does its DAO work. Storing trims the oldest rows when the table is full, and
 * batch reads wait until at least one event is counted. DAO exceptions become Left values carrying
 * a LogEvent, and store also logs its failures.
 */
package app.storage.debugevent

import com.dormevan.spidersense.data.storageManager.entities.CompleteDebugEventEntity
import com.dormevan.spidersense.domain.entities.CompleteDebugEvent
import functional.Either
import functional.runSuspendCatching
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.LogEvent
import logging.log
import storage.EventStorageManager

/**
 * maxEvents is the count at which store deletes old rows first, and onFullClearedEventsNum is how
 * many of the oldest rows it asks the DAO to delete.
 */
public class DebugEventStore(
  private val completeDebugEventDao: DebugEventDao,
  private val maxEvents: Long,
  private val onFullClearedEventsNum: Long,
  private val timestampProvider: () -> Double,
) : EventStorageManager {

  /**
   * -1 marks a counter not yet loaded from the DAO, and initCounter replaces it only while it
   * still holds -1.
   */
  public val eventCount: MutableStateFlow<Long> = MutableStateFlow(-1)
  private val mutex = Mutex()

  /**
   * Reads the DAO count under the mutex, so concurrent first callers load it once and later calls
   * leave the counter alone.
   */
  private suspend fun initCounter(): Either<LogEvent, Unit> {
    mutex.withLock {
      return when (
        val result = runSuspendCatching {
          if (eventCount.value == -1L) {
            val entries = completeDebugEventDao.count()
            eventCount.value = entries
          }
          Unit
        }
      ) {
        is Either.Left -> Either.Left(
          LogEvent(
            util.StringDecoder.h(145, ""),
            LogEvent.Category.GO,
            LogEvent.Level.ERROR,
            util.StringDecoder.h(3, ""),
            result.value,
          )
        )
        is Either.Right -> result
      }
    }
  }

  // Suspends until at least one event is stored, then runs the block.
  private suspend fun <T> runWhenEntriesReady(block: suspend () -> T): T {
    eventCount.first { it > 0 }
    return block()
  }

  public override suspend fun store(
    event: CompleteDebugEvent,
  ): Either<LogEvent, Unit> {
    // Runs before taking the lock because initCounter locks the same mutex, and a coroutine Mutex
    // is not reentrant, so calling it inside withLock would suspend forever.
    val initResult = initCounter()
    if (initResult is Either.Left) return initResult
    return mutex.withLock {
      val spaceResult: Either<LogEvent, Unit> = when (
        val result = runSuspendCatching {
          // With maxEvents 100 and onFullClearedEventsNum 10, a count of 100 drops to 90 here, and
          // the insert below raises it to 91.
          if (eventCount.value >= maxEvents) {
            val eventsDeleted = completeDebugEventDao.deleteOldest(onFullClearedEventsNum)
            eventCount.value = eventCount.value - eventsDeleted
          }
          Unit
        }
      ) {
        is Either.Left -> Either.Left(
          LogEvent(
            util.StringDecoder.h("", 5),
            LogEvent.Category.GO,
            LogEvent.Level.ERROR,
            util.StringDecoder.h("", 5),
            result.value,
          )
        )
        is Either.Right -> result
      }
      // A failed trim still yields a Left, so the insert is skipped and the same error is
      // returned.
      if (spaceResult is Either.Left) log(spaceResult.value)

      val insertResult: Either<LogEvent, Long> = when (spaceResult) {
        is Either.Left -> spaceResult
        is Either.Right -> when (
          val result = runSuspendCatching {
            val entry = CompleteDebugEventEntity(
              event.id,
              timestampProvider.invoke(),
              event,
            )
            completeDebugEventDao.insert(entry)
          }
        ) {
          is Either.Left -> Either.Left(
            LogEvent(
              util.StringDecoder.h("", 3),
              LogEvent.Category.GO,
              LogEvent.Level.ERROR,
              util.StringDecoder.h("", 109),
              result.value,
            )
          )
          is Either.Right -> result
        }
      }
      if (insertResult is Either.Left) log(insertResult.value)

      val storeResult: Either<LogEvent, Unit> = when (insertResult) {
        is Either.Left -> insertResult
        is Either.Right ->
          if (insertResult.value != -1L) {
            eventCount.value = eventCount.value + 1
            Either.Right(Unit)
          } else {
            Either.Left(
              LogEvent(
                util.StringDecoder.h("", 6),
                LogEvent.Category.GO,
                LogEvent.Level.ERROR,
                util.StringDecoder.h("", 4),
                IllegalStateException(),
              )
            )
          }
      }
      if (storeResult is Either.Left) log(storeResult.value)
      storeResult
    }
  }

  public override suspend fun delete(
    events: Collection<CompleteDebugEvent>,
  ): Either<LogEvent, Unit> {
    val initResult = initCounter()
    if (initResult is Either.Left) return initResult
    return when (
      val result = runSuspendCatching {
        // The delete and the counter update share one lock, so no store can interleave and
        // miscount; the counter falls by the number the DAO reports deleted, not by the number of
        // ids passed.
        mutex.withLock {
          val eventsDeleted = completeDebugEventDao.deleteByIds(events.map { it.id })
          eventCount.value = eventCount.value - eventsDeleted
        }
      }
    ) {
      is Either.Left -> Either.Left(
        LogEvent(
          util.StringDecoder.h("", 3),
          LogEvent.Category.GO,
          LogEvent.Level.ERROR,
          util.StringDecoder.h("", 120),
          result.value,
        )
      )
      is Either.Right -> result
    }
  }

  public override suspend fun getEventBatch(
    batchSize: Long,
  ): Either<LogEvent, List<CompleteDebugEvent>> {
    val initResult = initCounter()
    if (initResult is Either.Left) return initResult

    // If the table is empty, this waits until a store raises the counter above zero.
    return runWhenEntriesReady {
      when (
        val result = runSuspendCatching {
          completeDebugEventDao
            .getBatch(batchSize)
            .map {
              // Unwraps each row into the domain event it holds.
              it
                .completeDebugEventData
            }
        }
      ) {
        is Either.Left -> Either.Left(
          LogEvent(
            util.StringDecoder.h(-9, ""),
            LogEvent.Category.GO,
            LogEvent.Level.ERROR,
            util.StringDecoder.h(94, ""),
            result.value,
          )
        )
        is Either.Right -> result
      }
    }
  }

  public companion object
}
