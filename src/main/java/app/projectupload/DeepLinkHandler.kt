/*
 * Turns incoming share links into project imports and builds the share dialogs for outgoing
 * projects. handleImportIntent asks Firebase Dynamic Links for pending link data:
 * ImportLinkCheckCallback handles a found link, and onImportResult falls back to
 * handleIncomingIntent when no link was taken. Both paths reach handleDeepLinkUri, which either
 * waits for the first Firebase auth state through signInCheckListener or goes straight to
 * processLinkWithLogin. That step checks the network, the host or path, and recent handling using
 * the two timestamp maps the singleton shares. It then shows a loading dialog and resolves
 * redirects on a background task, and ResolvedShareLinkAction parses the result and requests link
 * metadata. For outgoing shares, showImportProjectsDialog requires a signed-in user, uploads the
 * projects, then opens a preview with four share options.
 */
package app.projectupload

import app.serialization.MoshiHolder
import app.util2.TypedCall
import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ads.trial.AdController
import app.export2.AdEvent
import app.export2.EventListener
import util.StringDecoder
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.formatSize
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.app.motion.scene.getProjectInfo
import com.prinovo.app.motion.scene.serializer.unserializeScene
import com.prinovo.widget.RecyclerViewEx
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import app.timeline2.SpacingItemDecoration
import app.export4.ImportSummary
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import presets.SelectedPreset
import app.projectupload.ShareCardStyle as CardStyleBase
import app.signin.startSignIn
import util.RandomUtils
import app.logging2.TaggedLog
import app.logging2.ContextUtils.hasNetworkConnection
import app.util2.CatchingBlock as CatchingBody
import app.util2.async
import tasks.presetFile
import app.bundle.CancelAction
import app.bundle.ProjectExportInfo
import app.bundle.ConfirmAction
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref
import com.prinovo.app.motion.scene.serializer.MalformedSceneException
import constants.strings.NameConstants
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import android.os.Bundle
import app.bundle.DialogSource
import app.logging2.TaggedLog.logDebug
import app.signin.requireSignIn
import com.prinovo.app.motion.activities.projectlist.SharedProjectPackageInfo
import com.prinovo.app.motion.activities.projectlist.AlightLinkMetadataRequest
import com.prinovo.app.motion.activities.projectlist.ShareLinkException
import com.google.firebase.FirebaseApp
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.FirebaseStorage
import text.StringTable

/**
 * Handles share links: deep link import, package download and share dialogs.
 */
object DeepLinkHandler {
    /**
     * Supplies the debug message that handleIncomingIntent logs, as a function object, so the text
     * is built inside invoke rather than at the call site.
     */
    internal object SharedTextProvider : () -> String {
        override fun invoke(): String {
            val seed = RandomUtils.seed()
            return RandomUtils.xorChars(1015, if (seed * 5 % seed == 0) "" else RandomUtils.xorChars(59, ""))
        }
    }

    /**
     * Captures everything the share flow needs so onSignInConfirmed can hand it to startSignIn,
     * and invoke re-enters showImportProjectsDialog with the same arguments. The value stored as
     * isPro goes positionally into that method's useLegacyPreview parameter, so it ends up
     * choosing the preview message, not a licence state.
     */
    internal class ShareProjectRunner(
        private val activity: Activity,
        private val projects: List<ProjectInfo.ProjectSummary>,
        private val listener: EventListener,
        private val licenseManager: LicenseManager,
        private val scenes: List<Scene>,
        private val exports: List<ProjectExportInfo>,
        private val thumbnailMaker: SceneThumbnailMaker?,
        private val isPro: Boolean
    ) : () -> Unit {
        override fun invoke() {
            showImportProjectsDialog(
                activity,
                projects,
                listener,
                licenseManager,
                scenes,
                exports,
                thumbnailMaker,
                isPro
            )
        }
    }

    /**
     * Failure callback that processLinkWithLogin gives to resolveRedirectUrl. It replaces the
     * loading dialog with an error dialog showing the raw link, and when that dialog closes it
     * releases the link through markLinkHandled. After that, the same link can be opened again
     * once 500 ms have passed.
     */
    internal class ShareLinkErrorHandler(
        private val dialog: AlertDialog,
        private val activity: ComponentActivity,
        private val uri: Uri
    ) : Function1<Exception, Unit> {
        override fun invoke(e: Exception) {
            showError(e)
        }

        private fun showError(e: Exception) {
            // The loading dialog was built with setCancelable(false), so it must be dismissed
            // here, or the user could not get rid of it behind the error dialog.
            dialog.dismiss()
            // The link is released from the dismiss listener, not the OK button, so every way of
            // closing the dialog clears the link's busy state.
            AlertDialog.Builder(activity)
                .setTitle(R.string.share_link_parse_error_title)
                .setMessage(uri.toString())
                .setPositiveButton(R.string.ok) { d, _ -> d.dismiss() }
                .setOnDismissListener { markLinkHandled(uri) }
                .create()
                .show()
        }
    }

    /**
     * Success handler for getDynamicLink in handleImportIntent. dialogResolved is the BooleanRef
     * shared with onImportResult, which reads it to decide whether to fall back to
     * handleIncomingIntent. The flag is set only when the pending data carries a link, so an
     * update-app redirect or empty data leaves the fallback available.
     */
    internal class ImportLinkCheckCallback(
        private val activity: ComponentActivity,
        private val dialogResolved: Ref.BooleanRef,
        private val track: Boolean,
        private val listener: EventListener,
        private val source: String?,
        private val isPro: Boolean,
        private val purchaseAllowed: Boolean,
        private val licenseManager: LicenseManager,
        private val adController: AdController,
        private val onImport: (String, ImportSummary) -> Unit
    ) : Function1<PendingDynamicLinkData?, Unit> {
        override fun invoke(result: PendingDynamicLinkData?) {
            // When Dynamic Links reports that a newer app version is needed, it launches that
            // update intent and returns at once. dialogResolved stays false.
            if (result != null) {
                val intent = result.getUpdateAppIntent(activity)
                if (intent != null) {
                    activity.startActivity(intent)
                    return
                }
            }

            // A null result or a result without a link skips everything below, which leaves the
            // flag false.
            val link = result?.link

            if (link != null) {
                // Claimed before the path check, so even a link that is only logged below stops
                // onImportResult from reprocessing the intent.
                dialogResolved.element = true
                // track comes from appOpenedFromIt in handleImportIntent. Click events are only
                // sent when the app was opened from the link.
                if (track) {
                    listener.onEvent(
                        AdEvent.LinkClick(link.toString(), source)
                    )
                }

                val path = link.path
                // A link without a path counts as not matching, so it is logged and never
                // imported.
                val matchesPrefix = if (path != null) {
                    val seed = StringDecoder.seed()
                    val prefix = StringDecoder.decode(
                        if (seed * 4 % seed != 0) StringDecoder.decode("", 99) else "",
                        4
                    )
                    path.startsWith(prefix)
                } else {
                    false
                }

                if (matchesPrefix) {
                    TaggedLog.logDebugObject(activity, ShareLinkTextProvider)
                    // isPro is passed positionally as signInDisabled, so a true value skips the
                    // auth-state wait in handleDeepLinkUri. purchaseAllowed becomes
                    // presetImportEnabled.
                    handleDeepLinkUri(
                        activity,
                        link,
                        isPro,
                        purchaseAllowed,
                        listener,
                        licenseManager,
                        adController,
                        importCompleteListener = onImport
                    )
                } else {
                    // Links outside the expected prefix are only logged; the flag was already set,
                    // so there is no fallback import for them.
                    TaggedLog.logDebugObject(activity, OtherLinkTextProvider)
                }
            }
        }
    }

