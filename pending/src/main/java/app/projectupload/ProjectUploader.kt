package app.projectupload

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.text.Html
import android.view.View
import app.export4.MediaExporter
import app.export2.AdEvent
import app.export2.EventListener
import app.bundle.ProjectExportInfo
import app.util2.UriStreamOpener
import app.util2.TypedCall
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.projectlist.BuildProjectPackageNullPointerException
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import com.google.firebase.functions.FirebaseFunctions
import util.StringDecoder
import java.io.File
import kotlin.jvm.internal.Ref
import functional.Either
import functional.eitherCatching
import text.StringTable

object ProjectUploader {
    class UploadDialogHandler internal constructor(
            private val finished: Ref.BooleanRef,
            private val progressDialog: ProgressDialog,
            private val largePackage: Boolean,
            private val activity: Activity,
            private val mediaExporter: MediaExporter,
            private val messageRef: Ref.ObjectRef<String?>,
            private val cancelled: Ref.BooleanRef,
            private val eventListener: EventListener,
            private val exportFormat: Int,
            private val projects: List<ProjectInfo.ProjectSummary>,
            private val onComplete: Function1<UploadResult?, Unit>,
            private val outputFile: File,
            private val licenseManager: LicenseManager,
            private val packageName: String,
            private val autoRetry: Boolean,
            private val exportInfos: List<ProjectExportInfo>
    ) : Function1<Pair<ThumbnailSizes, ThumbnailSet>, Unit> {
        override fun invoke(pair: Pair<ThumbnailSizes, ThumbnailSet>) = try {
            handleUploadResult(pair)
        } catch (e: BuildProjectPackageNullPointerException) {
        }

        fun handleUploadResult(pair: Pair<ThumbnailSizes, ThumbnailSet>) {
            val (thumbnailSizes, thumbnailSet) = pair
            if (finished.element) {
                progressDialog.dismiss()
                return
            }
            if (largePackage) {
                // Large packages swap the progress dialog for one driven by a local progress poller
                progressDialog.dismiss()
                val cancelRequested = Ref.BooleanRef()
                buildUploadDialog(activity, messageRef, cancelled, eventListener, exportFormat, projects, progressDialog, onComplete, CancelFlagSetter(cancelRequested)).run {
                    val attempts = Ref.IntRef()

                    show()
                    val view = activity.findViewById<View>(android.R.id.content)
                    ProgressPoller(view, cancelRequested, attempts, this, onComplete, thumbnailSet).run()
                }
                return
            }
            val sourceFile = UriStreamOpener(activity)
            val functions = FirebaseFunctions.getInstance()
            val uploadName = StringDecoder.decode(4, "")
            val shareZones = FirebaseFunctions.getInstance().getHttpsCallable(uploadName)
            val uploadPackage = TypedCall<String>(uploadName, RegisterPackageInvoker(shareZones, uploadName))
            val requestName = StringDecoder.decode(37, "")
            val requestProjectList = FirebaseFunctions.getInstance().getHttpsCallable(requestName)
            val requestShares = TypedCall<String>(requestName, ProjectPackageIdCall(requestProjectList, requestName))
            mediaExporter.runWith(sourceFile, ProjectPackageUploadLambda(activity, progressDialog, onComplete, thumbnailSet, mediaExporter, sourceFile, outputFile, messageRef, finished, largePackage, uploadPackage, licenseManager, cancelled, eventListener, exportFormat, projects, packageName, thumbnailSizes, autoRetry, requestShares, functions, exportInfos))
        }

        companion object {

            fun createUploadDialog(activity: Activity, messageRef: Ref.ObjectRef<String?>, cancelled: Ref.BooleanRef, eventListener: EventListener, exportFormat: Int, projects: List<ProjectInfo.ProjectSummary>, progressDialog: ProgressDialog, onComplete: Function1<UploadResult?, Unit>, onCancel: () -> Unit): ProgressDialog? = try {
                buildUploadDialog(activity, messageRef, cancelled, eventListener, exportFormat, projects, progressDialog, onComplete, onCancel)
            } catch (e: BuildProjectPackageNullPointerException) {
                null
            }

            private fun buildUploadDialog(activity: Activity, messageRef: Ref.ObjectRef<String?>, cancelled: Ref.BooleanRef, eventListener: EventListener, exportFormat: Int, projects: List<ProjectInfo.ProjectSummary>, progressDialog: ProgressDialog, onComplete: Function1<UploadResult?, Unit>, onCancel: () -> Unit): ProgressDialog = ProgressDialog(activity).apply {
                setTitle(activity.resources.getString(2132019839))
                messageRef.element?.let {
                    setMessage(Html.fromHtml(StringDecoder.decode(5, "") + it + StringDecoder.decode(89, "")))
                }
                setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                setProgressNumberFormat(null)
                setCancelable(false)
                setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(2132017434), CancelButtonListener(cancelled, onCancel, eventListener, exportFormat, projects, progressDialog, onComplete))
            }

            fun onCancelButton(done: Ref.BooleanRef, onCancel: () -> Unit, eventListener: EventListener, exportFormat: Int, projects: List<ProjectInfo.ProjectSummary>, progressDialog: ProgressDialog, onComplete: Function1<UploadResult?, Unit>, di: DialogInterface, which: Int) = finishCancel(done, onCancel, eventListener, exportFormat, projects, progressDialog, onComplete, di, which)

            // Runs only once: reports the cancelled projects, closes the dialog and completes without a result
            private fun finishCancel(done: Ref.BooleanRef, onCancel: () -> Unit, eventListener: EventListener, exportFormat: Int, projects: List<ProjectInfo.ProjectSummary>, progressDialog: ProgressDialog, onComplete: Function1<UploadResult?, Unit>, di: DialogInterface, which: Int) {
                if (!done.element) {
                    done.element = true
                    onCancel()
                    eventListener.onEvent(AdEvent.Requested(exportFormat, projects.map { it.id }))
                    progressDialog.dismiss()
                    onComplete(null)
                }
            }
        }
    }

    class ProjectPackageBuilder internal constructor(private var activity: Activity, private val projects: List<ProjectInfo.ProjectSummary>, private val scenes: List<Scene>, private val thumbnailMaker: SceneThumbnailMaker) : Function0<Pair<ThumbnailSizes, ThumbnailSet>> {
        override fun invoke(): Pair<ThumbnailSizes, ThumbnailSet> {
            return buildThumbnailSet(activity, projects, scenes, thumbnailMaker)
        }
    }

    /**
     * Runs the thumbnail work for [scenes] unless [skip] is set. A failure is
     * reported to [listener] together with the ids of [projects] and rethrown.
     */
    private class ImportScenesLambda(
        private val skip: Boolean,
        private val maker: SceneThumbnailMaker?,
        private val activity: Activity,
        private val projects: List<ProjectInfo.ProjectSummary>,
        private val scenes: List<Scene>,
        private val listener: EventListener,
        private val exportFormat: Int
    ) : () -> Pair<ThumbnailSizes?, ThumbnailSet?> {
        override fun invoke(): Pair<ThumbnailSizes?, ThumbnailSet?> {
            if (skip) return Pair(null, null)
            val localMaker = maker ?: throw IllegalStateException(StringTable.decode("", 265))
            val res = eitherCatching { sampleImportScenes(activity, projects, scenes, localMaker) }
            return when (res) {
                is Either.Left -> {
                    val e = res.value
                    listener.onEvent(
                        AdEvent.Failed2(
                            exportFormat,
                            projects.map { it.id },
                            IllegalStateException(e.message ?: e.localizedMessage)
                        )
                    )
                    throw e
                }
                is Either.Right -> res.value
            }
        }
    }
}
