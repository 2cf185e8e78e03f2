/*
 * Builds a project package's cover thumbnails and drives its upload through progress dialogs,
 * Firebase callable functions and a media exporter. A ProjectPackageBuilder yields the thumbnails
 * as JPEG bytes and bitmaps, and UploadDialogHandler takes that pair and ends the run, moves a
 * large package to a new cancellable dialog with a progress poller, or hands two typed callable
 * functions to an upload lambda that the exporter runs. The Ref objects it is given (finished,
 * cancelled, message) carry state between dialogs, cancel listeners and upload steps, so the same
 * instances must be passed throughout. The counter and failure helpers let several parallel tasks
 * end in one completion or one failure callback.
 */
package app.projectupload

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.StorageReference
import java.io.ByteArrayOutputStream
import app.util2.projectFileByName
import com.prinovo.app.motion.scene.serializer.unserializeScene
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
import com.prinovo.app.motion.activities.projectlist.RegisterAMProjectPackageRequest
import com.prinovo.app.motion.activities.projectlist.RegisterAMProjectPackageResponse
import com.prinovo.app.motion.activities.projectlist.BuildProjectPackageNullPointerException
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import com.google.firebase.functions.FirebaseFunctions
import util.StringDecoder
import java.io.File
import kotlin.jvm.internal.Ref
import functional.Either
import functional.runCatching as eitherCatching
import text.StringTable

/**
 * Holds no state except cache, which is one map shared by every caller in the process.
 */
object ProjectUploader {
    /**
     * A Function1 so it can be handed on as the callback that receives the thumbnail pair. Every
     * Ref it holds comes from the caller and stays shared with the caller's other listeners.
     */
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
        /**
         * A BuildProjectPackageNullPointerException raised while handling is caught here, and the
         * call then returns Unit with nothing further done.
         */
        override fun invoke(pair: Pair<ThumbnailSizes, ThumbnailSet>) = try {
            handleUploadResult(pair)
        } catch (e: BuildProjectPackageNullPointerException) {
        }

        fun handleUploadResult(pair: Pair<ThumbnailSizes, ThumbnailSet>) {
            val (thumbnailSizes, thumbnailSet) = pair
            // Once finished is set, thumbnails that arrive afterwards are dropped and only the
            // dialog is dismissed.
            if (finished.element) {
                progressDialog.dismiss()
                return
            }
            if (largePackage) {
                // Large packages swap the progress dialog for one driven by a local progress poller
                progressDialog.dismiss()
                // The same flag goes to CancelFlagSetter, which serves as the new dialog's
                // onCancel, and to the poller, so the poller sees a cancel pressed in that dialog.
                val cancelRequested = Ref.BooleanRef()
                buildUploadDialog(activity, messageRef, cancelled, eventListener, exportFormat, projects, progressDialog, onComplete, CancelFlagSetter(cancelRequested)).run {
                    // Starts at 0 and is shared with the poller.
                    val attempts = Ref.IntRef()

                    show()
                    // The activity's content root; the assertion throws if the activity has none.
                    val view = activity.findViewById<View>(android.R.id.content)!!
                    // Runs only after show(), so the dialog the poller updates is already on
                    // screen.
                    ProgressPoller(view, cancelRequested, attempts, this, onComplete, thumbnailSet).run()
                }
                return
            }
            // The same opener is the exporter's source and is also handed to the upload lambda.
            val sourceFile = UriStreamOpener(activity)
            val functions = FirebaseFunctions.getInstance()
            val uploadName = StringDecoder.decode(4, "")
            val shareZones = FirebaseFunctions.getInstance().getHttpsCallable(uploadName)
            // Adapts the untyped callable: each request runs through RegisterPackageInvoker, and
            // its Result is cast to the response type before reaching the callback.
            val uploadPackage = TypedCall<RegisterAMProjectPackageRequest, RegisterAMProjectPackageResponse>(uploadName) { request, callback -> RegisterPackageInvoker(shareZones, uploadName)(request) { @Suppress("UNCHECKED_CAST") callback(it as Result<RegisterAMProjectPackageResponse>) } }
            val requestName = StringDecoder.decode(37, "")
            val requestProjectList = FirebaseFunctions.getInstance().getHttpsCallable(requestName)
            // The second callable, labelled with its own decoded name and wrapped so requests and
            // responses are typed.
            val requestShares = TypedCall(requestName, ProjectPackageIdCall(requestProjectList, requestName))
            // The upload lambda gets both thumbnail forms, the bytes for upload and the bitmaps,
            // plus every shared Ref, so the export and the dialogs act on one state.
            mediaExporter.runWith(sourceFile, ProjectPackageUploadLambda(activity, progressDialog, onComplete, thumbnailSet, mediaExporter, sourceFile, outputFile, messageRef, finished, largePackage, requestShares, licenseManager, cancelled, eventListener, exportFormat, projects, packageName, thumbnailSizes, autoRetry, uploadPackage, functions, exportInfos))
        }