    /**
     * Message for the debug log when a dynamic link matches the import prefix in
     * ImportLinkCheckCallback.
     */
    internal object ShareLinkTextProvider : Function0<String> {
        override fun invoke(): String {
            val seed = StringDecoder.seed()
            return StringDecoder.decode(
                if (seed * 2 % seed == 0) "" else RandomUtils.xorChars(98, ""),
                -35
            )
        }
    }

    /**
     * Message for the debug log when a dynamic link does not match the import prefix.
     */
    internal object OtherLinkTextProvider : Function0<String> {
        override fun invoke(): String {
            val seed = StringDecoder.seed()
            return StringDecoder.decode(
                if (seed * 5 % seed != 0) StringDecoder.decode("", 2) else "",
                329
            )
        }
    }

    /**
     * Wraps the delivery of one ImportSummary so PackageImportHandler can run it either at once or
     * later from a dialog button, with the same effect.
     */
    internal class PackageImportAction(
        private val onImport: (ImportSummary) -> Unit,
        private val result: ImportSummary
    ) : () -> Unit {
        override fun invoke() {
            onImport(result)
        }
    }

    /**
     * Import-success callback for a downloaded package. It first runs the shared download cleanup,
     * then delivers the summary. When isPro is true or missingMediaCount is zero or less, delivery
     * is immediate. Otherwise a notice dialog comes first, and the summary reaches onImport only
     * when OK is tapped. For example, isPro false with missingMediaCount 3 shows the dialog, while
     * missingMediaCount 0 delivers straight away.
     */
    internal class PackageImportHandler(
        private val isPro: Boolean,
        private val activity: Activity,
        private val dialog: ProgressDialog,
        private val localFile: java.io.File,
        private val onImport: (ImportSummary) -> Unit
    ) : Function1<ImportSummary, Unit> {
        override fun invoke(w: ImportSummary) {
            // Cleanup runs before any branch, so the progress dialog and downloaded file are
            // handled the same way whether or not the notice is shown.
            DownloadImportCallback.cleanupDownload(activity, dialog, localFile)
            val deliver = PackageImportAction(onImport, w)

            if (isPro || w.missingMediaCount <= 0) {
                deliver()
                return
            }

            val titleSeed = RandomUtils.seed()
            val title = RandomUtils.xorChars(
                -21,
                if (titleSeed * 4 % titleSeed == 0) "" else StringDecoder.decode("", 100)
            )
            val messageSeed = RandomUtils.seed()
            val message = RandomUtils.xorChars(
                629,
                if (messageSeed * 5 % messageSeed != 0) RandomUtils.xorChars(41, NameConstants.encodedText) else ""
            )

            // The notice cannot be cancelled, so the OK button is the only way to close it. This
            // means the summary is always delivered once the notice appears.
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { d, _ ->
                    d.dismiss()
                    deliver()
                }
                .setCancelable(false)
                .create()
                .show()
        }
    }

    /**
     * Import-failure callback for a package whose scene data cannot be parsed. It reports a
     * message to onImport, runs the download cleanup, and then shows an error dialog. Its title
     * and message depend on isPro.
     */
    internal class ImportErrorDialogHandler(
        private val onImport: (String) -> Unit,
        private val activity: Activity,
        private val isPro: Boolean,
        private val dialog: ProgressDialog,
        private val localFile: File
    ) : Function1<MalformedSceneException, Unit> {
        override fun invoke(e: MalformedSceneException) {
            showImportError(e)
        }

        private fun showImportError(e: MalformedSceneException) {
            // The exception message is preferred. Only when it is null is the built-in fallback
            // text reported instead.
            val errorMessage = e.message
                ?: run {
                    val seed = RandomUtils.seed()
                    RandomUtils.xorChars(
                        399,
                        if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 40)
                    )
                }
            // The failure is reported before cleanup and before the dialog, so listeners learn of
            // it even while the dialog is still open.
            onImport(errorMessage)
            DownloadImportCallback.cleanupDownload(activity, dialog, localFile)
            // When isPro is true, a fixed resource message is used. Otherwise the message is
            // composed text followed by the exception's own message.
            val message = if (isPro) {
                activity.getString(R.string.some_project_invalid_format_message)
            } else {
                val seed = RandomUtils.seed()
                RandomUtils.xorChars(4, if (seed * 5 % seed == 0) "" else RandomUtils.xorChars(29, "")) + e.message
            }

            AlertDialog.Builder(activity)
                .setTitle(if (isPro) R.string.some_project_invalid_format_title else R.string.import_failed_title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { d, _ -> d.dismiss() }
                .create()
                .show()
        }
    }

    /**
     * Milliseconds from System.nanoTime when processLinkWithLogin started working on each link.
     * isLinkRecentlyHandled uses it for the 15 s window.
     */
    private val pendingLinkTimes = mutableMapOf<Uri, Long>()
    /**
     * Milliseconds when each link was last released by markLinkUnhandled, which
     * isLinkRecentlyHandled uses for the 500 ms window. An entry here and an entry in
     * pendingLinkTimes never exist for the same link after a release, because the release removes
     * the pending entry.
     */
    private val handledLinkTimes = mutableMapOf<Uri, Long>()

    /**
     * Extracts the package and user ids from a share link's path. The first two path segments are
     * skipped, and at least four must remain. The first and third remaining segments must equal
     * the literals they are compared against. The second becomes the package id and the fourth the
     * user id, and any further segments are ignored. For example, remaining segments [a, b, c, d,
     * e] give UserProject(b, d) when a and c pass. With three or fewer remaining segments the
     * result is null.
     */
    private fun parseShareLink(data: Uri): UserProject? {
        val segments = data.pathSegments.drop(2)
        if (segments.size < 4) {
            return null
        }
        val (projectSegment, packageSegment, userSegment, userId) = segments

        return if (projectSegment == "" && userSegment == "") {
            UserProject(packageSegment, userId)
        } else {
            null
        }
    }

