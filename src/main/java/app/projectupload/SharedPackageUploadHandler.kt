/*
 * Finishes the sharing of a project package once its file has reached Firebase Storage. It locks
 * the progress dialog's cancel path, builds a deep-link URL from projectId and sessionId, and asks
 * Firebase Dynamic Links to shorten it. A shortened link goes on to LinkCreatedHandler. If
 * shortening fails, the long URL becomes the storage path for a package registration call, whose
 * reply is handled by PackageRegistrationCallback. A separate entry point posts a Moshi-serialized
 * AlightLinkMetadataRequest to a Firebase callable function and hands the reply to
 * ProjectUploadCompletion. The same bundle of context (dialog, activity, export infos, summaries,
 * listener, attempt, onResult, thumbnails) is passed through every step so that whichever callback
 * runs next can carry the flow on.
 */
package app.projectupload

import app.export2.EventListener
import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.projectlist.AlightLinkMetadataRequest
import com.prinovo.app.motion.activities.projectlist.LinkMetadataResponse
import com.prinovo.app.motion.activities.projectlist.BuildProjectPackageUploadException
import com.prinovo.app.motion.activities.projectlist.RegisterAMProjectPackageRequest
import com.prinovo.app.motion.activities.projectlist.RegisterAMProjectPackageResponse
import com.prinovo.app.motion.activities.projectlist.SharedProjectPackageInfo
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.project.ProjectInfo
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.UploadTask
import app.bundle.ProjectExportInfo
import com.prinovo.app.motion.activities.FunctionSuccessListener
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import app.logging2.TaggedLog
import org.json.JSONObject
import app.serialization.MoshiHolder
import app.util2.TextPairSupplier
import app.util2.TypedCall
import java.io.File
import kotlin.jvm.internal.Ref
import text.StringTable
import util.StringDecoder

/**
 * Implements the function type taking an UploadTask.TaskSnapshot, so an instance can be registered
 * directly as an upload success callback. cancelAction is a Ref shared with the code that created
 * it, so rewriting its element here changes what that code's cancel handler runs.
 */
