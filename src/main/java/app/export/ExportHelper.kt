/*
 * Exports a scene to a cached file, or reuses an earlier export of the same content. exportScene
 * first stops on an empty frame range or an over-limit GIF, using dialogs that suspend until the
 * user answers. It then builds a cache directory named by a content hash and returns early when
 * both the output and its JSON record already exist. Otherwise it checks the scene for problems on
 * the IO dispatcher, clears the directory and runs exportWithWakeLock behind a progress dialog.
 * exportWithWakeLock holds the export lock and a partial wake lock throughout and turns progress
 * callbacks into throttled dialog updates. A success writes an ExportRecord and returns an
 * ExportJob; a failure is logged, shown in a details dialog, and yields null.
 */
package app.export

import android.os.Bundle
import app.util2.StringUtils
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.ExportFormat
import com.prinovo.app.motion.scene.ExportParams
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.getSha1
import kotlinx.coroutines.Deferred
import util.StringDecoder
import app.export2.EventListener
import app.export2.AdEvent
import android.app.Activity
import app.logging2.TaggedLog
import app.settings4.DisplayFlags
import app.util2.UriStreamOpener
import com.prinovo.app.motion.scene.ExportProblem
import com.prinovo.app.motion.scene.checkCanExport
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import text.StringTable
import android.content.Context
import android.os.PowerManager
import app.util2.ContextHelpers
import com.prinovo.app.motion.scene.ExportProgress
import com.prinovo.app.motion.scene.exportScene
import com.prinovo.app.motion.scene.lockForExport
import com.prinovo.app.motion.scene.unlockForExport
import kotlin.jvm.internal.Ref
import android.app.AlertDialog
import android.app.Dialog
import android.os.Environment
import android.view.Window
import app.bundle.ProjectExportInfo
import app.motion.playback.PlayerRegistry
import app.motion.playback.ScenePlayerControl
import strings.KeyedDecoder
import app.serialization.MoshiHolder
import com.prinovo.app.motion.R
import com.prinovo.app.motion.persist.PersistSettings as AppPreferences
import com.prinovo.app.motion.scene.duration
import com.prinovo.app.motion.scene.formatFrameNumber
import com.prinovo.app.motion.scene.getPercentage
import app.export.ExportHelper.buildBundle
import app.export.ExportHelper.computeExportHash
import app.export.ExportHelper.exportParamsAreHigherThanPro
import app.export.ExportHelper.resolveWatermarkPosition
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.resume

object ExportHelper {
    /**
     * Prepares an export directory: it creates the directory, deletes the temporary file and
     * returns the result of deleting the output. File.delete also returns false when the file did
     * not exist, so false does not by itself mean a failure.
     */
    internal class FileCleanupCoroutine(private val dir: File, private val tempFile: File, private val outputFile: File) : suspend (CoroutineScope) -> Boolean {
        override suspend fun invoke(scope: CoroutineScope): Boolean {
            dir.mkdirs()
            tempFile.delete()
            return outputFile.delete()
        }
    }

    /**
     * Returns the problem set from checkCanExport unchanged, with a debug log line before and
     * after. The stream opener is bound to the activity so that media can be read through it.
     */
    internal class CheckExportProblemsCoroutine(private val scene: Scene, private val activity: Activity) : suspend (CoroutineScope) -> Set<ExportProblem> {
        override suspend fun invoke(scope: CoroutineScope): Set<ExportProblem> {
            TaggedLog.logDebugObject(scope) { StringTable.StringDecoder.decode("", -19) }
            val checkCanExportProblem = scene.checkCanExport(UriStreamOpener(activity))
            TaggedLog.logDebugObject(scope) { StringDecoder.decode(108, "") }
            return checkCanExportProblem
        }
    }

    /**
     * Wraps exportWithWakeLock as a coroutine block, so that ExportCoroutine can hand it to async
     * as a child job.
     */
    internal class ExportJobCoroutine(private val activity: Activity, private val scene: Scene, private val file: File, private val params: ExportParams, private val flags: DisplayFlags, private val dialog: ExportDialog, private val name: String) : suspend (CoroutineScope) -> ExportResult {
        override suspend fun invoke(scope: CoroutineScope): ExportResult {
            return activity.exportWithWakeLock(scene, file, params, flags, dialog, name)
        }
    }