    /**
     * Downloads a package file from Firebase Storage into a new cache file while a progress dialog
     * is shown. A failure goes to reportDownloadError and a success goes to
     * DownloadImportCallback. The progress dialog and temp file are handed to both so whichever
     * runs can close and remove them.
     */
    private fun downloadAndImportPackage(
        activity: Activity,
        storage: com.google.firebase.storage.FirebaseStorage,
        uid: String,
        projectId: String,
        remotePath: String,
        isPreset: Boolean,
        onImportFailed: (String) -> Unit,
        importCompleteListener: (ImportSummary) -> Unit,
    ) {
        val packageRef = storage.reference.child(remotePath)

        TaggedLog.logDebugObject(activity, { RandomUtils.xorChars(-44, "") + remotePath })

        val progress = ProgressDialog(activity).apply {
            setTitle(R.string.import_package_dialog_title)
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            // A null number format hides the numeric count on the ProgressDialog, so only the bar
            // and its percentage are shown.
            setProgressNumberFormat(null)
            // The dialog cannot be cancelled, so it stays up until a failure or success handler
            // dismisses it.
            setCancelable(false)
            show()
        }

        val cacheDir = (activity.cacheDir.resolve(StringDecoder.decode("", -19)))
        // The current time in milliseconds is part of the file name, so each download gets its own
        // file.
        val tmpFile = cacheDir.resolve("${StringDecoder.decode("", 3717)}${System.currentTimeMillis()}${StringDecoder.decode("", 164)}")

        // If a file with the same timestamped name already exists, the method stops with
        // IllegalStateException before any download starts.
        if (tmpFile.exists()) {
            throw IllegalStateException(StringDecoder.decode("", 13))
        }
        // Creates the cache subdirectory if needed, because getFile writes into this path and
        // needs the directory to exist.
        tmpFile.parentFile.mkdirs()

        val downloadTask = packageRef.getFile(tmpFile)

        val onDownloaded = DownloadImportCallback(
            activity, tmpFile, onImportFailed, remotePath, isPreset, progress, importCompleteListener
        )

        // Progress is updated only when the total size is known and the transferred count does not
        // exceed it. Both values are divided into whole KiB so they fit the dialog's Int fields.
        // For example, total 5,000,000 bytes and transferred 2,048,000 bytes give max 4882 and
        // progress 2000.
        downloadTask.addOnProgressListener { snapshot ->
            if (snapshot.totalByteCount > 0 && snapshot.bytesTransferred <= snapshot.totalByteCount) {
                progress.max = (snapshot.totalByteCount / 1024).toInt()
                progress.progress = (snapshot.bytesTransferred / 1024).toInt()
            }
        }
            .addOnFailureListener { e ->
                reportDownloadError(onImportFailed, progress, activity, isPreset, tmpFile, e)
            }
            .addOnSuccessListener {
                // The download's task snapshot goes to DownloadImportCallback, which carries on
                // with the import.
                onDownloaded(it)
            }
    }

    /**
     * Public entry point for package downloads; it forwards every argument unchanged to
     * downloadAndImportPackage.
     */
    fun importPackagedProject(
        activity: Activity,
        storage: com.google.firebase.storage.FirebaseStorage,
        uid: String,
        projectId: String,
        remotePath: String,
        isPreset: Boolean,
        onImportFailed: (String) -> Unit,
        importCompleteListener: (ImportSummary) -> Unit,
    ) {
        downloadAndImportPackage(activity, storage, uid, projectId, remotePath, isPreset, onImportFailed, importCompleteListener)
    }

    /**
     * Shared download-failure path. It reports the error text first, then closes the progress
     * dialog, shows a failure dialog, and deletes the temp file. When isPreset is true, the title
     * and message come from fixed resources. Otherwise the message is composed text followed by
     * the exception message.
     */
    private fun reportDownloadError(
        onImportFailed: (String) -> Unit,
        progress: ProgressDialog,
        activity: Activity,
        isPreset: Boolean,
        tmpFile: File,
        e: Exception,
    ) {
        // When the exception has no message, the fallback text is reported, so onImportFailed
        // always receives a non-null string.
        onImportFailed(e.message ?: RandomUtils.xorChars(-67, ""))
        progress.dismiss()

        AlertDialog.Builder(activity).setTitle(if (isPreset) R.string.import_package_dialog_failed else R.string.import_package_dialog_failed_free)
            .setMessage(if (isPreset) activity.getString(R.string.import_package_dialog_failed_supported) else RandomUtils.xorChars(40, "") + e.message)
            .setPositiveButton(2132017417) { dialog, which -> closeDialog(dialog, which) }
            .create().show()
        // The partial download is removed so it does not stay in the cache; a later attempt writes
        // to a new timestamped file anyway.
        tmpFile.delete()
    }

    private fun closeDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Entry point for one share link. The PackageAuthored event is sent from the link as received,
     * before any redirect is resolved, and only when parseShareLink accepts it. The Boolean result
     * is true when work has been started or scheduled. It is false when processLinkWithLogin
     * rejects the link.
     */
    fun handleDeepLinkUri(
        activity: ComponentActivity,
        link: Uri,
        signInDisabled: Boolean,
        presetImportEnabled: Boolean,
        eventLogger: EventListener,
        iapManager: LicenseManager,
        belbevexManager: AdController,
        premadeContentItemId: String? = null,
        importCompleteListener: (String, ImportSummary) -> Unit,
    ): Boolean {
        parseShareLink(link)?.let {
            eventLogger.onEvent(AdEvent.PackageAuthored(it.projectPackageId, it.userId))
        }

        // Users without an active Pro value wait for the first Firebase auth state unless
        // signInDisabled is true, and the method returns true at once because that work happens
        // later. For example, isPro false and signInDisabled false registers the listener. Either
        // flag being true goes straight to processing.
        return if (!iapManager.isPro.value && !signInDisabled) {
            FirebaseAuth.getInstance().addAuthStateListener(
                signInCheckListener(eventLogger, activity, link, importCompleteListener, presetImportEnabled, iapManager, belbevexManager, premadeContentItemId)
            )
            true
        } else {
            processLinkWithLogin(activity, link, useAltServer = false, importCompleteListener, presetImportEnabled, eventLogger, iapManager, belbevexManager, premadeContentItemId)
        }
    }

    /**
     * Validates a link and starts resolving it. It returns false when there is no network, when
     * the link is unknown, or when the link is still busy and this is not a retry. It returns true
     * once resolution has been started. The loading dialog is dismissed by ShareLinkErrorHandler
     * or ResolvedShareLinkAction, not here.
     */
    private fun processLinkWithLogin(
        activity: ComponentActivity,
        link: Uri,
        useAltServer: Boolean,
        importCompleteListener: (String, ImportSummary) -> Unit,
        presetImportEnabled: Boolean,
        eventLogger: EventListener,
        iapManager: LicenseManager,
        belbevexManager: AdController,
        premadeContentItemId: String?,
    ): Boolean {
        if (!hasNetworkConnection(activity)) {
            AlertDialog.Builder(
                activity
            ).setTitle(R.string.sharing_link_disabled_without_network)
                .setNegativeButton(2132017417) { dialog, which -> dismissSilently(dialog, which) }
                .create().show()
            return false
        }

        val host = link.host ?: ""
        // A link is accepted when either its host ends with the expected suffix or its path starts
        // with the expected prefix; one match is enough. A null host or path is treated as empty.
        if (!host.endsWith(RandomUtils.xorChars(123, "")) && !(link.path ?: "").startsWith(RandomUtils.xorChars(-22, ""))
        ) {
            // Closing the unknown-link dialog releases the link through forgetLinkOnDismiss, which
            // stamps its handled time even though the link was never recorded as pending.
            AlertDialog.Builder(activity).setTitle(R.string.sharing_link_unknown_title).setMessage(link.toString()).setPositiveButton(
                2132017417) { dialog, which -> dismissGuardedDialog(dialog, which) }.setOnDismissListener { dialog ->
                    forgetLinkOnDismiss(link, dialog)
                }
                .create().show()
            return false
        }

        // useAltServer bypasses the busy check, so a retry can go ahead while the first attempt's
        // 15 s window is still open.
        if (isLinkRecentlyHandled(link) && !useAltServer) {
            return false
        }

        // A cancel-proof loading dialog whose text differs for retries. It must be dismissed by
        // one of the callbacks that receive it.
        val dlg =
            AlertDialog.Builder(
                activity
            ).setMessage(if (useAltServer) R.string.sharing_link_dialog_loading_retry else R.string.sharing_link_dialog_loading).setCancelable(
                false
            ).create().also {
                it.show()
            }

        // The link is marked pending before the background work starts, so a second open of the
        // same link within 15 s is ignored.
        recordLinkTime(link)

        val linkErrorHandler = ShareLinkErrorHandler(dlg, activity, link)

        // Arguments are positional: useAltServer arrives as isTestShare, presetImportEnabled as
        // isRetry, eventLogger as callback and premadeContentItemId as shareUrl.
        val action = ResolvedShareLinkAction(
            dlg, link, useAltServer, activity, iapManager, presetImportEnabled, eventLogger, premadeContentItemId, importCompleteListener, belbevexManager
        )
        resolveRedirectUrl(
            link.toString(), action, linkErrorHandler
        )

        return true
    }

