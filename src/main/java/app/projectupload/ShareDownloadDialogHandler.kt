package app.projectupload

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import ads.trial.AdController
import app.export2.EventListener
import app.export4.ImportSummary
import app.util2.TypedCall
import com.google.firebase.storage.FirebaseStorage
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.projectlist.LinkMetadataResponse

/**
 * The answer to a share link's metadata request. While it was asked for, the loading dialog
 * showed; it closes now. A failed request shows the link's error dialog, as a link that can't be
 * read does. Otherwise the package, stored under its author's id and its package id, is
 * downloaded and imported, and [onResult] gets the package id with what was imported.
 */
internal class ShareDownloadDialogHandler(
    private val activity: ComponentActivity,
    private val dialog: AlertDialog,
    private val uri: Uri,
    private val isRetry: Boolean,
    private val account: LicenseManager,
    private val isTestShare: Boolean,
    private val callback: EventListener,
    private val projectId: String,
    private val shareUrl: String?,
    private val userId: String,
    private val linkUri: Uri,
    private val onResult: (String, ImportSummary) -> Unit,
    private val params: AdController,
    private val linkRequestFn: TypedCall<Any?, Any>,
    private val storageInstance: FirebaseStorage
) : (Result<LinkMetadataResponse?>) -> Unit {

    override fun invoke(result: Result<LinkMetadataResponse?>) {
        val error = result.exceptionOrNull()
        if (error != null) {
            DeepLinkHandler.ShareLinkErrorHandler(dialog, activity, linkUri).invoke(error as? Exception ?: Exception(error))
            return
        }
        dialog.dismiss()
        DeepLinkHandler.markLinkHandled(linkUri)
        DeepLinkHandler.importPackagedProject(
            activity, storageInstance, userId, projectId, "$userId/$projectId", isRetry,
            importErrorCallback(callback, projectId)
        ) { summary -> onResult(projectId, summary) }
    }
}
