package app.proto

import android.util.Log
import app.serialization2.PrimitiveMap
import com.dormevan.spidersense.domain.entities.AnalyticsEvent
import com.dormevan.spidersense.domain.entities.CompleteDebugEvent
import events.DebugEvent
import events.EventFlow
import util.StringDecoder
import time.util.currentEpochSeconds
import java.util.UUID

/**
 * Takes the app's debug events: each is completed with device and additional info and kept for upload.
 */
interface AnalyticsLogger {
  fun log(debugEvent: DebugEvent)

  /** Adds a source of additional info that goes with every later event. */
  fun setInfoProvider(infoProvider: suspend () -> PrimitiveMap?)

  /** Traces operations that take time through this logger. */
  fun eventFlow(): EventFlow
}

/**
 * Default logging action.
 */
internal object LogAction : (String) -> Unit {
  override fun invoke(x: String) {
    Log.d(StringDecoder.decode("", 118), x)
  }
}

/**
 * Logging action that discards the message.
 */
internal object NonNullStringAction : (String) -> Unit {
  override fun invoke(x: String) {
    // the message is intentionally ignored
  }
}

/**
 * Default time provider.
 */
internal object ElapsedTimeProvider : () -> Double? {
  override fun invoke(): Double? {
    return currentEpochSeconds()
  }
}

/**
 * Default random identifier generator.
 */
internal object RandomIdGenerator : () -> String {
  // this always returns a random UUID.
  override fun invoke(): String {
    val id: String = UUID.randomUUID().toString()
    return id
  }
}

/**
 * A class responsible for creating complete debug events given a debug event and an analytics event.
 *
 * @property receiver a companion object for the complete debug events.
 */
internal class DebugEventFactory(private var receiver: CompleteDebugEvent.Companion) :
    (DebugEvent, AnalyticsEvent) -> CompleteDebugEvent {
  /**
   * Creates a complete debug event given a debug event and an analytics event object.
   */
  fun createEvent(debugEventExecution: DebugEvent, analyticsEvent: AnalyticsEvent): CompleteDebugEvent {
    return receiver.create(debugEventExecution, analyticsEvent)
  }

  override fun invoke(debugEventExecution: DebugEvent, analyticsEvent: AnalyticsEvent): CompleteDebugEvent =
      createEvent(debugEventExecution, analyticsEvent)
}
