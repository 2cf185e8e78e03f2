/*
 * Opens a URL in another app's activity, or shows a short toast with the error message when no
 * installed activity matches the intent.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import util.StringDecoder
import util.RandomUtils

object LinkOpener {
    fun openUrl(
        context: Context,
        url: String,
        errorMessage: String = RandomUtils.xorChars(275, "")
    ) {
        val intent = Intent(
            StringDecoder.decode("", 705),
            Uri.parse(url)
        )
        // The new-task flag lets startActivity run from a context that is not an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        
        val packageManager = context.packageManager
        val activities = packageManager.queryIntentActivities(intent, 0)
        
        // Checking for a handler first keeps startActivity from throwing on an unmatched intent.
        if (activities.isNotEmpty()) {
            context.startActivity(intent)
        } else {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
