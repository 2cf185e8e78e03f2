package ixrerex

import app.analytics2.EventRecord
import app.session.api.SessionEventProcessor
import error.Key2
import functional.Either
import picostate.StateDefinitions.PicoState
import util.StringDecoder
import util.time.PicoPeriodicEventUploader

class PicoEventProcessor(
  private val depositManager: SessionEventProcessor,
  private val uploader: PicoPeriodicEventUploader
): EventManager {
  private var currentState: PicoState = PicoState.initial()

  companion object {
    private val stateError = IllegalStateException(
      StringDecoder.decode("", 125)
    )
    // Returned for every event while events are rejected.
    private val errorResult: Key2 = Key2(
      type = Key2.BillingResult.FAILURE,
      code = Key2.Code.INVALID_STATE,
      domain = Key2.Domain.EVENT_MANAGER,
      debugMessage = stateError.message,
      throwable = stateError
    )
  }

  override suspend fun updateState(state: PicoState) {
    if (currentState == state) return
    depositManager.handleState(state)
    if (state == PicoState.DEPOSIT_AND_UPLOAD) {
      uploader.upload()
    }
    currentState = state
  }

  override suspend fun handleEvent(
    event: EventRecord
  ): Either<Key2, Unit> = when (currentState) {
    PicoState.DEPOSIT_ONLY -> depositManager.processEvent(event)
    PicoState.DEPOSIT_AND_UPLOAD -> {
      val result = depositManager.processEvent(event)
      if (result is Either.Right) {
        val unit = result.value
        uploader.upload()
      }
      result
    }
    PicoState.REJECTED -> Either.Left(errorResult)
  }
}