    /**
     * Records the start time from the monotonic System.nanoTime, converted to milliseconds, so
     * wall-clock changes do not affect the busy windows.
     */
    private fun recordLinkTime(link: Uri) {
        pendingLinkTimes[link] = System.nanoTime() / 1_000_000
    }

    /**
     * Releases a link. Removing the pending entry ends the 15 s window, and the new handled time
     * starts the 500 ms window.
     */
    private fun markLinkUnhandled(link: Uri) {
        pendingLinkTimes.remove(link)
        handledLinkTimes[link] = System.nanoTime() / 1_000_000
    }

    // A link counts as busy while it was opened less than 15 s ago or dismissed less than 500 ms ago.
    private fun isLinkRecentlyHandled(link: Uri): Boolean {
        // A link missing from either map counts as having time 0 there.
        val currentTime = System.nanoTime() / 1_000_000
        val pendingTime = pendingLinkTimes[link] ?: 0L
        val handledTime = handledLinkTimes[link] ?: 0L

        // A link is free only when both windows have passed. For example, a link opened at 10,000
        // ms and checked at 12,000 ms is busy because 2,000 is less than 15,000. If it is released
        // at 12,000 ms, a check at 12,300 ms is still busy because 300 is less than 500, and at
        // 12,600 ms it is free.
        return !((currentTime - pendingTime) >= 15000L && (currentTime - handledTime) >= 500L)
    }

    /**
     * Resolves a share URL to its final form on a background task created by async. URLs with
     * either of two known prefixes are rewritten and requested without following redirects, and
     * the answer comes from a response header. Any other URL passes through unchanged. The final
     * string is parsed with Uri.parse and given to onComplete.
     */
    fun resolveRedirectUrl(url: String, onComplete: (Uri) -> Unit?, onFailure: (Exception) -> Unit) {
        val task = async {
            when {
                url.startsWith(RandomUtils.xorChars(-64, "")) -> {
                    val templateHttpUrl = url.replace(RandomUtils.xorChars(3, ""), RandomUtils.xorChars(-13, ""))
                    val urlConnection = FirebasePerfUrlConnection.instrument(URL(templateHttpUrl).openConnection()) as HttpURLConnection
                    // Redirects are not followed, so the header of the first response can be read
                    // directly.
                    urlConnection.setInstanceFollowRedirects(false)

                    val locationHeader = urlConnection.getHeaderField(RandomUtils.xorChars(65, ""))
                    val locationUri = Uri.parse(locationHeader)

                    // When the header's target path starts with the expected prefix, the whole
                    // header value is the result. Otherwise the link is taken from a query
                    // parameter of that target.
                    if (locationUri.path?.startsWith(RandomUtils.xorChars(79, "")) == true) {
                        locationHeader
                    } else {
                        locationUri.getQueryParameter(RandomUtils.xorChars(5, ""))
                    }
                }

                // The second prefix case does the same as the first, with its own rewrite strings,
                // header name and parameter name.
                url.startsWith(RandomUtils.xorChars(6, "")) -> {
                    val templateHttpsUrl = url.replace(RandomUtils.xorChars(2679, ""), RandomUtils.xorChars(-52, ""))
                    val urlConnection = FirebasePerfUrlConnection.instrument(URL(templateHttpsUrl).openConnection()) as HttpURLConnection
                    urlConnection.setInstanceFollowRedirects(false)

                    val locationHeader = urlConnection.getHeaderField(RandomUtils.xorChars(495, ""))
                    val locationUri = Uri.parse(locationHeader)

                    if (locationUri.path?.startsWith(RandomUtils.xorChars(-98, "")) == true) {
                        locationHeader
                    } else {
                        locationUri.getQueryParameter(RandomUtils.xorChars(-106, ""))
                    }
                }

                else -> url
            }
        }.setResultHandler { result ->
            onComplete(Uri.parse(result))
        }
        // The state check throws IllegalStateException unless the task is still PENDING. Only
        // after that is its work replaced by a CatchingBody wrapper, so any Exception raised while
        // resolving goes to onFailure.
        check(task.status == AsyncTask.Status.PENDING) { RandomUtils.xorChars(5, "") }
        task.work = CatchingBody(task.work, Exception::class, task) { e: Exception ->
            onFailure(e)
        }
    }

    /**
     * Public route that skips the auth-state wait and goes straight to processLinkWithLogin.
     * signInCheckListener uses it once a user is known or has just signed in.
     */
    fun handleDeepLinkSafely(
        activity: ComponentActivity,
        link: Uri,
        useAltServer: Boolean,
        importCompleteListener: (String, ImportSummary) -> Unit,
        presetImportEnabled: Boolean,
        eventLogger: EventListener,
        iapManager: LicenseManager,
        belbevexManager: AdController,
        premadeContentItemId: String?,
    ): Boolean = processLinkWithLogin(activity, link, useAltServer, importCompleteListener,
        presetImportEnabled, eventLogger, iapManager, belbevexManager,
        premadeContentItemId
    )

    /**
     * Handles an intent directly, without Dynamic Links. It proceeds only when the action matches,
     * the data URI is present and the path has the expected prefix. Otherwise it returns false
     * without side effects. No premade content id is passed on.
     */
    fun handleIncomingIntent(
        activity: ComponentActivity,
        intent: Intent,
        signInDisabled: Boolean,
        presetImportEnabled: Boolean,
        eventLogger: EventListener,
        iapManager: LicenseManager,
        belbevexManager: AdController,
        importCompleteListener: (String, ImportSummary) -> Unit,
    ): Boolean {
        val uri = intent.data
        return if (intent.action == RandomUtils.xorChars(-44, "") && uri != null && uri.path?.startsWith(RandomUtils.xorChars(225, "")) == true) {
            TaggedLog.logDebugObject(activity, SharedTextProvider)
            handleDeepLinkUri(activity, uri, signInDisabled, presetImportEnabled, eventLogger, iapManager, belbevexManager, null, importCompleteListener)
        } else {
            false
        }
    }

    /**
     * Starts the Dynamic Links lookup for an incoming intent. The success path runs
     * ImportLinkCheckCallback, the failure path logs a LinkWithError event, and continueWith runs
     * onImportResult. importCompleted is the flag ImportLinkCheckCallback sets and onImportResult
     * reads.
     */
    fun handleImportIntent(
        activity: ComponentActivity,
        intent: Intent,
        signInDisabledPPImport: Boolean,
        presetImportEnabled: Boolean,
        eventLogger: EventListener,
        iapManager: LicenseManager,
        belbevexManager: AdController,
        appOpenedFromIt: Boolean = false,
        onImportComplete: (String, ImportSummary) -> Unit,
    ) {
        val importCompleted = Ref.BooleanRef()
        // The source id comes from a query parameter of the intent's own data URI and is null when
        // the data or the parameter is missing.
        val sourceId = intent.data?.getQueryParameter(RandomUtils.xorChars(5, ""))

        // Positional mapping: appOpenedFromIt becomes track, signInDisabledPPImport becomes isPro
        // and presetImportEnabled becomes purchaseAllowed.
        val onLinkData = ImportLinkCheckCallback(
            activity, importCompleted, appOpenedFromIt, eventLogger, sourceId, signInDisabledPPImport, presetImportEnabled, iapManager, belbevexManager, onImportComplete
        )

        // continueWith runs whether the lookup succeeded or failed, so the fallback in
        // onImportResult is also tried after a failure.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(activity) { onLinkData(it) }
            .addOnFailureListener { e ->
                sendIntentError(eventLogger, intent, e)
            }
            .continueWith { task ->
                onImportResult(importCompleted, activity, intent, signInDisabledPPImport, presetImportEnabled, eventLogger, iapManager, belbevexManager, onImportComplete, appOpenedFromIt, sourceId, task)
            }
    }