    internal class ExportCoroutine(private val dialog: ExportDialog, private val activity: Activity, private val scene: Scene, private val file: File, private val params: ExportParams, private val flags: DisplayFlags, private val name: String, private val listener: EventListener, private val projectInfo: ProjectExportInfo?, private val analytics: FirebaseAnalytics) : suspend (CoroutineScope) -> ExportResult? {
        override suspend fun invoke(scope: CoroutineScope): ExportResult? {
            // The export runs as a child Deferred so that the dialog's cancel callback can cancel
            // it independently of the surrounding scope.
            val exportJob = scope.async(block = ExportJobCoroutine(activity, scene, file, params, flags, dialog, name))
            dialog.setCancelCallback(ExportReportLambda(dialog, exportJob, listener, projectInfo, analytics, params))
            exportJob.join()
            // The callback is removed once the job has ended, so a late cancel tap neither cancels
            // a finished job nor logs an extra analytics event.
            dialog.setCancelCallback(null)
            // A user cancel comes back as null rather than as a thrown CancellationException.
            return exportJob.awaitSafely()
        }
    }

    internal class ExportReportLambda(private val dialog: ExportDialog, private val exportJob: Deferred<ExportResult>, private val listener: EventListener, private val projectInfo: ProjectExportInfo?, private val analytics: FirebaseAnalytics, private val params: ExportParams) : Function0<Unit> {
        override fun invoke() {
            // The callback removes itself first, so a second tap cannot repeat the cancel and the
            // events below.
            dialog.setCancelCallback(null)
            exportJob.cancel(StringTable.StringDecoder.decode("", 105))
            // After the cancel, an AdEvent.Requested goes to the listener and an analytics event
            // is logged with the export parameters.
            listener.onEvent(AdEvent.Requested)
            analytics.logEvent(StringTable.StringDecoder.decode("", 1395), params.buildBundle())
        }
    }


    /**
     * The checks run in order: hidden wins over everything, then a portrait scene, and only square
     * or landscape scenes consult the stored preference. For example, 1080x1920 gives PORTRAIT
     * even when the preference is LEADING, and 1920x1080 with LEADING gives LANDSCAPE_ALTERNATE. A
     * square 1080x1080 is not width < height, so it reaches the preference branches.
     */
    internal fun resolveWatermarkPosition(isHidden: Boolean, scene: Scene): AdDisplayPosition {
        return when {
            isHidden -> AdDisplayPosition.HIDDEN
            scene.width < scene.height -> AdDisplayPosition.PORTRAIT
            PersistSettings.wmPosition == PersistSettings.WatermarkPosition.LEADING -> AdDisplayPosition.LANDSCAPE_ALTERNATE
            else -> AdDisplayPosition.LANDSCAPE
        }
    }

    // Waits for the job to finish; a cancelled job yields null instead of throwing.
    private suspend fun <T> Deferred<T>.awaitSafely(): T? {
        // join returns normally even for a cancelled job, whereas await would throw
        // CancellationException; checking isCancelled before calling await avoids that throw.
        join()
        return if (isCancelled) null else await()
    }

    /**
     * The scene SHA-1 is concatenated with the string forms of the params and the watermark
     * position, hashed as UTF-8 and hex-encoded. A change to any of the three therefore gives
     * another cache directory, so a cached export is reused only when all three match.
     */
    internal fun computeExportHash(scene: Scene, exportParams: ExportParams, watermarkPosition: AdDisplayPosition): String {
        val identifier = scene.getSha1() + exportParams + watermarkPosition
        return StringUtils.toHexString(StringUtils.hashUtf8(identifier))
    }

    /**
     * Only GIF exports can exceed the limit; every other format returns false. For example, a
     * 720x1280 GIF has a shorter side of 720 > 640 and so returns true, as does any GIF with fphs
     * above 3100 or a duration above 20000.
     */
    internal fun ExportParams.exportParamsAreHigherThanPro(sceneDurationMs: Int): Boolean {
        if (format != ExportFormat.GIF) return false
        val size = minOf(height, width)
        return size > 640 || fphs > 3100 || sceneDurationMs > 20000
    }

