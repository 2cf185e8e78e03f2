/*
 * Bridges a Play services task chain to DeepLinkHandler: the constructor captures the import
 * state, and when the task finishes, then passes that state plus the finished task to
 * DeepLinkHandler.onImportTaskComplete and returns its value as the continuation's result.
 */
package app.projectupload

import app.export2.EventListener
import android.content.Intent
import androidx.activity.ComponentActivity
import ads.trial.AdController

import app.export4.ImportSummary
import com.prinovo.account.LicenseManager
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.Ref

// Continuation that forwards the finished task and its captured state to DeepLinkHandler.
class ShareLinkContinuation(
        val resultFlag: Ref.BooleanRef,
        val activity: ComponentActivity,
        val intent: Intent?,
        val forceRefresh: Boolean,
        val testMode: Boolean,
        val callback: EventListener,
        val account: LicenseManager,
        val params: AdController,
        val onResult: ((String?, ImportSummary?) -> Unit)?,
        val isRetry: Boolean,
        val shareUrl: String?
) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? {
        // intent and onResult are declared nullable but are force-unwrapped here, so a null in
        // either throws NullPointerException when the task completes rather than at construction.
        return DeepLinkHandler.onImportTaskComplete(resultFlag, activity, intent!!, forceRefresh, testMode, callback, account, params, onResult!!, isRetry, shareUrl, task)
    }
}