internal class SharedPackageUploadHandler(
        private val cancelAction: Ref.ObjectRef<() -> Unit>,
        private val progressDialog: ProgressDialog,
        private val projectId: String,
        private val sessionId: String,
        private val typedCall: TypedCall<RegisterAMProjectPackageRequest, RegisterAMProjectPackageResponse>,
        private val packageInfo: SharedProjectPackageInfo,
        private val licenseManager: LicenseManager,
        private val file: File,
        private val onError: ((Throwable) -> Unit),
        private val functionsClient: FirebaseFunctions,
        private val fileSize: Long,
        private val projectKey: String,
        private val activity: Activity,
        private val exportInfos: List<ProjectExportInfo>,
        private val projectSummaries: List<ProjectInfo.ProjectSummary>,
        private val eventListener: EventListener,
        private val attempt: Int,
        private val onResult: ((UploadResult) -> Unit),
        private val thumbnails: ThumbnailSet) : ((UploadTask.TaskSnapshot) -> Unit) {
    /**
     * Receives the finished upload snapshot and delegates to onStorageUploadComplete, inside a try
     * that catches BuildProjectPackageUploadException.
     */
    override fun invoke(snapshot: UploadTask.TaskSnapshot) {
        try {
            onStorageUploadComplete(snapshot)
        } catch (e: BuildProjectPackageUploadException) {
        }
    }

    /**
     * The snapshot itself is not read; its arrival only marks that the file is stored and that the
     * link and registration steps may begin.
     */
    fun onStorageUploadComplete(snapshot: UploadTask.TaskSnapshot) {
        // From here on, the shared cancel hook runs NoOpAction, so pressing cancel no longer acts
        // on an upload that has already finished.
        cancelAction.element = NoOpAction
        // The dialog must already be showing for getButton to return its negative button; a null
        // result would fail the non-null View declaration and throw.
        val negativeButton: View = progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton.isEnabled = false
        // The URL is three decoded table entries, then projectId, another decoded separator, then
        // sessionId; the same string is reused as the fallback path if shortening fails.
        val linkUrl = StringBuilder()
                .append(StringTable.decode(1435, ""))
                .append(StringTable.decode(56, ""))
                .append(StringTable.decode(121, ""))
                .append(projectId)
                .append(StringTable.decode(5, ""))
                .append(sessionId)
                .toString()
        // Despite its name, this holds a DynamicLink.Builder, not a storage reference. Forced
        // redirect is enabled, Android parameters are left at their defaults, and the iOS
        // parameters take a bundle ID and App Store ID from the string table.
        val storageRef = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(linkUrl))
                .setDomainUriPrefix(StringTable.decode(5, ""))
                .setNavigationInfoParameters(DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(true).build())
                .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
                .setIosParameters(DynamicLink.IosParameters.Builder(StringTable.decode(100, "")).setAppStoreId(StringTable.decode(-70, "")).build())

        // on failure the long link is registered instead of the short one
        storageRef.buildShortDynamicLink(1)
                .addOnSuccessListener(FunctionSuccessListener(LinkCreatedHandler(typedCall, packageInfo, sessionId, licenseManager, file, onError, functionsClient, projectId, fileSize, projectKey, activity, progressDialog, exportInfos, projectSummaries, eventListener, attempt, onResult, thumbnails)))
                .addOnFailureListener(OnFailureListener { exception ->
                    onUploadFailed(linkUrl, typedCall, packageInfo, sessionId, licenseManager, file, onError, functionsClient, projectId, fileSize, projectKey, activity, progressDialog, exportInfos, projectSummaries, eventListener, attempt, onResult, thumbnails, exception)
                })
    }

    /**
     * The helpers take every piece of context as parameters instead of fields, so each callback
     * object can be built with the whole chain it needs to continue.
     */
    companion object {
        /**
         * Reached only from the short-link failure listener. It forwards the long link text as
         * storagePath so registration still goes ahead without a short link.
         */
        private fun onUploadFailed(
                storagePath: String,
                typedCall: TypedCall<RegisterAMProjectPackageRequest, RegisterAMProjectPackageResponse>,
                packageInfo: SharedProjectPackageInfo,
                sessionId: String,
                licenseManager: LicenseManager,
                file: File,
                onError: ((Throwable) -> Unit),
                functionsClient: FirebaseFunctions,
                projectId: String,
                fileSize: Long,
                projectKey: String,
                activity: Activity,
                progressDialog: ProgressDialog,
                exportInfos: List<ProjectExportInfo>,
                projectSummaries: List<ProjectInfo.ProjectSummary>,
                eventListener: EventListener,
                attempt: Int,
                onResult: ((UploadResult) -> Unit),
                thumbnails: ThumbnailSet, exception: Exception) {
            sendRegisterRequest(typedCall, packageInfo, sessionId, licenseManager, file, onError, functionsClient, projectId, fileSize, projectKey, activity, progressDialog, exportInfos, projectSummaries, eventListener, attempt, onResult, thumbnails, storagePath)
        }

        /**
         * Serializes the request with Moshi, logs it, and calls the HTTPS callable; the reply is
         * decoded later by ProjectUploadCompletion using the response adapter built here.
         */
        private fun requestLinkMetadataAsync(
                functionsClient: FirebaseFunctions,
                sessionId: String,
                projectId: String,
                licenseManager: LicenseManager,
                fileSize: Long,
                projectKey: String,
                activity: Activity,
                progressDialog: ProgressDialog,
                exportInfos: List<ProjectExportInfo>,
                projectSummaries: List<ProjectInfo.ProjectSummary>,
                eventListener: EventListener,
                attempt: Int,
                onResult: ((UploadResult) -> Unit),
                thumbnails: ThumbnailSet,
                storagePath: String) {
            val callable = functionsClient.getHttpsCallable(StringDecoder.decode("", 74))
            val requestText = StringDecoder.decode("", 3)
            licenseManager.hasActiveLicense()
            val acctTestMode = if (true) PersistSettings.acctTestMode else StringDecoder.decode("", 833)
            // The request carries sessionId, projectId, a decoded text, the fixed number 106019,
            // and the test-mode flag from PersistSettings.
            val data = AlightLinkMetadataRequest(sessionId, projectId, requestText, 106019, acctTestMode)
            val decodedText = StringDecoder.decode("", 6)
            val m = MoshiHolder.moshi
            val adapterModel = m.adapter(AlightLinkMetadataRequest::class.java)
            // The Moshi JSON string is parsed back into a JSONObject at the call below, because
            // the callable takes a map-like object rather than a raw string.
            val modelJSON = adapterModel!!.toJson(data)
            // The debug log pairs the callable with a label and the exact JSON that is about to be
            // sent.
            TaggedLog.logDebugObject(callable, TextPairSupplier(decodedText, modelJSON!!))
            val response = MoshiHolder.moshi
            val adapterResponse = response.adapter(LinkMetadataResponse::class.java)
            // toMutableList hands ProjectUploadCompletion a new list, so changes it makes to the
            // export infos do not reach the caller's list.
            callable.call(JSONObject(modelJSON))
                    .continueWith(ProjectUploadCompletion(callable, adapterResponse, decodedText, fileSize, projectKey, storagePath, activity, progressDialog, exportInfos.toMutableList(), projectSummaries, eventListener, attempt, onResult, projectId, thumbnails))
        }

        /**
         * Public entry that goes straight to package registration, for callers that already know
         * the storagePath, skipping the dynamic-link step.
         */
        @JvmStatic
        fun uploadSharedPackage(
                typedCall: TypedCall<RegisterAMProjectPackageRequest, RegisterAMProjectPackageResponse>,
                packageInfo: SharedProjectPackageInfo,
                sessionId: String,
                licenseManager: LicenseManager,
                file: File,
                onError: ((Throwable) -> Unit),
                functionsClient: FirebaseFunctions,
                projectId: String,
                fileSize: Long,
                projectKey: String,
                activity: Activity,
                progressDialog: ProgressDialog,
                exportInfos: List<ProjectExportInfo>,
                projectSummaries: List<ProjectInfo.ProjectSummary>,
                eventListener: EventListener,
                attempt: Int,
                onResult: ((UploadResult) -> Unit),
                thumbnails: ThumbnailSet, storagePath: String) {
            try {
                sendRegisterRequest(typedCall, packageInfo, sessionId, licenseManager, file, onError, functionsClient, projectId, fileSize, projectKey, activity, progressDialog, exportInfos, projectSummaries, eventListener, attempt, onResult, thumbnails, storagePath)
            } catch (e: BuildProjectPackageUploadException) {
            }
        }

        /**
         * Public entry for the metadata request alone; a BuildProjectPackageUploadException thrown
         * while building or sending the call stops here and is not passed on.
         */
        @JvmStatic
        fun fetchAlightLinkMetadata(
                functionsClient: FirebaseFunctions,
                sessionId: String, projectId: String,
                licenseManager: LicenseManager,
                fileSize: Long, projectKey: String,
                activity: Activity,
                progressDialog: ProgressDialog,
                exportInfos: List<ProjectExportInfo>,
                projectSummaries: List<ProjectInfo.ProjectSummary>,
                eventListener: EventListener,
                attempt: Int,
                onResult: ((UploadResult) -> Unit),
                thumbnails: ThumbnailSet, storagePath: String) {
            try {
                requestLinkMetadataAsync(functionsClient, sessionId, projectId, licenseManager, fileSize, projectKey, activity, progressDialog, exportInfos, projectSummaries, eventListener, attempt, onResult, thumbnails, storagePath)
            } catch (e: BuildProjectPackageUploadException) {
            }
        }

        /**
         * Calls function with value and discards the result; JvmStatic lets Java callers reach it
         * without the Companion.
         */
        @JvmStatic
        fun callListener(function: (Any?) -> Any?, value: Any?) {
            invokeStaticFunction(function, value)
        }

        private fun invokeStaticFunction(function: (Any?) -> Any?, value: Any?) {
            function(value)
        }

        /**
         * Builds and sends the package registration; its reply is handled by
         * PackageRegistrationCallback, which gets the same storagePath and context.
         */
        private fun sendRegisterRequest(
                typedCall: TypedCall<RegisterAMProjectPackageRequest, RegisterAMProjectPackageResponse>, packageInfo: SharedProjectPackageInfo, sessionId: String, licenseManager: LicenseManager, file: File, onError: ((Throwable) -> Unit), functionsClient: FirebaseFunctions, projectId: String, fileSize: Long, projectKey: String, activity: Activity, progressDialog: ProgressDialog, exportInfos: List<ProjectExportInfo>, projectSummaries: List<ProjectInfo.ProjectSummary>, eventListener: EventListener, attempt: Int, onResult: ((UploadResult) -> Unit), thumbnails: ThumbnailSet, storagePath: String) {
            // typedCall wraps the actual invocable; its inner typedCall is the function that takes
            // the request and a callback.
            val registerAMProjectCallDebug = typedCall.typedCall
            // The data-class copy swaps in storagePath and leaves the caller's packageInfo
            // unchanged. For example, after a shortening failure the long link URL fills this
            // field.
            val ensureAuthenticatedData = packageInfo.copy(storagePath = storagePath)
            licenseManager.hasActiveLicense()
            val acctTestMode = if (true) PersistSettings.acctTestMode else StringDecoder.decode("", 5)
            // The request pairs the updated package info with sessionId and the test-mode flag
            // read from PersistSettings.
            val registerProjectRequest = RegisterAMProjectPackageRequest(ensureAuthenticatedData, sessionId, acctTestMode)

            // No result is returned here; success and failure are both handled later by the
            // callback passed in this call.
            registerAMProjectCallDebug
                    .invoke(registerProjectRequest, PackageRegistrationCallback(storagePath, file, onError, functionsClient, projectId, sessionId, licenseManager, fileSize, projectKey, activity, progressDialog, exportInfos, projectSummaries, eventListener, attempt, onResult, thumbnails))
        }
    }
}