    internal fun ExportParams.buildBundle(): Bundle {
        // Holds the format name as a string and five numeric fields as ints. It is the base bundle
        // for several analytics events, and callers add further keys to the returned instance.
        return Bundle().apply {
            putString(StringDecoder.xorChars(0xa5, ""), this@buildBundle.format.name)
            putInt(StringDecoder.xorChars(0xb9, ""), this@buildBundle.fphs)
            putInt(StringDecoder.xorChars(0x59, ""), this@buildBundle.width)
            putInt(StringDecoder.xorChars(-44, ""), this@buildBundle.height)
            putInt(StringDecoder.xorChars(0x483, ""), this@buildBundle.videoBitrate)
            putInt(StringDecoder.xorChars(0x7e5, ""), this@buildBundle.audioBitrate)
        }
    }
}

/**
 * Executes a scene export with progress tracking and wake lock management.
 *
 * The export lock is taken for the whole call and released afterwards. A partial wake lock
 * is held while the export runs, and progress is reported to the dialog.
 *
 * @param scene The scene to export
 * @param exportPath File where the exported video will be saved
 * @param exportParams Export configuration
 * @param watermarkOptions Watermark options passed on to the exporter
 * @param progressDialog Dialog that receives the export progress
 * @param progressMessage Text shown with the progress
 * @return ExportResult containing the outcome, final progress, and elapsed milliseconds
 */
private suspend fun Context.exportWithWakeLock(
    scene: Scene,
    exportPath: File,
    exportParams: ExportParams,
    watermarkOptions: DisplayFlags,
    progressDialog: ExportDialog,
    progressMessage: String
): ExportResult {
    // The lock is taken before the outer try, so unlockForExport in its finally runs only after
    // lockForExport has succeeded.
    lockForExport()
    try {
        val pm = ContextHelpers.powerManager(this)
        val wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, StringTable.decode("", 651))
        wl.acquire() // Release() in finally block
        // The inner try releases the wake lock even when exportScene throws or the coroutine is
        // cancelled.
        try {
            val startNs = System.nanoTime()
            // Ref holders let the suspend callback keep state between invocations. lastProg ends
            // up in the result, and the caller uses it to locate the failed frame.
            val lastProg = Ref.ObjectRef<ExportProgress>().apply { element = ExportProgress.ZERO }
            val lastRatio = Ref.IntRef().apply { element = 0 }
            val lastUiUpdateNs = Ref.LongRef().apply { element = System.nanoTime() }
            val lastEtaSec = Ref.LongRef()

            // Progress callback that updates the dialog with an M:SS estimate
            val callback: suspend (ExportProgress) -> Unit = callback@{ p ->
                lastProg.element = p
                val now = System.nanoTime()
                // A non-positive max gives 0 instead of dividing by zero. For example, current 45
                // of max 300 gives 4500 / 300 = 15.
                val pct = if (p.max <= 0) 0 else ((p.current * 100f) / p.max).toInt()
                // The dialog is redrawn only when the whole percentage changes or at least one
                // second has passed. With 10000 frames, one percent is 100 frames, so the
                // callbacks in between are dropped unless a second goes by.
                val doUpdate = (pct != lastRatio.element) || (now - lastUiUpdateNs.element >= 1_000_000_000L)
                if (!doUpdate) return@callback
                lastRatio.element = pct
                lastUiUpdateNs.element = now

                // Calculate frame rate and time estimates
                val fps = if (p.emittedNs <= 0) 0.0 else (p.current * 1e9) / p.emittedNs.toDouble()
                val remaining = (p.max - p.current).coerceAtLeast(0)
                // With 300 frames remaining at 30 fps this rounds to 10 seconds. Before any rate
                // is known the ETA is 0, which displays as 0:00.
                val etaSec = if (fps <= 0.0) 0L else Math.round(remaining / fps)
                lastEtaSec.element = etaSec

                // Format ETA as M:SS (e.g., "4:12")
                val etaText = if (etaSec >= 3600L) {
                    // For estimates of an hour or more, show H:MM:SS
                    val h = etaSec / 3600L
                    // For example, etaSec 3725 gives h = 1, m = 125 / 60 = 2 and s = 5, formatted
                    // as 1:02:05.
                    val m = (etaSec % 3600L) / 60L
                    val s = etaSec % 60L
                    "%d:%02d:%02d".format(h, m, s)
                } else {
                    val m = etaSec / 60L
                    val s = etaSec % 60L
                    "%d:%02d".format(m, s)
                }

                // The stage text is the same progressMessage on every update; only the counts and
                // the ETA change.
                progressDialog.update(
                    current = p.current,
                    total = p.max,
                    stage = progressMessage,
                    etaText = etaText
                )
            }

            // Execute the actual export
            val outcome = exportScene(
                this, scene, exportPath, exportParams, watermarkOptions, callback
            )

            // Calculate elapsed time
            val elapsedMs = ((System.nanoTime() - startNs) / 1_000_000)

            // The last progress seen is returned even when the outcome holds an error. elapsedMs
            // uses integer division, so the fraction of a millisecond is dropped.
            return ExportResult(outcome, lastProg.element, elapsedMs)
        } finally {
            wl.release()
        }
    } finally {
        unlockForExport()
    }
}

