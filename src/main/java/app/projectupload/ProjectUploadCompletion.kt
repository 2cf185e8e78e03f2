/*
 * Finishes a project upload once a callable Firebase Functions task settles, and turns whatever
 * the task yields into one UploadResult for the caller. The class is used as a task Continuation:
 * then forwards to onUploadComplete, which logs the task state, tries to parse the callable's data
 * into a LinkMetadataResponse, and ends in one of five terminal branches. Every branch runs the
 * same steps in the same order: cache the link, log an analytics event, dismiss the dialog, stamp
 * the shared export list in place, notify the listener and invoke the callback. The branches
 * differ only in the Result they build and in the analytics key strings.
 */
package app.projectupload

import app.export2.EventListener
import app.export2.AdEvent
import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import app.bundle.ProjectExportInfo

import app.serialization.MoshiHolder
import app.logging2.TaggedLog
import com.prinovo.app.motion.activities.projectlist.LinkMetadataResponse
import com.prinovo.app.motion.activities.projectlist.UploadException
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.project.ProjectInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.functions.HttpsCallableResult
import com.google.firebase.functions.HttpsCallableReference
import com.squareup.moshi.JsonAdapter
import util.StringDecoder

/**
 * The constructor holds all state. projectExportInfos is a list shared with the caller, and its
 * entries are replaced in place, so the caller sees the stamped copies afterwards.
 */