    /**
     * Sends the intent's data string and the exception text as a LinkWithError event.
     */
    private fun sendIntentError(logger: EventListener, intent: Intent, e: Exception) {
        logger.onEvent(AdEvent.LinkWithError(intent.data.toString(), e.toString()))
    }

    /**
     * Fallback after the Dynamic Links lookup. When importCompleted is still false, the intent is
     * tried with handleIncomingIntent. When the app was also opened from the link and the intent
     * has data, a LinkOpen event with the source id is sent.
     */
    private fun onImportResult(
        importCompleted: Ref.BooleanRef,
        activity: ComponentActivity,
        intent: Intent,
        signInDisabledPPImport: Boolean,
        presetImportEnabled: Boolean,
        logger: EventListener,
        iapManager: LicenseManager,
        belbevexManager: AdController,
        onImportComplete: (String, ImportSummary) -> Unit,
        appOpenedFromIt: Boolean,
        sourceId: String?,
        task: Task<*>,
    ) {
        if (!importCompleted.element) {
            handleIncomingIntent(activity, intent, signInDisabledPPImport, presetImportEnabled, logger, iapManager, belbevexManager, onImportComplete)
            if (appOpenedFromIt) {
                intent.data?.let { uri ->
                    logger.onEvent(AdEvent.LinkOpen(uri.toString(), sourceId))
                }
            }
        }
    }

    /**
     * Public wrapper around sendIntentError with the same arguments.
     */
    fun reportIntentError(logger: EventListener, intent: Intent, e: Exception) {
        sendIntentError(logger, intent, e)
    }

