package app.activity.contract

import android.content.Context
import android.content.Intent

abstract class ResultContract<I : Any?, O : Any?> {
  public abstract fun createIntent(context: Context, input: I): Intent

  /**
   * The default returns null for every input.
   */
  public open fun getSynchronousResult(
    context: Context,
    input: I,
  ): SynchronousResult<O>? = null

  public abstract fun parseResult(resultCode: Int, intent: Intent?): O

  public class SynchronousResult<T>(
    public val `value`: T,
  )
}
