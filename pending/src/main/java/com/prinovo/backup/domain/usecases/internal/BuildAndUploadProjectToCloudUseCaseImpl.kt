// The coroutine base classes below are internal to the Kotlin standard library and are extended directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.prinovo.backup.domain.usecases.internal

import android.content.Context
import android.content.DialogInterface
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import com.prinovo.app.motion.scene.serializer.unserializeScene
import com.google.firebase.storage.UploadTask
import app.export4.MediaExporter
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.projectupload.ProjectUploader
import app.util2.UriStreamOpener
import text.StringTable
import util.RandomUtils

/**
 * Continuation for the suspending uploadProject. Its fields keep uploadProject's working values
 * (cloud id, summary, thumbnail, project file, upload URL, counters) while the call is suspended,
 * and invokeSuspend sends each resume back into uploadProject.
 */
internal class UploadProjectContinuation(
    private val selfRef: BuildAndUploadProjectToCloudUseCaseImpl,
    completion: Continuation<Unit>
) : ContinuationImpl(completion as Continuation<Any?>) {
    /**
     * Holds the last result delivered on resume; it is stored before uploadProject is re-entered.
     */
    var data: Any? = null
    var appContext: Any? = null
    var callback: Any? = null
    var cloudId: Any? = null
    var summary: Any? = null
    var isRetry: Boolean = false
    var thumbnailMaker: Any? = null
    var flags: Int = 0
    var thumbnail: Any? = null
    var projectFile: Any? = null
    var metadata: Any? = null
    var uploadUrl: Any? = null
    var chunkIndex: Int = 0
    var scene: Any? = null
    var folder: Any? = null
    var project: Any? = null
    var deadline: Long = 0L
    var byteCount: Long = 0L
    var retryCount: Int = 0

    override fun invokeSuspend(a: Result<Any?>): Any? {
        this.data = a.value
        // Marks the continuation as being resumed
        this.flags = this.flags or Int.MIN_VALUE

        // Only this continuation carries real input here. Every other argument is null, false or
        // zero, so the values needed after a resume come from the fields above.
        val d1 = BuildAndUploadProjectToCloudUseCaseImpl.uploadProject(selfRef, null, null, null, false, null, null, null, null, this)
        return d1
    }
}

/**
 * Suspend lambda taking a scope and a continuation that packages the project by exporting it to
 * the given file. Packaging progress is reported through ProgressReporter.
 */