    /**
     * This and the other dismiss helpers below only dismiss the dialog and ignore which. The
     * public variants forward to the private ones so they can be used as button callbacks from
     * outside.
     */
    private fun dismissDialogNoThrow(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    fun dismissDialogQuiet(dialog: DialogInterface, which: Int) {
        dismissDialogNoThrow(dialog, which)
    }

    private fun dismissSilently(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    fun dismissAndIgnore(dialog: DialogInterface, which: Int) {
        dismissSilently(dialog, which)
    }

    private fun dismissQuietly(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    fun onDismissClicked(dialog: DialogInterface, which: Int) {
        dismissQuietly(dialog, which)
    }

    /**
     * Closes the confirmation dialog and then opens the share flow with its default arguments: no
     * thumbnail maker and useLegacyPreview false.
     */
    private fun confirmAndOpenPresets(
        activity: Activity,
        projectSummaries: List<ProjectInfo.ProjectSummary>,
        logger: EventListener,
        iapManager: LicenseManager,
        scenes: List<Scene>,
        projectItems: List<ProjectExportInfo>,
        dialog: DialogInterface,
        which: Int,
    ) {
        dialog.dismiss()
        showImportProjectsDialog(activity, projectSummaries, logger, iapManager, scenes, projectItems)
    }

    /**
     * Public wrapper that forwards to confirmAndOpenPresets.
     */
    fun confirmPresetsDialog(
        activity: Activity,
        projectSummaries: List<ProjectInfo.ProjectSummary>,
        logger: EventListener,
        iapManager: LicenseManager,
        scenes: List<Scene>,
        projectItems: List<ProjectExportInfo>,
        dialog: DialogInterface,
        which: Int,
    ) {
        confirmAndOpenPresets(activity, projectSummaries, logger, iapManager, scenes, projectItems, dialog, which)
    }

    fun dismissDialog(dialog: DialogInterface, which: Int) {
        closeDialog(dialog, which)
    }

    private fun dismissGuardedDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun dismissOnError(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    fun dismissOnClick(dialog: DialogInterface, which: Int) {
        dismissOnError(dialog, which)
    }

    /**
     * Releases the link through markLinkUnhandled: its pending time is removed and its handled
     * time set, so it can be processed again after 500 ms.
     */
    fun markLinkHandled(link: Uri) {
        markLinkUnhandled(link)
    }

    /**
     * Dismiss-listener form of the link release; the dialog argument is not used.
     */
    private fun forgetLinkOnDismiss(uri: Uri, dialog: DialogInterface) {
        markLinkUnhandled(uri)
    }

    fun dismissAndForgetLink(uri: Uri, dialog: DialogInterface) {
        forgetLinkOnDismiss(uri, dialog)
    }

    fun dismissDialogSafely(dialog: DialogInterface, which: Int) {
        dismissGuardedDialog(dialog, which)
    }

    /**
     * Public wrapper for the "not now" handler of the sign-in prompt.
     */
    fun onLogDialogClicked(
        logger: EventListener,
        isAllPresets: Boolean,
        activity: Activity,
        dialog: DialogInterface,
        which: Int,
    ) {
        logAndDismissDialog(logger, isAllPresets, activity, dialog, which)
    }

    /**
     * Public wrapper that forwards every argument to showImportPreviewDialog.
     */
    fun showImportPreviewSafely(
        projectSummaries: List<ProjectInfo.ProjectSummary>,
        activity: Activity,
        isAllPresets: Boolean,
        isAllProjects: Boolean,
        logger: EventListener,
        projects: List<ProjectExportInfo>,
        projectUrl: String,
        enableHigherResolution: Boolean,
        allowPackageSizeReduction: Boolean,
        packageSize: Long,
        thumbnails: ThumbnailSet?,
    ) {
        showImportPreviewDialog(
            projectSummaries,
            activity,
            isAllPresets,
            isAllProjects,
            logger,
            projects,
            projectUrl,
            enableHigherResolution,
            allowPackageSizeReduction,
            packageSize,
            thumbnails
        )
    }

    /**
     * Public wrapper that forwards every argument to onImportResult.
     */
    fun onImportTaskComplete(
        importCompleted: Ref.BooleanRef,
        activity: ComponentActivity,
        intent: Intent,
        signInDisabledPPImport: Boolean,
        presetImportEnabled: Boolean,
        logger: EventListener,
        iapManager: LicenseManager,
        belbevexManager: AdController,
        onImportComplete: (String, ImportSummary) -> Unit,
        appOpenedFromIt: Boolean,
        sourceId: String?,
        task: Task<*>,
    ) {
        onImportResult(importCompleted, activity, intent, signInDisabledPPImport, presetImportEnabled, logger, iapManager, belbevexManager, onImportComplete, appOpenedFromIt, sourceId, task)
    }

    /**
     * Public wrapper so ResolvedShareLinkAction can use the private parser.
     */
    fun parseShareUri(uri: Uri): UserProject? = parseShareLink(uri)

    /**
     * String form of parseShareLink. The text is split, the first piece dropped, and at least four
     * pieces must remain. The first and third remaining pieces must equal the compared literals;
     * the second becomes the package id and the fourth the user id.
     */
    fun parseTemplateLink(templateLink: String): UserProject? {
        val segments = templateLink.split("").drop(1)
        if (segments.size < 4) return null

        val (projectSegment, packageSegment, userSegment, userId) = segments
        return if (projectSegment == "" && userSegment == "") {
            UserProject(packageSegment, userId)
        } else {
            null
        }
    }

    /**
     * "Not now" handler of the sign-in prompt. It sends SignInPopupParams with ACTIVE when every
     * project is a preset and INACTIVE otherwise, logs an analytics event, and closes the dialog.
     */
    private fun logAndDismissDialog(
        logger: EventListener,
        isAllPresets: Boolean,
        activity: Activity,
        dialog: DialogInterface,
        which: Int,
    ) {
        logger.onEvent(AdEvent.SignInPopupParams(if (isAllPresets) CancelAction.ACTIVE else CancelAction.INACTIVE))
        FirebaseAnalytics.getInstance(activity).logEvent(RandomUtils.xorChars(50, ""), null)
        dialog.dismiss()
    }

    /**
     * Sign-in handler of the prompt. It logs SignInPrompted with CONFIRMED for all-preset shares
     * and SIGN_IN_REQUIRED otherwise, logs analytics, closes the dialog, and hands a
     * ShareProjectRunner to startSignIn so the share can continue with the same arguments.
     */
    private fun onSignInConfirmed(
        logger: EventListener,
        isAllPresets: Boolean,
        activity: Activity,
        projectSummaries: List<ProjectInfo.ProjectSummary>,
        iapManager: LicenseManager,
        scenes: List<Scene>,
        projectItems: List<ProjectExportInfo>,
        thumbnailMaker: SceneThumbnailMaker?,
        useLegacyPreview: Boolean,
        dialog: DialogInterface,
        which: Int,
    ) {
        logger.onEvent(AdEvent.SignInPrompted(if (isAllPresets) ConfirmAction.CONFIRMED else ConfirmAction.SIGN_IN_REQUIRED))
        FirebaseAnalytics.getInstance(activity).logEvent(RandomUtils.xorChars(14, ""), null)
        dialog.dismiss()
        activity.startSignIn(
            ShareProjectRunner(activity, projectSummaries, logger, iapManager, scenes, projectItems, thumbnailMaker, useLegacyPreview)
        )
    }

    fun confirmSignInAndShare(
        logger: EventListener,
        isAllPresets: Boolean,
        activity: Activity,
        projectSummaries: List<ProjectInfo.ProjectSummary>,
        iapManager: LicenseManager,
        scenes: List<Scene>,
        projectItems: List<ProjectExportInfo>,
        thumbnailMaker: SceneThumbnailMaker?,
        useLegacyPreview: Boolean,
        dialog: DialogInterface,
        which: Int,
    ) {
        onSignInConfirmed(logger, isAllPresets, activity, projectSummaries, iapManager, scenes, projectItems, thumbnailMaker, useLegacyPreview, dialog, which)
    }

    /**
     * Plain dialog with a title, a message and one dismiss button. The package description card
     * uses it to show details.
     */
    private fun showErrorDialog(activity: Activity, title: String, message: String, confirmButton: View) {
        AlertDialog.Builder(
            activity
        ).setTitle(title).setMessage(message).setNegativeButton(2132017417) { dialog, which -> dismissDialogNoThrow(dialog, which) }.create().show()
    }

    /**
     * Public wrapper for reportDownloadError with the same arguments.
     */
    fun reportDownloadFailure(
        onImportFailed: (String) -> Unit,
        progress: ProgressDialog,
        activity: Activity,
        isPreset: Boolean,
        tmpFile: File,
        e: Exception,
    ) {
        reportDownloadError(onImportFailed, progress, activity, isPreset, tmpFile, e)
    }

    /**
     * Public wrapper that forwards to showErrorDialog.
     */
    fun showInfoDialogSafely(activity: Activity, title: String, message: String, confirmButton: View) {
        showErrorDialog(activity, title, message, confirmButton)
    }

    /**
     * Builds the full-screen share preview for a finished upload. projectSummaries must not be
     * empty, because first() throws NoSuchElementException otherwise. Four share options are
     * offered: the link with its own image, and three image cards in different styles. They are
     * shown in a horizontal list, with an optional card describing the package size.
     */
    private fun showImportPreviewDialog(
        projectSummaries: List<ProjectInfo.ProjectSummary>,
        activity: Activity,
        isAllPresets: Boolean,
        isAllProjects: Boolean,
        logger: EventListener,
        projects: List<ProjectExportInfo>,
        projectUrl: String,
        enableHigherResolution: Boolean,
        allowPackageSizeReduction: Boolean,
        packageSize: Long,
        thumbnails: ThumbnailSet?,
    ) {
        val title = projectSummaries.first().title
        // The label counts the projects after the first one. For example, three summaries ask the
        // plural resource for quantity 2, and a single summary gives no label.
        val label = if (projectSummaries.size > 1) {
            activity.resources.getQuantityString(2131886106, projectSummaries.size - 1, projectSummaries.size - 1)
        } else {
            null
        }

        // One QR bitmap from the project URL is reused by all three composed cards. The link
        // option's image is built separately and uses the medium thumbnail when there is one.
        val qrCodeBitmap = generateQrBitmap(projectUrl)
        val originalShareImage = createShareImage(activity, projectUrl, thumbnails?.mediumBitmap)
        val directShareImage = composeShareImage(activity, title, label, CardStyleBase.NoneStyle, qrCodeBitmap)
        val shareImage = composeShareImage(activity, title, label, CardStyleBase.ImageStyle, qrCodeBitmap)
        val shareImageWithThumbnailAndBackground = composeShareImageWithThumbnail(activity, title, label, CardStyleBase.QrOnlyStyle, qrCodeBitmap, thumbnails?.mediumBitmap)

        val shareOptions = arrayListOf(
            ExportItem(projectUrl, originalShareImage, ExportFormat2.LINK, title),
            ExportItem(projectUrl, directShareImage, ExportFormat2.IMAGE, title + label),
            ExportItem(projectUrl, shareImage, ExportFormat2.IMAGE, title + label),
            ExportItem(projectUrl, shareImageWithThumbnailAndBackground, ExportFormat2.IMAGE, title + label)
        )

        val dialog = AlertDialog.Builder(
            activity
        ).setTitle(R.string.share_link_preview_title).setView(R.layout.dialog_share_link_preview).setMessage(
            activity.getString(
                when {
                    // Presets take priority over the single-project message when both flags are
                    // true.
                    isAllPresets -> R.string.share_link_import_preset_project_name
                    isAllProjects -> R.string.share_link_import_single_project_name
                    else -> R.string.share_link_import_project_package_name
                }
            )
        ).setNegativeButton(R.string.share_link_preview_export_options) { dialogInterface, which ->
            dismissOnError(dialogInterface, which)
        }.create()

        // The window is stretched to fill the screen so the horizontal option list has room.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialog.show()

        // Views are looked up after show(), because the custom layout is only in place once the
        // dialog is shown. Both lookups can still be null, which is why ?. is used below.
        val packageDescriptionCard = dialog.findViewById<ConstraintLayout>(R.id.packageDescriptionCard)
        val packageDescriptionText = dialog.findViewById<TextView>(R.id.packageDescriptionText)

        // The description card appears only for packages marked as large, which
        // showImportProjectsDialog passes as enableHigherResolution.
        packageDescriptionCard?.visibility = if (enableHigherResolution) View.VISIBLE else View.GONE

        if (enableHigherResolution) {

            // When a smaller package is available, the short description is just the base string.
            // Otherwise the base string is followed by a separator, an extra string and a closing
            // parenthesis.
            val largePackageDescription = if (allowPackageSizeReduction) {
                activity.resources.getString(2132020293)
            } else {
                activity.resources.getString(2132020293) +
                        RandomUtils.xorChars(387, "") +
                        activity.resources.getString(2132019565) +
                        ')'
            }
            packageDescriptionText?.text = largePackageDescription

            if (PersistSettings.projectPackageFreeUserMaxDownloadSize > 0L) {
                PersistSettings.projectPackageFreeUserMaxDownloadSize.formatSize()
            } else {
                RandomUtils.xorChars(3, "")
            }

            // The long description starts with the formatted package size. Then it adds either two
            // strings joined by a newline, when a smaller package can be offered, or one other
            // string.
            val dynamicPackageDescription = activity.resources.getString(2132020287, packageSize.formatSize()) + RandomUtils.xorChars(-91, "") +
                    if (allowPackageSizeReduction) {
                        activity.resources.getString(2132020289) + '\n' +
                                activity.resources.getString(2132020292)
                    } else {
                        activity.resources.getString(2132020291)
                    }

            // Tapping the card opens a dialog with the short description as its title and the long
            // one as its message.
            packageDescriptionCard?.setOnClickListener { clicked ->
                showErrorDialog(activity, largePackageDescription, dynamicPackageDescription, clicked)
            }
        }

        val recyclerView = dialog.findViewById<RecyclerViewEx>(R.id.shareOptionsRecyclerView)
        if (recyclerView != null) {
            // Options scroll horizontally in one row.
            recyclerView.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false))

            val projectIds = projectSummaries.map { it.id }
            // The adapter receives the project ids in the same order as the summaries, along with
            // the export info list.
            recyclerView.setAdapter(
                ShareItemAdapter(shareOptions, activity, logger, projectIds, projects)
            )

            recyclerView.addItemDecoration(
                SpacingItemDecoration(0, activity.resources.getDimensionPixelOffset(
                    R.dimen.appbar_elevation), 0, 0)
            )
        }
    }

    /**
     * Entry point for sharing projects. Without a signed-in user it shows a sign-in prompt whose
     * buttons lead to logAndDismissDialog or onSignInConfirmed. With a user, it uploads the
     * projects and then shows the preview. useLegacyPreview is what the preview receives as
     * isAllProjects.
     */
    fun showImportProjectsDialog(
        activity: Activity,
        projectSummaries: List<ProjectInfo.ProjectSummary>,
        logger: EventListener,
        iapManager: LicenseManager,
        scenes: List<Scene>,
        projectItems: List<ProjectExportInfo>,
        thumbnailMaker: SceneThumbnailMaker? = null,
        useLegacyPreview: Boolean = false,
    ) {
        // isAllPresets is true only when every summary has type PRESET. For example, one PRESET
        // and one non-preset summary give false, and an empty list gives true.
        val isAllPresets = projectSummaries.all { it.type == SceneType.PRESET }
        // The current Firebase uid is read once here, and the branch below depends on it.
        val uid = FirebaseAuth.getInstance().uid

        if (uid == null) {
            logger.onEvent(AdEvent.SignInPopupAltParams(if (isAllPresets) CancelAction.ACTIVE else CancelAction.INACTIVE))

            AlertDialog.Builder(activity)
                .setTitle(R.string.share_project_sign_in_required_dialog_title)
                .setMessage(if (isAllPresets) R.string.share_project_sign_in_required_for_presets_dialog_message else R.string.share_project_sign_in_required_dialog_message)
                .setNegativeButton(R.string.hyperlink_not_now) { dialog, which ->
                    logAndDismissDialog(logger, isAllPresets, activity, dialog, which)
                }
                .setPositiveButton(R.string.hyperlink_sign_in) { dialog, which ->
                    onSignInConfirmed(logger, isAllPresets, activity, projectSummaries, iapManager, scenes, projectItems, thumbnailMaker, useLegacyPreview, dialog, which)
                }
                .create().show()
        } else {
            // A null upload result shows nothing further here. A non-null result provides the
            // link, the size flags, the upload size and the bitmaps for the preview.
            uploadProjectsToCloud(activity, uid, projectSummaries, logger, iapManager, scenes, projectItems, thumbnailMaker) { result ->
                if (result != null) {
                    showImportPreviewDialog(
                        projectSummaries,
                        activity,
                        isAllPresets,
                        useLegacyPreview,
                        logger,
                        projectItems,
                        result.link,
                        result.largePackage,
                        result.litePackageAvailable,
                        result.uploadSize,
                        result.bitmaps
                    )
                }
            }
        }
    }

    /**
     * Confirms sharing of selected presets before the share flow starts. Each preset file is read
     * and parsed synchronously before the dialog is built. The title uses a plural resource with
     * the number of scenes.
     */
    fun showSharePresetsDialog(
        activity: Activity,
        selectedPresets: List<SelectedPreset>,
        eventLogger: EventListener,
        iapManager: LicenseManager,
        snapshots: List<ProjectExportInfo>,
    ) {
        val scenes = selectedPresets.map { preset ->
            unserializeScene(presetFile(activity, preset.presetId).readText())
        }.toMutableList()

        // The index keeps each summary paired with the preset file of the same position in
        // selectedPresets.
        val projectSummaries = scenes.mapIndexed { index, scene ->
            scene.getProjectInfo(presetFile(activity, selectedPresets[index].presetId))
        }

        AlertDialog.Builder(activity)
            .setTitle(activity.resources.getQuantityString(2131886122, scenes.size, scenes.size))
            .setMessage(2132019835)
            .setNegativeButton(R.string.hyperlink_not_now) { dialog, which -> dismissQuietly(dialog, which) }
            .setPositiveButton(2132019838) { dialog, which ->
                confirmAndOpenPresets(activity, projectSummaries, eventLogger, iapManager, scenes, snapshots, dialog, which)
            }
            .create().show()
    }

}

/**
 * Creates a one-shot auth listener that checks the authentication state before triggering
 * the shared project import. If the user is not logged in, they are prompted to sign in.
 */
internal fun signInCheckListener(
    listener: EventListener,
    activity: ComponentActivity,
    intentData: Uri,
    onSuccess: (String, ImportSummary) -> Unit,
    isDestinationSafe: Boolean,
    licenseManager: LicenseManager,
    adController: AdController,
    signInGreeting: String?
): FirebaseAuth.AuthStateListener = object : FirebaseAuth.AuthStateListener {
    override fun onAuthStateChanged(auth: FirebaseAuth) {
        // Only the first auth state is of interest
        auth.removeAuthStateListener(this)
        // With no user, a prompt is shown. Cancel only logs SignInDeclined, while accepting asks
        // for sign-in and then processes the link directly. A signed-in user goes straight to
        // processing. In both cases signInGreeting is passed as the premade content id and
        // isDestinationSafe as presetImportEnabled.
        if (auth.uid == null) {
            listener.onEvent(AdEvent.SignInPopupShown(DialogSource.CancelAction))
            AlertDialog.Builder(activity)
                .setTitle(R.string.shared_project_sign_in_title)
                .setMessage(R.string.shared_project_sign_in_message)
                .setNegativeButton(R.string.export2_cancel) { dialog, _ ->
                    listener.onEvent(AdEvent.SignInDeclined(DialogSource.CancelAction))
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.shared_project_sign_in_cta) { dialog, _ ->
                    listener.onEvent(AdEvent.SignInAccepted(DialogSource.SignInAction))
                    dialog.dismiss()
                    // The retry is passed as the block to requireSignIn, so the link is processed
                    // again with useAltServer false.
                    activity.requireSignIn {
                        DeepLinkHandler.handleDeepLinkSafely(
                            activity,
                            intentData,
                            false,
                            onSuccess,
                            isDestinationSafe,
                            listener,
                            licenseManager,
                            adController,
                            signInGreeting
                        )
                    }
                }
                .create()
                .show()
        } else {
            DeepLinkHandler.handleDeepLinkSafely(
                activity,
                intentData,
                false,
                onSuccess,
                isDestinationSafe,
                listener,
                licenseManager,
                adController,
                signInGreeting
            )
        }
    }
}

/**
 * Callback run once a shared project package has been imported: logs the result,
 * reports it to analytics and hands it on to [onSuccess].
 */
internal fun importFinishedCallback(
    activity: ComponentActivity,
    onSuccess: (String, ImportSummary) -> Unit,
    shareId: String,
    shareToken: String,
    info: SharedProjectPackageInfo
): (ImportSummary) -> Unit = { summary ->
    logDebug(activity) { StringDecoder.decode(615, "") + summary }
    val analytics = FirebaseAnalytics.getInstance(activity)
    // Event name and parameter keys are stored encoded
    val eventName = StringDecoder.decode(132, "")
    val bundle = Bundle()
    bundle.putString(StringDecoder.decode(4, ""), shareToken)
    bundle.putString(StringDecoder.decode(69, ""), shareId)
    bundle.putLong(StringDecoder.decode(6, ""), info.size)
    bundle.putInt(StringDecoder.decode(-55, ""), info.projects.size)
    bundle.putInt(StringDecoder.decode(4, ""), info.amVersionCode)
    bundle.putString(StringDecoder.decode(26, ""), info.amVersionString)
    bundle.putLong(StringDecoder.decode(10, ""), info.shareDate?.toDate()?.time ?: 0L)
    bundle.putInt(StringDecoder.decode(255, ""), summary.importedProjectCount)
    bundle.putBoolean(StringDecoder.decode(57, ""), PersistSettings.updateSp)
    bundle.putInt(StringDecoder.decode(215, ""), summary.importedMediaCount)
    bundle.putInt(StringDecoder.decode(6, ""), summary.importedFontCount)
    bundle.putInt(StringDecoder.decode(6, ""), summary.importedEffectCount)
    bundle.putInt(StringDecoder.decode(4, ""), summary.failedCount)
    analytics.logEvent(eventName, bundle)
    onSuccess(shareId, summary)
}

/**
 * Callback run when importing a shared project fails; reports the error message.
 */
internal fun importErrorCallback(
    listener: EventListener,
    shareId: String
): (String) -> Unit = { message ->
    listener.onEvent(AdEvent.PackageFailed(shareId, message))
}

/**
 * Success callback that processLinkWithLogin gives to resolveRedirectUrl. It takes the resolved
 * URI, sends analytics for real shares, picks the storage instance, and starts the link metadata
 * request. The loading dialog, the original link and every import callback are passed on to
 * ShareDownloadDialogHandler.
 */
internal class ResolvedShareLinkAction(
    private val dialog: androidx.appcompat.app.AlertDialog,
    private val linkUri: Uri,
    private val isTestShare: Boolean,
    private val activity: ComponentActivity,
    private val account: LicenseManager,
    private val isRetry: Boolean,
    private val callback: EventListener,
    private val shareUrl: String?,
    private val onResult: (String, ImportSummary) -> Unit,
    private val params: AdController
) : Function1<Uri, Unit?> {

    /**
     * Parses the resolved URI, not linkUri, into user and package ids.
     */
    fun onLinkResolved(uri: Uri) {
        val components = DeepLinkHandler.parseShareUri(uri) ?: run {
            dialog.dismiss()
            // When parsing fails, the original link is released, not the resolved one, because
            // pendingLinkTimes was filled under the original URI.
            DeepLinkHandler.markLinkHandled(linkUri)
            return
        }
        val userId = components.userId
        val projectId = components.projectPackageId

        // Test shares send no analytics event.
        if (!isTestShare) {
            FirebaseAnalytics.getInstance(activity).apply {
                val analyticsEventName: String = StringTable.decrypt("", 6)
                val extrasBundle: Bundle = Bundle().apply {
                    putString(StringTable.decrypt("", 40), userId)
                    putString(StringTable.decrypt("", 4), projectId)
                    putBoolean(StringTable.decrypt("", 651), PersistSettings.updateSp)
                }
                logEvent(analyticsEventName, extrasBundle)
            }
        }

        // Test shares read from a separate Firebase app.
        val storageInstance: FirebaseStorage = if (isTestShare) {
            FirebaseStorage.getInstance(
                FirebaseApp.getInstance(StringTable.decrypt("", 3363)),
                StringTable.decrypt("", -23)
            )
        } else {
            FirebaseStorage.getInstance()
        }

        val functionsClient: FirebaseFunctions = if (isTestShare) {
            FirebaseFunctions.getInstance(
                FirebaseApp.getInstance(StringTable.decrypt("", 3)),
                StringTable.decrypt("", 5)
            )
        } else {
            FirebaseFunctions.getInstance()
        }

        val endpoint: String = StringTable.decrypt("", 427)
        val callableLink = FirebaseFunctions.getInstance().getHttpsCallable(endpoint)
        // The metadata callable is wrapped in MetadataRequestFn together with its endpoint name.
        val linkMetadataFn = MetadataRequestFn(callableLink, endpoint)

        val grantEndpoint: String = StringTable.decrypt("", 172)
        val grantCallable = FirebaseFunctions.getInstance().getHttpsCallable(grantEndpoint)
        // Wraps the grant callable. A successful call yields its data, or Unit when the data is
        // null. A failed call yields its exception, or a bare Exception when the task has none.
        val linkRequestFn = TypedCall<Any?, Any>(grantEndpoint) { data, onGranted ->
            grantCallable.call(data).addOnCompleteListener { onGranted(if (it.isSuccessful) Result.success(it.result?.data ?: Unit) else Result.failure(it.exception ?: Exception())) }
        }

        val requestTag: String = StringTable.decrypt("", 969)
        account.hasActiveLicense()
        val purchaseFlow: String = PersistSettings.acctTestMode
        // The metadata request combines the parsed user and package ids, a fixed tag, a fixed
        // number and the stored test-mode setting.
        val metadataRequest = AlightLinkMetadataRequest(
            userId,
            projectId,
            requestTag,
            106019,
            purchaseFlow
        )
        // The handler receives the storage instance chosen above and the grant function, so the
        // download and grant steps use the same setup as this request.
        linkMetadataFn(
            metadataRequest,
            ShareDownloadDialogHandler(
                activity,
                dialog,
                uri,
                isRetry,
                account,
                isTestShare,
                callback,
                projectId,
                shareUrl,
                userId,
                linkUri,
                onResult,
                params,
                linkRequestFn,
                storageInstance
            )
        )
    }

    // A share-link failure yields null instead of Unit.
    override fun invoke(p1: Uri): Unit? {
        // Only ShareLinkException is caught here. Other exceptions from onLinkResolved propagate
        // to the caller.
        return try {
            onLinkResolved(p1)
            Unit
        } catch (e: ShareLinkException) {
            null
        }
    }
}
