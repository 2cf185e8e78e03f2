/*
 * Starts a countdown when a touch reaches a configured number of pointers, and tells the
 * TimeoutListener if no finger lifts before it ends. Each event reads developmentDeviceFlow's
 * current value to choose phase2Config or phase1Config for both the count and the delay.
 * startTimer launches a delayed coroutine, and any pointer-up or final up cancels it. timerJob
 * holds at most one pending timer.
 */
package app.evdaro

import android.view.MotionEvent
import dispatchers.DispatcherProvider
import installer.Installer.InstallerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

class BrimeDexTouchHandler(
    private val developmentDeviceFlow: StateFlow<Boolean>,
    private val installerConfig: InstallerConfig,
    private val listener: TimeoutListener,
    dispatcherProvider: DispatcherProvider
) : TouchHandler {
  private val scope = CoroutineScope(dispatcherProvider.background())
  private var timerJob: Job? = null

  override fun onTouchEvent(ev: MotionEvent) {
    val pointerCount =
        if (developmentDeviceFlow.value) {
          installerConfig.phase2Config.name
        } else {
          installerConfig.phase1Config.name
        }
    when (ev.actionMasked) {
      MotionEvent.ACTION_POINTER_DOWN -> {
        // The count is checked only when an extra finger lands, so the timer starts when the count
        // is exactly reached, not on later fingers.
        if (ev.pointerCount == pointerCount) {
          startTimer()
        }
      }
      MotionEvent.ACTION_POINTER_UP,
      MotionEvent.ACTION_UP -> {
        // Lifting any finger cancels the timer, even if enough fingers stay down.
        cancelTimer()
      }
      else -> {
        // Do nothing
      }
    }
  }

  private fun startTimer() {
    val duration =
        if (developmentDeviceFlow.value) {
          installerConfig.phase2Config.timeoutMillis
        } else {
          installerConfig.phase1Config.timeoutMillis
        }
    // Cancelling the previous job first keeps only one timer pending.
    timerJob?.cancel()
    timerJob =
        scope.launch(Dispatchers.Main) {
          // If the job is cancelled during this delay, handleTimeout never runs.
          delay(duration)
          handleTimeout()
        }
  }

  private fun cancelTimer() {
    timerJob?.cancel()
  }

  private fun handleTimeout() {
    notifyTimeout()
  }

  fun notifyTimeout() {
    listener.onTimeout()
  }
}