internal class FileUploadLambda(
    private val exporter: MediaExporter,
    private val archiveUri: UriStreamOpener,
    private val file: File,
    private val onProgress: (Float) -> Unit,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        // A nonzero label means this instance has already run. The body has no suspension point,
        // so any later resume is refused with an exception.
        if (label != 0) {
            val i = RandomUtils.randomInt()
            throw IllegalStateException(RandomUtils.xorChars(429, if (i * 2 % i == 0) "" else StringTable.decode("", 84)))
        }
        // Rethrows the failure if the resume carried one, so the export never starts on a failed
        // result.
        p0.throwOnFailure()
        // The export's return value is handed back unchanged as the lambda's result.
        return MediaExporter.exportProject(exporter, archiveUri, file, null, ProgressReporter(onProgress), 4, null)
    }

    fun runSuspend(coroutineScope: CoroutineScope, continuation: Continuation<*>): Any? {
        // create builds a fresh instance, so each invoke starts at label 0 with a successful Unit
        // result.
        return (create(coroutineScope, continuation) as FileUploadLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FileUploadLambda(exporter, archiveUri, file, onProgress, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return runSuspend(p1 as CoroutineScope, p2 as Continuation<*>)
    }
}

/**
 * Continuation for collectUploadFlowFor. savedState holds its value across suspension, and each
 * resume re-enters the function with placeholder arguments plus this object.
 */
internal class CollectUploadFlowContinuation(
    private val selfRef: BuildAndUploadProjectToCloudUseCaseImpl,
    completion: Continuation<Unit>
) : ContinuationImpl(completion as Continuation<Any?>) {
    var data: Any? = null
    var savedState: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(a: Result<Any?>): Any? {
        this.data = a.value
        this.flags = this.flags or Int.MIN_VALUE

        val d1 = BuildAndUploadProjectToCloudUseCaseImpl.collectUploadFlowFor(selfRef, null, 0L, 0L, null, null, this)
        return d1
    }
}

// Packaging progress fills the first 5% of the overall progress
internal class ProgressReporter(
    private val onProgress: (Float) -> Unit
) : (Int, Int) -> Unit {
    /**
     * p0 is the progress so far and p1 is the total. For example, 3 of 6 gives 0.05 * 3 / 6 =
     * 0.025.
     */
    override fun invoke(p0: Int, p1: Int) {
        // Skips reports whose total is zero or negative, which would otherwise divide by zero.
        if (p1 > 0) {
            onProgress(0.05f * p0 / p1)
        }
    }
}

// Upload progress fills the remaining 95% after the packaging share
internal class ProgressFlowCollector(
    private val onProgress: (Float) -> Unit,
    private val start: Long,
    private val total: Long
) : FlowCollector<Any?> {
    override suspend fun emit(a: Any?): Unit {
        // Any emitted value that is not an UploadTask.TaskSnapshot fails this cast.
        val snapshot = a as UploadTask.TaskSnapshot
        // start adds bytes sent before this task. For example, start 200 with 300 bytes
        // transferred and a total of 1000 gives 0.05 + 0.95 * 0.5 = 0.525.
        val ratio = 0.05f + 0.95f * (snapshot.bytesTransferred + start).toFloat() / total.toFloat()
        onProgress(ratio)
    }
}

internal class DismissDialogWithCallback(
    private val callback: () -> Unit
) : (DialogInterface) -> Unit {
    override fun invoke(di: DialogInterface) {
        // The dialog is closed before callback runs.
        di.dismiss()
        callback()
    }
}

/**
 * Error handler that forwards a throwable to reportUploadFailure and returns its Boolean? result.
 * ThrowableHandler does the same but discards the result.
 */
internal class BooleanErrorHandler(
    private val ns: BuildAndUploadProjectToCloudUseCaseImpl,
    private val context: Context,
    private val callback: () -> Unit
) : (Throwable) -> Boolean? {
    override fun invoke(throwable: Throwable): Boolean? {
        return BuildAndUploadProjectToCloudUseCaseImpl.reportUploadFailure(ns, context, callback, throwable)
    }
}

/**
 * Dismiss-only action for dialogs that need no follow-up callback.
 */
internal val DismissDialogAction = { dialogInterface: DialogInterface ->
    dialogInterface.dismiss()
}

/**
 * Continuation for simulateUploadProgressFor. step and savedValue keep its position across
 * suspension, and state gets the sign bit set before each re-entry.
 */
internal class SimulateUploadProgressContinuation(
    private val selfRef: BuildAndUploadProjectToCloudUseCaseImpl,
    completion: Continuation<Unit?>
) : ContinuationImpl(completion as Continuation<Any?>) {
    var result: Any? = null
    var data: Any? = null
    var state: Int = 0
    var savedValue: Any? = null
    var step: Int = 0

    override fun invokeSuspend(a: Result<Any?>): Any? {
        data = a.value
        state = state or Int.MIN_VALUE
        val d2 = BuildAndUploadProjectToCloudUseCaseImpl.simulateUploadProgressFor(selfRef, null, this)
        return d2
    }
}

internal class ThrowableHandler(
    private val ns: BuildAndUploadProjectToCloudUseCaseImpl,
    private val context: Context,
    private val callback: () -> Unit
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable): Unit {
        BuildAndUploadProjectToCloudUseCaseImpl.reportUploadFailure(ns, context, callback, throwable)
    }
}

/**
 * Suspend lambda that builds a medium thumbnail for one project from its saved scene file, using
 * the given summary and thumbnail maker.
 */
internal class ThumbnailLambda(
    private val file: File,
    private val appContext: Context,
    private val summary: ProjectInfo.ProjectSummary,
    private val thumbnailMaker: SceneThumbnailMaker,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        // As in FileUploadLambda, a nonzero label means this instance already ran, so a further
        // resume throws.
        if (label != 0) {
            throw IllegalStateException(StringTable.decode(StringTable.key().let { if (it * 4 % it == 0) "" else RandomUtils.xorChars(113, "") }, -44))
        }
        p0.throwOnFailure()
        // Reads the whole scene file as text; a missing or unreadable file throws here.
        val json = file.readText()
        val scene = unserializeScene(json, strict = true)
        // The summary and scene are passed in as one-element lists, and only the first result's
        // medium entry is returned.
        return ProjectUploader.buildThumbnailSet(appContext, listOf(summary), listOf(scene), thumbnailMaker).component1().medium
    }

    fun runSuspend(coroutineScope: CoroutineScope, continuation: Continuation<*>): Any? {
        // A fresh instance from create runs with label 0 and a successful Unit result.
        return (create(coroutineScope, continuation) as ThumbnailLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ThumbnailLambda(file, appContext, summary, thumbnailMaker, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return runSuspend(p1 as CoroutineScope, p2 as Continuation<*>)
    }
}
