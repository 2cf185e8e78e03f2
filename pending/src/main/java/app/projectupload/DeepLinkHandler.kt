package app.projectupload

import ads.trial.AdController
import app.export2.AdEvent
import app.export2.EventListener
import android.app.Activity
import android.app.ProgressDialog
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import com.prinovo.app.motion.scene.serializer.MalformedSceneException
import constants.strings.NameConstants
import app.bundle.ProjectExportInfo
import app.export4.ImportSummary
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import app.logging2.TaggedLog
import util.StringDecoder
import util.RandomUtils
import java.io.File
import kotlin.jvm.internal.Ref

internal object DeepLinkHandler {

    internal object SharedTextProvider : kotlin.jvm.functions.Function0<String> {
        override fun invoke(): String {
            val seed = RandomUtils.seed()
            return RandomUtils.xorChars(1015, if (seed * 5 % seed == 0) "" else RandomUtils.xorChars(59, ""))
        }
    }

    internal class ShareProjectRunner(
        private val activity: Activity,
        private val projects: List<ProjectInfo.ProjectSummary>,
        private val listener: EventListener,
        private val licenseManager: LicenseManager,
        private val scenes: List<Scene>,
        private val exports: List<ProjectExportInfo>,
        private val thumbnailMaker: SceneThumbnailMaker,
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

    internal class ShareLinkErrorHandler(
        private val dialog: AlertDialog,
        private val activity: ComponentActivity,
        private val uri: Uri
    ) : Function1<Exception, Unit> {
        override fun invoke(e: Exception) {
            showError(e)
        }

        private fun showError(e: Exception) {
            dialog.dismiss()
            AlertDialog.Builder(activity)
                .setTitle(R.string.share_link_parse_error_title)
                .setMessage(uri.toString())
                .setPositiveButton(R.string.ok) { d, _ -> d.dismiss() }
                .setOnDismissListener { onShareLinkDialogDismissed(uri) }
                .create()
                .show()
        }
    }

    internal class ImportLinkCheckCallback(
        private val activity: ComponentActivity,
        private val dialogResolved: Ref.BooleanRef,
        private val track: Boolean,
        private val listener: EventListener,
        private val source: String,
        private val isPro: Boolean,
        private val purchaseAllowed: Boolean,
        private val licenseManager: LicenseManager,
        private val adController: AdController,
        private val onImport: (String, ImportSummary) -> Unit
    ) : Function1<PendingDynamicLinkData?, Unit> {
        override fun invoke(result: PendingDynamicLinkData?) {
            if (result != null) {
                val intent = result.getUpdateAppIntent(activity)
                if (intent != null) {
                    activity.startActivity(intent)
                    return
                }
            }

            val link = result?.link

            if (link != null) {
                dialogResolved.element = true
                if (track) {
                    listener.onEvent(
                        AdEvent.SourcedLink(link.toString(), source)
                    )
                }

                val path = link.path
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
                    activity.handleDeepLink(
                        link,
                        isPro,
                        purchaseAllowed,
                        listener,
                        licenseManager,
                        adController,
                        onImported = onImport
                    )
                } else {
                    TaggedLog.logDebugObject(activity, OtherLinkTextProvider)
                }
            }
        }
    }

    internal object ShareLinkTextProvider : Function0<String> {
        override fun invoke(): String {
            val seed = StringDecoder.seed()
            return StringDecoder.decode(
                if (seed * 2 % seed == 0) "" else RandomUtils.xorChars(98, ""),
                -35
            )
        }
    }

    internal object OtherLinkTextProvider : Function0<String> {
        override fun invoke(): String {
            val seed = StringDecoder.seed()
            return StringDecoder.decode(
                if (seed * 5 % seed != 0) StringDecoder.decode("", 2) else "",
                329
            )
        }
    }

    internal class PackageImportAction(
        private val onImport: (ImportSummary) -> Unit,
        private val result: ImportSummary
    ) : () -> Unit {
        override fun invoke() {
            onImport(result)
        }
    }

    internal class PackageImportHandler(
        private val isPro: Boolean,
        private val activity: Activity,
        private val dialog: ProgressDialog,
        private val localFile: java.io.File,
        private val onImport: (ImportSummary) -> Unit
    ) : Function1<ImportSummary, Unit> {
        override fun invoke(w: ImportSummary) {
            ImportProgressHelper.dismissProgress(activity, dialog, localFile)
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
            val errorMessage = e.message
                ?: run {
                    val seed = RandomUtils.seed()
                    RandomUtils.xorChars(
                        399,
                        if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 40)
                    )
                }
            onImport(errorMessage)
            ImportProgressHelper.dismissProgress(activity, dialog, localFile)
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

}
