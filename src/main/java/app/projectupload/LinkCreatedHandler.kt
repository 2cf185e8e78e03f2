/*
 * Bridges the short-link step of a share upload to the package's registration. The handler holds
 * every value that the registration needs. When it is invoked with the created link, it passes
 * them all, with the short link as text, to SharedPackageUploadHandler.uploadSharedPackage.
 */
package app.projectupload

import android.app.Activity
import android.app.ProgressDialog
import app.bundle.ProjectExportInfo
import app.export2.EventListener
import app.util2.TypedCall
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.functions.FirebaseFunctions
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.projectlist.RegisterAMProjectPackageRequest
import com.prinovo.app.motion.activities.projectlist.RegisterAMProjectPackageResponse
import com.prinovo.app.motion.activities.projectlist.SharedProjectPackageInfo
import com.prinovo.app.motion.project.ProjectInfo
import java.io.File

/**
 * The share link's short form was made: the package is registered under it
 * ([SharedPackageUploadHandler.uploadSharedPackage]), as the long link is when the short one fails.
 */
internal class LinkCreatedHandler(
    private val typedCall: TypedCall<RegisterAMProjectPackageRequest, RegisterAMProjectPackageResponse>,
    private val packageInfo: SharedProjectPackageInfo,
    private val sessionId: String,
    private val licenseManager: LicenseManager,
    private val file: File,
    private val onError: (Throwable) -> Unit,
    private val functionsClient: FirebaseFunctions,
    private val projectId: String,
    private val fileSize: Long,
    private val projectKey: String,
    private val activity: Activity,
    private val progressDialog: ProgressDialog,
    private val exportInfos: List<ProjectExportInfo>,
    private val projectSummaries: List<ProjectInfo.ProjectSummary>,
    private val eventListener: EventListener,
    private val attempt: Int,
    private val onResult: (UploadResult) -> Unit,
    private val thumbnails: ThumbnailSet
) : (Any?) -> Unit {
    /**
     * The parameter is typed Any? to match the (Any?) -> Unit callback shape. A null, or any value
     * that is not a ShortDynamicLink, makes the cast below throw instead of registering anything.
     */
    override fun invoke(link: Any?) {
        // The arguments go in the order that uploadSharedPackage declares. The short URL's string
        // form goes last, so the package is registered under the short link. The attempt count is
        // passed on unchanged.
        SharedPackageUploadHandler.uploadSharedPackage(typedCall, packageInfo, sessionId, licenseManager, file, onError, functionsClient, projectId, fileSize, projectKey, activity, progressDialog, exportInfos, projectSummaries, eventListener, attempt, onResult, thumbnails, (link as ShortDynamicLink).shortLink.toString())
    }
}
