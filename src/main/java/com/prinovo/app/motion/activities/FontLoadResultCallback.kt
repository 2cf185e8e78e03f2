/*
 * Handles a finished typeface load: it marks the load done, then on the panel's message queue
 * hides the progress panel, shows an error dialog on failure and reports true on success or false
 * on failure to the caller.
 */
package com.prinovo.app.motion.activities

import android.app.AlertDialog
import android.view.View
import kotlin.jvm.internal.Ref
import text.StringTable

internal class FontLoadResultCallback(
    private val isVisible: Ref.BooleanRef,
    private val activity: FontBrowserActivity,
    private val callback: (Boolean) -> Unit
) : Function1<Result<Unit>, Unit> {
    private fun showLoadResult(result: Result<Unit>): Unit {
        activity.binding.bottomPanel.setVisibility(View.GONE)
        val failure: Throwable? = result.exceptionOrNull()
        if (failure != null) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
            builder.setTitle(2132019164)
            builder.setMessage(activity.getString(2132019165) + StringTable.decode("\u000C\r", 6) + failure.message)
            builder.setPositiveButton(2132017417) { dialog, which -> dialog.dismiss() }.show()
            callback.invoke(false)
        } else {
            callback.invoke(true)
        }
    }

    public override fun invoke(result: Result<Unit>): Unit {
        // Clearing the flag first means a still-pending delayed update from FontLoadCallback
        // leaves the panel hidden.
        isVisible.element = false
        activity.binding.bottomPanel.post { showLoadResult(result) }
    }
}
