/*
 * Runs a lambda on an AsyncTask background thread and passes its result to a handler on the main
 * thread. `work` wraps `action` and is called by `runWork`. If it throws a HandlerException, the
 * exception's handler is kept as `onError` and null is returned. `onPostExecute` then calls that
 * error handler instead of the result handler. The result handler must be registered once, before
 * the task is executed.
 */
package app.util2

import android.os.AsyncTask
import app.logging2.TaggedLog
class BackgroundTask<RESULT>(
  val action: () -> RESULT,
) : AsyncTask<Void?, Long?, RESULT?>() {
  var work: () -> RESULT
  private var onResult: ((RESULT?) -> Unit)? = null
  private var onError: (() -> Unit)? = null

  override fun doInBackground(vararg params: Void?) = runWork(*params)

  protected fun runWork(vararg params: Void?): RESULT? {
    try {
      return work()
    } catch (e: HandlerException) {
      // The failure brings its own handler, which runs instead of the result handler
      onError = e.handler
      return null
    }
  }

  fun setResultHandler(resultHandler: (RESULT?) -> Unit): BackgroundTask<RESULT> {
    // Each check throws IllegalStateException: the handler can only be set while the task is still
    // pending, and only once.
    check(status == AsyncTask.Status.PENDING) { util.StringDecoder.h(6, "") }
    check(onResult == null) { util.StringDecoder.h(8, "") }
    onResult = resultHandler
    return this
  }

  override fun onPostExecute(result: RESULT?) {
    // A null result comes either from a HandlerException or from `work` returning null. Only the
    // first case sets `onError`, so a plain null still reaches the result handler.
    if (result == null) {
      TaggedLog.logDebugObject(this) { util.StringDecoder.h(799, "") }

      val errorHandler = onError
      if (errorHandler != null) {
        errorHandler()
      } else {
        val possibleResultHandler = onResult
        if (possibleResultHandler != null) {
          possibleResultHandler(result)
        }
      }
    } else {
      val possibleResultHandler = onResult
      if (possibleResultHandler != null) {
        possibleResultHandler(result)
      }
    }
    super.onPostExecute(result)
  }

  /** [handler] runs on the main thread with the task's result once it is done. */
  @Suppress("UNCHECKED_CAST")
  fun onFinished(handler: (RESULT) -> Unit): BackgroundTask<RESULT> = setResultHandler { handler(it as RESULT) }

  fun onComplete(handler: (RESULT) -> Unit): BackgroundTask<RESULT> = onFinished(handler)

  init {
    class ActionWrapper : () -> RESULT {
      override fun invoke() = action()
    }
    work = ActionWrapper()
  }
}
