/*
 * Carries on once a project package file is ready: it closes the preparation dialog, stops if the
 * shared cancel flag is set, and otherwise opens an upload dialog, optionally logs an analytics
 * event and requests a package ID sized to the file. The request's outcome goes to
 * PackageUploadCallback, which receives every collaborator needed for the later steps. The Ref
 * holders are shared with the dialogs and callbacks, so an assignment made through one is seen by
 * the others.
 */
package app.projectupload

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import app.bundle.ProjectExportInfo
import app.export2.EventListener
import app.logging2.TaggedLog
import app.util2.TypedCall
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.projectlist.ProjectPackageIDRequest
import com.prinovo.app.motion.activities.projectlist.ProjectPackageIDResponse
import com.prinovo.app.motion.activities.projectlist.RegisterAMProjectPackageRequest
import com.prinovo.app.motion.activities.projectlist.RegisterAMProjectPackageResponse
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.project.ProjectInfo.ProjectSummary
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.functions.FirebaseFunctions
import text.StringTable
import java.io.File
import kotlin.jvm.internal.Ref
import app.projectupload.ProjectUploader.UploadDialogHandler

internal class UploadProjectPackage(private val dialog: ProgressDialog, private val cancelled: Ref.BooleanRef, private val file: File, private val activity: Activity, private val silent: Boolean, private val packageIdCall: TypedCall<ProjectPackageIDRequest, ProjectPackageIDResponse>, private val license: LicenseManager, private val label: Ref.ObjectRef<String?>, private val finished: Ref.BooleanRef, private val listener: EventListener, private val count: Int, private val entries: List<ProjectSummary>, private val onResult: (UploadResult?) -> Unit, private val acctLabel: String, private val actionButton: ThumbnailSizes, private val isSpeedTest: Boolean, private val registerCall: TypedCall<RegisterAMProjectPackageRequest, RegisterAMProjectPackageResponse>, private val functions: FirebaseFunctions, private val functionName: String, private val exports: List<ProjectExportInfo>, private val thumbnails: ThumbnailSet) : (Set<String>, Int) -> Unit {
    /**
     * Receives the names of missing files and the original byte count, and passes both to the
     * callback for later steps.
     */
    override fun invoke(missingFiles: Set<String>, originalBytes: Int) {
        val projFileForUpload = file
        // The preparation dialog is closed whether or not the upload goes ahead.
        dialog.dismiss()
        if (cancelled.element) {
            dialog.dismiss()
        } else {
            // File.length gives 0 for a file that does not exist, so the request would then carry
            // a size of 0.
            val projFileBytes = projFileForUpload.length()
            val pi = activity.packageManager.getPackageInfo(activity.packageName, 0)
            val amVer = pi.versionName
            val amVerInt = pi.versionCode
            // The same holder goes to the dialog's invoker and to the callback, so an action
            // stored later by the callback is the one the dialog runs.
            val stopAction = Ref.ObjectRef<() -> Unit>()
            stopAction.element = NoOpAction
            // The `!!` throws NullPointerException if no dialog is returned.
            val uploadDialog = UploadDialogHandler.createUploadDialog(activity, label, finished, listener, count, entries, dialog, onResult, StoredCallbackInvoker(stopAction))!!
            uploadDialog.show()
            // Silent runs skip analytics; the event records the file size and the number of
            // entries.
            if (!silent) {
                val analytics = FirebaseAnalytics.getInstance(activity)
                val bundle = Bundle()
                bundle.putLong(StringTable.StringDecoder.decode("", 4), projFileBytes)
                bundle.putInt(StringTable.StringDecoder.decode("", -1), entries.size)
                analytics.logEvent(StringTable.StringDecoder.decode("", 435), bundle)
            }
            // Built before the request so the callback can report failures against the same
            // dialog, file and size.
            val uploadFailureHandler = UploadFailureHandler(uploadDialog, activity, projFileForUpload, listener, count, entries, onResult, projFileBytes)
            TaggedLog.logDebugObject(activity, LabelSupplier)
            license.hasActiveLicense()
            // The request carries the byte size and the account test-mode flag.
            val req = ProjectPackageIDRequest(projFileBytes, PersistSettings.acctTestMode)
            packageIdCall.call(req, PackageUploadCallback(activity, uploadFailureHandler, acctLabel, actionButton, stopAction, projFileBytes, uploadDialog, finished, isSpeedTest, amVer, amVerInt, entries, missingFiles, originalBytes, projFileForUpload, registerCall, license, functions, functionName, exports, listener, count, onResult, thumbnails))
        }
    }
}