        companion object {

            /**
             * Callers must handle null, which is returned when building the dialog throws
             * BuildProjectPackageNullPointerException.
             */
            fun createUploadDialog(activity: Activity, messageRef: Ref.ObjectRef<String?>, cancelled: Ref.BooleanRef, eventListener: EventListener, exportFormat: Int, projects: List<ProjectInfo.ProjectSummary>, progressDialog: ProgressDialog, onComplete: Function1<UploadResult?, Unit>, onCancel: () -> Unit): ProgressDialog? = try {
                buildUploadDialog(activity, messageRef, cancelled, eventListener, exportFormat, projects, progressDialog, onComplete, onCancel)
            } catch (e: BuildProjectPackageNullPointerException) {
                null
            }

            /**
             * The dialog is built but not shown; the caller calls show(). Its message is set only
             * when messageRef holds text, which is placed between two decoded fragments and parsed
             * as HTML.
             */
            private fun buildUploadDialog(activity: Activity, messageRef: Ref.ObjectRef<String?>, cancelled: Ref.BooleanRef, eventListener: EventListener, exportFormat: Int, projects: List<ProjectInfo.ProjectSummary>, progressDialog: ProgressDialog, onComplete: Function1<UploadResult?, Unit>, onCancel: () -> Unit): ProgressDialog = ProgressDialog(activity).apply {
                setTitle(activity.resources.getString(2132019839))
                messageRef.element?.let {
                    setMessage(Html.fromHtml(StringDecoder.decode(5, "") + it + StringDecoder.decode(89, "")))
                }
                setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                // A null format hides the numeric progress label under the bar.
                setProgressNumberFormat(null)
                // Back and outside touches cannot close it, so the negative button is the only way
                // to cancel.
                setCancelable(false)
                setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(2132017434), ConfirmClickListener(cancelled, onCancel, eventListener, exportFormat, projects, progressDialog, onComplete))
            }

            /**
             * Entry point for the dialog's click listener; it forwards every argument unchanged.
             */
            fun onCancelButton(done: Ref.BooleanRef, onCancel: () -> Unit, eventListener: EventListener, exportFormat: Int, projects: List<ProjectInfo.ProjectSummary>, progressDialog: ProgressDialog, onComplete: Function1<UploadResult?, Unit>, di: DialogInterface, which: Int) = finishCancel(done, onCancel, eventListener, exportFormat, projects, progressDialog, onComplete, di, which)

