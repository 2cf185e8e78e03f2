/*
 * Routes event records to the session event processor according to the last PicoState it was
 * given, and starts the uploader when the state becomes ACTIVE or when an event is processed
 * successfully while ACTIVE. In PAUSED, events are not passed on and the shared error result is
 * returned instead.
 */
package ixrerex

import app.analytics2.EventRecord
import app.session.api.SessionEventProcessor
import app.startup.AnalyticsReporter.PicoState
import error.Key2
import events.EventManager
import functional.Either
import uploader.EventUploader
import util.StringDecoder

class PicoEventProcessor(
  private val depositManager: SessionEventProcessor,
  private val uploader: EventUploader
): EventManager {
  private var currentState: PicoState = PicoState.initial()

  companion object {
    private val stateError = IllegalStateException(
      StringDecoder.decode("", 125)
    )
    // Returned for every event while events are rejected.
    private val errorResult: Key2 = Key2(
      severity = Key2.Severity.ERROR,
      category = Key2.Category.INVALID_STATE,
      domain = Key2.Domain.EVENT_MANAGER,
      debugMessage = stateError.message,
      throwable = stateError
    )
  }

  override suspend fun updateState(state: PicoState) {
    // Repeated states are ignored, so the processor and uploader are not told twice.
    if (currentState == state) return
    depositManager.handleState(state)
    if (state == PicoState.ACTIVE) {
      uploader.start()
    }
    // Assigned last: if handleState or uploader.start throws, the old state stays, and a later
    // update with the same state runs again.
    currentState = state
  }

  override suspend fun handleEvent(
    event: EventRecord
  ): Either<Key2, Unit> = when (currentState) {
    PicoState.RESTRICTED -> depositManager.processEvent(event)
    PicoState.ACTIVE -> {
      val result = depositManager.processEvent(event)
      // Only a successful result starts the uploader; a Left is returned unchanged.
      if (result is Either.Right) {
        val unit = result.value
        uploader.start()
      }
      result
    }
    PicoState.PAUSED -> Either.Left(errorResult)
  }
}
