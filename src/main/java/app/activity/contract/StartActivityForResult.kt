/*
 * Passes the caller's Intent through unchanged as the launch Intent and wraps the returned code
 * and Intent in an ActivityResult, so no input conversion happens.
 */
package app.activity.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

public class StartActivityForResult : ResultContract<Intent, ActivityResult>() {
  public override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult =
      ActivityResult(resultCode, intent)

  public override fun createIntent(context: Context, input: Intent): Intent = input

  public companion object Companion
}