class ProjectUploadCompletion(
    private val functions: HttpsCallableReference,
    private val adapter: JsonAdapter<LinkMetadataResponse>,
    private val sessionKey: String,
    private val uploadSize: Long,
    private val mapKey: String,
    private val link: String,
    private val activity: Activity,
    private val dialog: ProgressDialog,
    private val projectExportInfos: MutableList<ProjectExportInfo>,
    private val projectSummaries: List<ProjectInfo.ProjectSummary>,
    private val resultListener: EventListener,
    private val exportFormat: Int,
    private val function: (UploadResult) -> Unit,
    private val packageName: String,
    private val thumbnails: ThumbnailSet
) : Continuation<HttpsCallableResult, Any?> {

    /**
     * Runs exactly one terminal branch and returns; each branch calls function once as its last
     * step, so the callback fires once per task.
     */
    fun onUploadComplete(task: Task<HttpsCallableResult>) {
        TaggedLog.d(functions, TaskStateSupplier(sessionKey, task))
        // The failure handling below the if is reached when the task is unsuccessful, and also
        // when parsing yields null.
        if (task.isSuccessful()) {
            val result = task.getResult()
            // A successful task with no result is treated as a failure.
            if (result == null) {
                val uploadResult = Result.failure<LinkMetadataResponse>(Exception(StringDecoder.decode(561, "")))
                // isLarge is true only when a limit is set and exceeded: with a limit of 100 and
                // an uploadSize of 150 it is true, and with a limit of 0 it is false at any size.
                val isLarge = (PersistSettings.projectPackageFreeUserMaxDownloadSize > 0L
                        && uploadSize > PersistSettings.projectPackageFreeUserMaxDownloadSize)
                // getOrNull on a failed Result returns null, so featureError is false here and in
                // every other failure branch.
                val featureError = uploadResult.getOrNull()?.liteVersionAvailable == true
                // The link is cached under mapKey whether or not the response parsed.
                ProjectUploader.cache.put(mapKey, link)
                // The bundle key strings are decoded at run time by StringDecoder.
                val bundle = Bundle().apply {
                    putLong(
                        StringDecoder.decode(3355, ""),
                        uploadSize
                    )
                    putInt(
                        StringDecoder.decode(5, ""),
                        projectSummaries.size
                    )
                    putBoolean(
                        StringDecoder.decode(97, ""),
                        PersistSettings.updateSp
                    )
                }
                FirebaseAnalytics.getInstance(activity)
                    .logEvent(StringDecoder.decode(144, ""), bundle)
                // The dialog is dismissed before the listener and the callback run, so they start
                // with no progress dialog showing.
                dialog.dismiss()
                // Stamp every export with the package size and package name
                projectExportInfos.forEachIndexed { index, export ->
                    projectExportInfos[index] = export.copy(fileSize = uploadSize, projectPackageId = packageName)
                }
                // Exports are paired with summaries by index: an index with no export is skipped,
                // and exports past the summary count get no ExportCompleted event.
                projectSummaries.forEachIndexed { index, _ ->
                    projectExportInfos.getOrNull(index)?.let {
                        resultListener.onEvent(AdEvent.ExportCompleted(it))
                    }
                }
                // One Queued event carries every summary id, and it is sent after all the
                // per-export events.
                resultListener.onEvent(AdEvent.Queued(exportFormat, projectSummaries.map { it.id }))
                // The callback always receives the link and the stamped sizes, even when the
                // response could not be read.
                function(UploadResult(link, isLarge, featureError, uploadSize, packageName, thumbnails))
                return
            }
            TaggedLog.d(functions, StringMessage(sessionKey))
            val moshi = MoshiHolder.moshi
            val data = result.data
            // The untyped callable data, usually maps and lists, is written back to JSON so that
            // the typed adapter can parse it. The indent spreads the text over several lines for
            // the per-line logging that follows.
            val json: String = moshi.adapter(Any::class.java).indent(StringDecoder.decode(3, "#\$%&")).toJson(data)
            TaggedLog.d(functions, LengthSupplier(sessionKey, json))
            // Each JSON line is logged separately with its index, which keeps long responses
            // readable in the log.
            json.lineSequence().forEachIndexed { index, line ->
                TaggedLog.d(functions, IndexedLabelSupplier(sessionKey, index, line))
            }
            // Catching Throwable covers malformed or mismatched JSON, and it also covers any other
            // error the adapter throws.
            val parsedResult = try {
                adapter.fromJson(json)
            } catch (t: Throwable) {
                TaggedLog.d(functions, UploadErrorMessage(sessionKey, t))
                // The parse error becomes the failure Result, but the callback still receives the
                // link.
                val uploadResult = Result.failure<LinkMetadataResponse>(t)
                val isLarge = (PersistSettings.projectPackageFreeUserMaxDownloadSize > 0L
                        && uploadSize > PersistSettings.projectPackageFreeUserMaxDownloadSize)
                val featureError = uploadResult.getOrNull()?.liteVersionAvailable == true
                ProjectUploader.cache.put(mapKey, link)
                val bundle = Bundle().apply {
                    putLong(
                        StringDecoder.decode(-21, ""),
                        uploadSize
                    )
                    putInt(
                        StringDecoder.decode(167, ""),
                        projectSummaries.size
                    )
                    putBoolean(
                        StringDecoder.decode(22, ""),
                        PersistSettings.updateSp
                    )
                }
                FirebaseAnalytics.getInstance(activity)
                    .logEvent(StringDecoder.decode(-84, ""), bundle)
                dialog.dismiss()
                projectExportInfos.forEachIndexed { index, export ->
                    projectExportInfos[index] = export.copy(fileSize = uploadSize, projectPackageId = packageName)
                }
                projectSummaries.forEachIndexed { index, _ ->
                    projectExportInfos.getOrNull(index)?.let {
                        resultListener.onEvent(AdEvent.ExportCompleted(it))
                    }
                }
                resultListener.onEvent(AdEvent.Queued(exportFormat, projectSummaries.map { it.id }))
                function(UploadResult(link, isLarge, featureError, uploadSize, packageName, thumbnails))
                return
            }
            // The parsed object is logged before the null check, so a null parse is recorded too.
            TaggedLog.d(functions, ObjectLabelSupplier(sessionKey, parsedResult))
            // A null parse leaves this if without returning. Control then reaches the shared
            // failure handling below, where a successful task has no exception, so the else branch
            // runs.
            if (parsedResult != null) {
                val uploadResult = Result.success(parsedResult)
                val isLarge = (PersistSettings.projectPackageFreeUserMaxDownloadSize > 0L
                        && uploadSize > PersistSettings.projectPackageFreeUserMaxDownloadSize)
                // This is the only branch in which featureError can be true, namely when the
                // parsed response reports liteVersionAvailable.
                val featureError = uploadResult.getOrNull()?.liteVersionAvailable == true
                ProjectUploader.cache.put(mapKey, link)
                val bundle = Bundle().apply {
                    putLong(
                        StringDecoder.decode(1705, ""),
                        uploadSize
                    )
                    putInt(
                        StringDecoder.decode(1947, ""),
                        projectSummaries.size
                    )
                    putBoolean(
                        StringDecoder.decode(216, ""),
                        PersistSettings.updateSp
                    )
                }
                FirebaseAnalytics.getInstance(activity)
                    .logEvent(StringDecoder.decode(75, ""), bundle)
                dialog.dismiss()
                projectExportInfos.forEachIndexed { index, export ->
                    projectExportInfos[index] = export.copy(fileSize = uploadSize, projectPackageId = packageName)
                }
                projectSummaries.forEachIndexed { index, _ ->
                    projectExportInfos.getOrNull(index)?.let {
                        resultListener.onEvent(AdEvent.ExportCompleted(it))
                    }
                }
                resultListener.onEvent(AdEvent.Queued(exportFormat, projectSummaries.map { it.id }))
                function(UploadResult(link, isLarge, featureError, uploadSize, packageName, thumbnails))
                return
            }
        }
        // Reached for an unsuccessful task, or for a successful one whose JSON parsed to null.
        TaggedLog.d(functions, LabelMessage(sessionKey))
        val ex = task.getException()
        // A task that failed with an exception lands here, and its exception is wrapped as the
        // failure Result.
        if (ex != null) {
            val uploadResult = Result.failure<LinkMetadataResponse>(ex)
            val isLarge = (PersistSettings.projectPackageFreeUserMaxDownloadSize > 0L
                    && uploadSize > PersistSettings.projectPackageFreeUserMaxDownloadSize)
            val featureError = uploadResult.getOrNull()?.liteVersionAvailable == true
            ProjectUploader.cache.put(mapKey, link)
            val bundle = Bundle().apply {
                putLong(
                    StringDecoder.decode(-52, ""),
                    uploadSize
                )
                putInt(
                    StringDecoder.decode(7, ""),
                    projectSummaries.size
                )
                putBoolean(
                    StringDecoder.decode(-72, ""),
                    PersistSettings.updateSp
                )
            }
            FirebaseAnalytics.getInstance(activity)
                .logEvent(StringDecoder.decode(49, ""), bundle)
            dialog.dismiss()
            projectExportInfos.forEachIndexed { index, export ->
                projectExportInfos[index] = export.copy(fileSize = uploadSize, projectPackageId = packageName)
            }
            projectSummaries.forEachIndexed { index, _ ->
                projectExportInfos.getOrNull(index)?.let {
                    resultListener.onEvent(AdEvent.ExportCompleted(it))
                }
            }
            resultListener.onEvent(AdEvent.Queued(exportFormat, projectSummaries.map { it.id }))
            function(UploadResult(link, isLarge, featureError, uploadSize, packageName, thumbnails))
        } else {
            // No exception is available, either because the task succeeded with a null parse or
            // because it ended without one, so a decoded message is wrapped instead.
            val uploadResult = Result.failure<LinkMetadataResponse>(Exception(StringDecoder.decode(5, "")))
            val isLarge = (PersistSettings.projectPackageFreeUserMaxDownloadSize > 0L
                    && uploadSize > PersistSettings.projectPackageFreeUserMaxDownloadSize)
            val featureError = uploadResult.getOrNull()?.liteVersionAvailable == true
            ProjectUploader.cache.put(mapKey, link)
            val bundle = Bundle().apply {
                putLong(
                    StringDecoder.decode(-8, ""),
                    uploadSize
                )
                putInt(
                    StringDecoder.decode(1147, ""),
                    projectSummaries.size
                )
                putBoolean(
                    StringDecoder.decode(-100, ""),
                    PersistSettings.updateSp
                )
            }
            FirebaseAnalytics.getInstance(activity)
                .logEvent(StringDecoder.decode(6, ""), bundle)
            // The same order applies here: dismiss, stamp, notify, then call back.
            dialog.dismiss()
            projectExportInfos.forEachIndexed { index, export ->
                projectExportInfos[index] = export.copy(fileSize = uploadSize, projectPackageId = packageName)
            }
            projectSummaries.forEachIndexed { index, _ ->
                projectExportInfos.getOrNull(index)?.let {
                    resultListener.onEvent(AdEvent.ExportCompleted(it))
                }
            }
            resultListener.onEvent(AdEvent.Queued(exportFormat, projectSummaries.map { it.id }))
            function(UploadResult(link, isLarge, featureError, uploadSize, packageName, thumbnails))
        }
    }

    /**
     * Returns Unit after normal completion and null when an UploadException escapes. Any other
     * exception propagates, and it makes the continuation's resulting task fail.
     */
    override fun then(task: Task<HttpsCallableResult>): Any? {
        return try {
            onUploadComplete(task)
            Unit
        } catch (e: UploadException) {
            null
        }
    }
}
