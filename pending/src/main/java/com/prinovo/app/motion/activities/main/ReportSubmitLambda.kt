/*
 * Composes a feedback report and uploads it through the sender of the activity's feedback handler.
 * The subject is a decoded prefix followed by a string resource of the activity. The body joins a
 * decoded prefix, the given message, a decoded separator, and then the code, product name, cached
 * device info and SDK level, separated by slashes and closed by a parenthesis.
 */
package com.prinovo.app.motion.activities.main

import android.os.Build
import device.DeviceCaps
import kotlinx.coroutines.CoroutineScope
import text.StringTable

internal class ReportSubmitLambda(
    private val activity: MainActivity,
    private val message: String,
    private val code: Int,
) {

    suspend fun runInScope(scope: CoroutineScope) {
        val handler = activity.getOrCreateFeedbackHandler()
        // A null sender ends the call quietly, before anything is built or uploaded.
        val sender = handler.getFeedbackSender() ?: return

        val context = activity.applicationContext
        // Encoded string constants are resolved through StringTable at runtime
        val recipients = listOf(StringTable.decode("", 93))

        val subject = StringTable.decode("", 833) + activity.getString(2132017669)

        val bodyBuilder = StringBuilder()
        bodyBuilder.append(StringTable.decode("", 861))
        bodyBuilder.append(message)
        bodyBuilder.append(StringTable.decode("", 61))
        // For example, code 7 on SDK level 34 gives a tail shaped like 7/product/info/34).
        bodyBuilder.append(code)
        bodyBuilder.append('/')
        bodyBuilder.append(Build.PRODUCT)
        bodyBuilder.append('/')
        bodyBuilder.append(DeviceCaps.getDeviceInfo().cachedInfo)
        bodyBuilder.append('/')
        bodyBuilder.append(Build.VERSION.SDK_INT)
        bodyBuilder.append(')')

        sender.upload(
            context,
            recipients,
            subject = subject,
            body = bodyBuilder.toString(),
        )
    }
}