/**
 * Exports a scene by creating a bundle for analytics and
 * waiting for the resulting [ExportJob]
 *
 * @receiver Activity used to launch the export
 * @param scene Scene to be exported
 * @param previewPlayer player resumed once the export has ended
 * @param projectID Export Project's ID
 * @param params Info needed to export the scene
 * @param extension Video's extension
 * @param mimeType Video's mimeType
 * @param progressMessage message to display when the video's being exported
 * @param shareMessage message to display when the video's exported
 * @return ExportJob's instance or null
 */
suspend fun Activity.exportScene(
    scene: Scene,
    previewPlayer: ScenePlayerControl?,
    projectID: UUID,
    params: ExportParams,
    extension: String,
    mimeType: String?,
    progressMessage: String,
    shareMessage: String?,
    originHash: String?,
    eventLogger: EventListener,
    watermarkOptions: DisplayFlags,
    exportSnapshot: ProjectExportInfo?,
    hadQrCodeGenerationError: Boolean,
): ExportJob? {
    require(extension.isNotEmpty() && !extension.startsWith("")) {
        StringDecoder.decode("", 20) + extension
    }
    // An empty or inverted frame range exports nothing. The message depends on whether the scene
    // has both time and elements, and the function returns null once the user taps OK.
    if (params.endFrame <= params.startFrame) {
        suspendCancellableCoroutine<Unit> { cont ->
            AlertDialog.Builder(this)
                .setMessage(if (scene.totalTime > 0 && scene.elements.isNotEmpty()) R.string.dialog_export_empty else R.string.dialog_export_blank)
                .setPositiveButton(R.string.generic_action_ok) { dlg, _ ->
                    dlg.dismiss()
                    // Resuming only from the button makes the caller wait until the message has
                    // been acknowledged.
                    cont.resume(Unit)
                }
                .create()
                .show()
        }
        return null
    }
    if (params.exportParamsAreHigherThanPro(scene.duration)) {
        // setCancelable(false) leaves the buttons as the only way to close the dialog, so the
        // continuation is always resumed with one of the two Booleans.
        val proceed = suspendCancellableCoroutine<Boolean> { cont ->
            AlertDialog.Builder(this)
                .setTitle(StringDecoder.decode("", 153))
                .setMessage(StringDecoder.decode("", 329))
                .setCancelable(false)
                .setNegativeButton(R.string.generic_action_cancel) { dlg, _ ->
                    dlg.dismiss()

                    TaggedLog.logAction(KeyedDecoder.decode(1147, ""))
                    cont.resume(true)
                }
                .setPositiveButton(2132017434) { dlg, _ ->
                    dlg.dismiss()
                    cont.resume(false)
                }
                .create()
                .show()
        }
        if (!proceed) {
            return null
        }
    }

    var title = scene.title
    // A blank title falls back to the project UUID, so the file name is never built from an empty
    // title.
    if (title.isBlank()) {
        title = projectID.toString()
    }
    val baseName = title.trim().replace("", "")
    val fileName = "$baseName.$extension"

    // The watermark position feeds the hash, so hiding or showing the watermark produces a
    // separate cached export.
    val watermarkPos = resolveWatermarkPosition(watermarkOptions.getShouldHide(), scene)
    val computedHash = computeExportHash(scene, params, watermarkPos)

    // Each hash gets its own directory under the cache, so exports with different settings never
    // overwrite each other. The output and its info file sit side by side in it.
    val exportDir = cacheDir.resolve(StringDecoder.decode("", 173)).resolve(computedHash)
    val outputFile = exportDir.resolve(fileName)
    val infoFile = exportDir.resolve(StringDecoder.decode("", 671))

    // The public collection depends on the format. Any other format gives null, so publicFile is
    // null and the ExportJob carries no storage target.
    val publicDirType = when (params.format) {
        ExportFormat.GIF, ExportFormat.PNG_PLAIN, ExportFormat.JPEG_PLAIN, ExportFormat.WEBP_PLAIN -> Environment.DIRECTORY_PICTURES
        ExportFormat.VIDEO_MPEG4, ExportFormat.VIDEO_WEBM, ExportFormat.VIDEO_3GPP -> Environment.DIRECTORY_MOVIES
        ExportFormat.M4A -> Environment.DIRECTORY_MUSIC
        else -> null
    }
    // The public name combines the base name, a separator, the first seven hash characters and the
    // extension. Different settings of the same title therefore get distinct names.
    val publicFile: File? = publicDirType
        ?.let { Environment.getExternalStoragePublicDirectory(it) }
        ?.resolve(StringDecoder.decode("", 20))
        ?.resolve(
            baseName + StringDecoder.decode("", 34) + computedHash.substring(0, 7) +
                StringDecoder.decode("", 29) + extension
        )

    // A previous export of the same content is reused and only gets a new share date
    if (outputFile.exists() && infoFile.exists()) {
        // A record that parses to null falls through to a full re-export; reuse needs both files
        // and a usable record.
        val cachedRecord = MoshiHolder.moshi.adapter(ExportRecord::class.java).fromJson(infoFile.readText())
        if (cachedRecord != null) {
            // Each reuse appends the current time to shareDates and rewrites the record, so the
            // list grows by one entry per reuse.
            val updatedRecord = cachedRecord.copy(shareDates = cachedRecord.shareDates + System.currentTimeMillis())
            val updatedJson = MoshiHolder.moshi.adapter(ExportRecord::class.java).toJson(updatedRecord)
            infoFile.writeText(updatedJson)
            if (exportSnapshot != null) {
                eventLogger.onEvent(
                    AdEvent.ExportQrCode(exportSnapshot.copy(fileSize = outputFile.length()), hadQrCodeGenerationError)
                )
            }
            // The returned job has the same shape as the one a fresh export returns;
            // sceneTotalTime is scene.totalTime divided by 1000.
            return ExportJob(
                data = outputFile,
                saveToStorageTarget = publicFile,
                indexMedia = true,
                saveCompleteMessage = R.string.label_share_chooser_title,
                mimeType = mimeType,
                chooseDialogTitle = shareMessage,
                projectType = scene.type,
                projectId = projectID.toString(),
                params = params,
                sceneTotalTime = scene.totalTime / 1000,
                exportSnapshot = exportSnapshot?.copy(fileSize = outputFile.length()),
            )
        }
    }

    val checkingDialog = Dialog(this, 2132083391)
    checkingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    checkingDialog.setContentView(2131558589)
    checkingDialog.show()

    // checkCanExport reads media through UriStreamOpener, so it runs on the IO dispatcher.
    // this@exportScene is needed because this inside the block is the coroutine scope.
    val problems: Set<ExportProblem> = withContext(Dispatchers.IO) {
        scene.checkCanExport(UriStreamOpener(this@exportScene))
    }
    TaggedLog.debug(this) { StringDecoder.decode("", 6) + problems }

    if (problems.isNotEmpty()) {
        checkingDialog.dismiss()
        var problemMessage = StringDecoder.decode("", 3)
        for (problem in problems) {
            // when is used as an expression with no else branch, so a new ExportProblem constant
            // will not compile until it gets a message here.
            problemMessage += when (problem) {
                ExportProblem.RESOLUTION_TOO_HIGH ->
                    StringDecoder.decode("", 2079) + scene.width + 'x' + scene.height +
                        StringDecoder.decode("", 49) + AppPreferences.maxRes + StringDecoder.decode("", 1269)
                ExportProblem.RESOLUTION_UNSUPPORTED ->
                    StringDecoder.decode("", 5) + scene.width + 'x' + scene.height +
                        StringDecoder.decode("", 651) + AppPreferences.maxRes + StringDecoder.decode("", 146)
                ExportProblem.TOO_MANY_LAYERS -> StringDecoder.decode("", 245)
                ExportProblem.MISSING_MEDIA -> StringDecoder.decode("", 2385)
                ExportProblem.UNSUPPORTED_EFFECT -> StringDecoder.decode("", 185)
            }
        }
        problemMessage += StringDecoder.decode("", 351)
        // Cancel ends the function with null. OK continues despite the problems, and that choice
        // is later recorded through the problems.isNotEmpty() flag in the analytics bundles.
        val proceed = suspendCancellableCoroutine<Boolean> { cont ->
            AlertDialog.Builder(this)
                .setMessage(problemMessage)
                .setCancelable(false)
                .setNegativeButton(R.string.generic_action_cancel) { dlg, _ ->
                    dlg.dismiss()
                    TaggedLog.logAction(KeyedDecoder.decode(5, ""))
                    cont.resume(false)
                }
                .setPositiveButton(R.string.generic_action_ok) { dlg, _ ->
                    dlg.dismiss()
                    cont.resume(true)
                }
                .create()
                .show()
        }
        if (!proceed) {
            return null
        }
    }

    val firebaseAnalytics = FirebaseAnalytics.getInstance(this)

    // Clear what an earlier export left in the target directory
    withContext(Dispatchers.IO) {
        // Deleting the old info file before exporting means a run that fails or is interrupted
        // leaves no pair of files that the reuse check would accept.
        exportDir.mkdirs()
        outputFile.delete()
        infoFile.delete()
    }

    val exportDialog = ExportDialog(this, 2132083391)
    exportDialog.setMessage(progressMessage)
    // Players are released before the export starts; previewPlayer is resumed once it ends.
    PlayerRegistry.releaseAll()
    // When problems were found, the checking dialog was already dismissed before the problem
    // dialog appeared.
    checkingDialog.dismiss()
    exportDialog.show()

    // start of export
    val exportBundle = params.buildBundle()
    // Records whether the user chose to continue past detected problems.
    exportBundle.putBoolean(StringDecoder.decode("", 5), problems.isNotEmpty())
    firebaseAnalytics.logEvent(StringDecoder.decode("", 6), exportBundle)
    if (exportSnapshot != null) eventLogger.onEvent(
        AdEvent.ExportStarted(exportSnapshot)
    )

    val result: ExportResult? = coroutineScope {
        this@exportScene.exportWithWakeLock(
            scene,
            outputFile,
            params,
            watermarkOptions,
            exportDialog,
            progressMessage
        )
    }
    exportDialog.dismiss()
    previewPlayer?.resume()
    if (result == null) {
        return null
    }

    // A null error means the export succeeded; only that branch writes a record and returns a job.
    val error = result.outcome.error
    if (error == null) {
        val prefs = AppPreferences
        // The counter grows on every successful export. The set of exported IDs below makes the
        // first-export event fire only once per project ID.
        prefs.projectsExported = prefs.projectsExported + 1
        val projectKey = projectID.toString()
        val bundle = params.buildBundle()
        bundle.putInt(StringDecoder.decode("", -40), (result.elapsedTimeMillis / 1000).toInt())
        bundle.putInt(StringDecoder.decode("", 2079), scene.totalTime / 1000)
        // This is a floating-point ratio of export time to scene time. For example, 30000 ms for a
        // 10000 ms scene gives 3.0; a zero totalTime yields Infinity or NaN instead of throwing.
        bundle.putDouble(StringDecoder.decode("", -66), result.elapsedTimeMillis.toDouble() / scene.totalTime)
        bundle.putBoolean(StringDecoder.decode("", 5), problems.isNotEmpty())
        if (!prefs.exportedProjectIds.contains(projectKey)) {
            prefs.exportedProjectIds = prefs.exportedProjectIds + projectKey
            TaggedLog.debug(this) { StringDecoder.decode("", 451) + projectKey }
            firebaseAnalytics.logEvent(StringDecoder.decode("", 14), bundle)
        }
        if (exportSnapshot != null) eventLogger.onEvent(
            AdEvent.ExportFinished(exportSnapshot)
        )
        firebaseAnalytics.logEvent(StringDecoder.decode("", 41), bundle)
        if (exportSnapshot != null) {
            eventLogger.onEvent(
                AdEvent.ExportQrCode(exportSnapshot.copy(fileSize = outputFile.length()), hadQrCodeGenerationError)
            )
        }

        // The constructor arguments are positional. The creation time also starts the shareDates
        // list, and the last argument records whether the watermark was shown.
        val record = ExportRecord(
            projectID.toString(),
            originHash,
            computedHash,
            params,
            System.currentTimeMillis(),
            listOf(System.currentTimeMillis()),
            106019,
            result.elapsedTimeMillis,
            outputFile.length(),
            !watermarkOptions.getShouldHide(),
        )
        infoFile.parentFile?.mkdirs()
        // Only FileNotFoundException is caught; it is logged and reported, and the job is still
        // returned. Without the record, a later export with the same settings runs again instead
        // of being reused.
        try {
            val recordJson = MoshiHolder.moshi.adapter(ExportRecord::class.java).toJson(record)
            infoFile.writeText(recordJson)
        } catch (e: FileNotFoundException) {
            TaggedLog.error(this, StringDecoder.decode("", 74), e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return ExportJob(
            data = outputFile,
            saveToStorageTarget = publicFile,
            indexMedia = true,
            saveCompleteMessage = R.string.label_share_chooser_title,
            mimeType = mimeType,
            chooseDialogTitle = shareMessage,
            projectType = scene.type,
            projectId = projectID.toString(),
            params = params,
            sceneTotalTime = scene.totalTime / 1000,
            exportSnapshot = exportSnapshot?.copy(fileSize = outputFile.length()),
        )
    }

    // Failure path: the failure is reported to the listener, analytics and Crashlytics, and a
    // details dialog is shown before returning null.
    if (exportSnapshot != null) eventLogger.onEvent(
        AdEvent.ExportFailed(exportSnapshot)
    )
    firebaseAnalytics.logEvent(StringDecoder.decode("", 3), params.buildBundle())
    FirebaseCrashlytics.getInstance().recordException(error)

    // Uses the message, then the localized message, then the exception's simple class name, so the
    // dialog never shows an empty cause.
    val errorMessage = error.message ?: error.localizedMessage ?: error.javaClass.simpleName
    // A progress still equal to ZERO means nothing was produced, so the failure is placed at frame
    // 0.
    val failedFrame = if (result.completedProgress == ExportProgress.ZERO) {
        0
    } else {
        (scene.duration * result.completedProgress.getPercentage()).toInt()
    }
    // Convert the failed position to a frame number at the scene's frame rate
    val failedFrameNumber = (failedFrame.toLong() * scene.framesPerHundredSeconds / 100000).toInt()
    // The failure position becomes a frame number, with a Long multiply so the product cannot
    // overflow Int before the division. For example, 5000 with framesPerHundredSeconds 3000 gives
    // 5000 * 3000 / 100000 = 150.
    val failedTimecode = formatFrameNumber(
        failedFrameNumber,
        scene.framesPerHundredSeconds,
        StringDecoder.decode("", 188)
    )
    // Peak usage may be missing; the message then shows an empty value for the video count.
    val peakMediaUsage = result.outcome.peakMediaUsage

    // The dialog lists the error, the scene size, the peak video count, the stored layer limits
    // for each resolution and the failure timecode. The function waits for OK and then returns
    // null.
    suspendCancellableCoroutine<Unit> { cont ->
        AlertDialog.Builder(this)
            .setTitle(extension.uppercase(Locale.ENGLISH) + StringDecoder.decode("", 61))
            .setMessage(
                buildString {
                    append(StringDecoder.decode("", 8))
                    append(errorMessage)
                    append(StringDecoder.decode("", 33))
                    append(scene.width)
                    append('x')
                    append(scene.height)
                    append(StringDecoder.decode("", 63))
                    append(peakMediaUsage?.maxVideoCount?.toString() ?: "")
                    append(StringDecoder.decode("", 5))
                    append(AppPreferences.maxLayers720)
                    append(StringDecoder.decode("", 82))
                    append(AppPreferences.maxLayers1080)
                    append(StringDecoder.decode("", 43))
                    append(AppPreferences.maxLayers1440)
                    append(StringDecoder.decode("", 3))
                    append(AppPreferences.maxLayers2160)
                    append(StringDecoder.decode("", 207))
                    append(failedTimecode)
                }
            )
            .setPositiveButton(R.string.generic_action_ok) { dlg, _ ->
                dlg.dismiss()
                cont.resume(Unit)
            }
            .create()
            .show()
    }
    return null
}