            // Runs only once: reports the cancelled projects, closes the dialog and completes without a result
            private fun finishCancel(done: Ref.BooleanRef, onCancel: () -> Unit, eventListener: EventListener, exportFormat: Int, projects: List<ProjectInfo.ProjectSummary>, progressDialog: ProgressDialog, onComplete: Function1<UploadResult?, Unit>, di: DialogInterface, which: Int) {
                // The flag is set before any callback, so a second press while the callbacks run
                // does nothing; onComplete(null) comes last, after the dialog is gone.
                if (!done.element) {
                    done.element = true
                    onCancel()
                    eventListener.onEvent(AdEvent.Requested)
                    progressDialog.dismiss()
                    onComplete(null)
                }
            }
        }
    }

    /**
     * A Function0, so the thumbnail work can be passed around and run later; its result is the
     * pair UploadDialogHandler consumes.
     */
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
            // Callers must accept a pair of nulls when the work is skipped.
            if (skip) return Pair(null, null)
            // A maker is required only when the work is not skipped.
            val localMaker = maker ?: throw IllegalStateException(StringTable.decode("", 265))
            val res = eitherCatching { buildThumbnailSet(activity, projects, scenes, localMaker) }
            return when (res) {
                is Either.Left<*> -> {
                    // Left holds what was thrown; the event gets a new exception carrying its
                    // message, or its localized message when the message is null, while the
                    // original is rethrown.
                    val e = res.value as Throwable
                    listener.onEvent(
                        AdEvent.Failed2(
                            exportFormat,
                            projects.map { it.id },
                            IllegalStateException(e.message ?: e.localizedMessage)
                        )
                    )
                    throw e
                }
                is Either.Right<*> -> res.value as Pair<ThumbnailSizes?, ThumbnailSet?>
            }
        }
    }

    /** The links of the packages shared in this run, by the package's signature (MediaExporter.runWith): the same package shared again gets its link at once. */
    val cache = mutableMapOf<String, String>()

    /** One of several tasks failed: [onFailure] gets [e] unless an earlier failure was handed on ([failed]). */
    fun reportFailure(failed: Ref.BooleanRef, onFailure: (Exception) -> Unit, e: Exception) {
        // The flag is set before onFailure runs, so a failure raised inside onFailure is not
        // handed on again.
        if (failed.element) return
        failed.element = true
        onFailure(e)
    }

    /** One of [counter] tasks succeeded: the last one runs [onComplete], once ([completed]). A failed task goes to its failure listener. */
    fun onCompleteCounter(counter: Ref.IntRef, completed: Ref.BooleanRef, onComplete: () -> Unit, task: Task<Any?>) {
        // A failed task does not count down, so with 3 tasks where one fails the counter stops at
        // 1 and onComplete does not run.
        if (!task.isSuccessful) return
        counter.element--
        if (counter.element <= 0 && !completed.element) {
            completed.element = true
            onComplete()
        }
    }

    /**
     * The package's cover in four sizes, from the first scene's picture: the bitmaps for the share
     * images and their JPEG bytes for the upload (each half the size of the one before; sizes chosen).
     * Without [scenes] the first project's scene is read from its file.
     */
    fun buildThumbnailSet(context: Context, projects: List<ProjectInfo.ProjectSummary>, scenes: List<Scene>, thumbnailMaker: SceneThumbnailMaker): Pair<ThumbnailSizes, ThumbnailSet> {
        // With empty scenes, projects must not be empty, or first() throws NoSuchElementException.
        val cover = scenes.firstOrNull() ?: unserializeScene(context.projectFileByName(projects.first().id).readText())
        val large = thumbnailMaker.makeThumbnail(cover, highQuality = true)
        // Integer halving with a floor of 1: a 1000x600 large cover gives 500x300, 250x150 and
        // 125x75, and a 1x1 bitmap stays 1x1.
        fun half(b: Bitmap) = Bitmap.createScaledBitmap(b, maxOf(1, b.width / 2), maxOf(1, b.height / 2), true)
        val medium = half(large)
        val small = half(medium)
        val tiny = half(small)
        // Each size is compressed at JPEG quality 90 into its own buffer.
        fun jpeg(b: Bitmap) = ByteArrayOutputStream().also { b.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // Both halves list the sizes in the same order, largest first.
        return ThumbnailSizes(jpeg(large), jpeg(medium), jpeg(small), jpeg(tiny)) to ThumbnailSet(large, medium, small, tiny)
    }

    /** The download addresses of [files], in their order, go to [onUrls]; the first failure goes to [onFailure]. */
    fun fetchDownloadUrlsSafely(files: List<StorageReference>, onFailure: (Throwable) -> Unit, onUrls: (List<String>) -> Unit) {
        // An empty list completes at once, so onUrls gets an empty list.
        Tasks.whenAllSuccess<Uri>(files.map { it.downloadUrl })
            .addOnSuccessListener { urls -> onUrls(urls.map { it.toString() }) }
            .addOnFailureListener { onFailure(it) }
    }
}

/**
 * The package grew past what free users may download ([large]): the upload dialog's message says
 * so, and [label] keeps it for the dialog that follows.
 */
internal fun updateDialogMessageSafely(label: Ref.ObjectRef<String?>, activity: Activity, dialog: ProgressDialog, large: Boolean) {
    // Small packages and a closing activity leave the dialog untouched.
    if (!large || activity.isFinishing) return
    // Stored before the message is set, so a later dialog that takes this Ref as its messageRef
    // shows the same text.
    label.element = activity.resources.getString(2132020293)
    dialog.setMessage(label.element)
}
