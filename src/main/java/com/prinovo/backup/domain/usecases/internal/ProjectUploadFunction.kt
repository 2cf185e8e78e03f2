/*
 * Wraps a Firebase callable so that a request object is serialized to JSON with Moshi and sent,
 * and the reply is parsed into ProjectPackageIDResponse. The outcome is delivered once to a Result
 * callback. uploadProject builds and sends the call, then attaches TaskResultContinuation, whose
 * onTaskComplete runs when the Task finishes and chooses between success and failure. Debug logs
 * record the request, the indented reply line by line, and the parse result.
 */
package com.prinovo.backup.domain.usecases.internal

import com.prinovo.app.motion.activities.projectlist.ProjectPackageIDRequest
import com.prinovo.app.motion.activities.projectlist.ProjectPackageIDResponse
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableReference
import com.google.firebase.functions.HttpsCallableResult
import com.squareup.moshi.JsonAdapter
import app.serialization.MoshiHolder
import org.json.JSONObject
import util.RandomUtils
import app.logging2.TaggedLog

import text.StringTable
/**
 * projectId receives the callable's name from CloudProjectUploader and is used in this file only
 * as a label in the debug logs.
 */
internal class ProjectUploadFunction(
    private val callable: HttpsCallableReference,
    private val projectId: String
) : Function2<Any?, Function1<Result<Any?>, Unit>, Unit?> {

    /**
     * Every path through onTaskComplete invokes function once: the parsed response on success,
     * otherwise a failure.
     */
    class TaskResultContinuation(
        private val callable: HttpsCallableReference,
        private val adapter: JsonAdapter<ProjectPackageIDResponse>,
        private val function: Function1<Result<Any?>, Unit>,
        private val projectId: String
    ) : Continuation<HttpsCallableResult, Unit?> {

        fun onTaskComplete(task: Task<HttpsCallableResult>) {
            TaggedLog.logDebugObject(callable, TaskStateMessage(projectId, task))
            if (task.isSuccessful) {
                val result = task.result
                if (result == null) {
                    function.invoke(Result.failure(Exception(RandomUtils.xorChars(-51, ""))))
                    return
                }
                TaggedLog.logDebugObject(callable) {
                    StringBuilder().apply {
                        append(RandomUtils.xorChars(4, ""))
                        append(projectId)
                        append(RandomUtils.xorChars(6, ""))
                    }.toString()
                }
                // The reply data is first written back to JSON with the untyped adapter, with
                // indentation, so it can be logged line by line and then read by the typed
                // adapter.
                val moshi = MoshiHolder.moshi
                val s2 = result.data
                val adapter1 = moshi.adapter(Any::class.java)
                val s3 = RandomUtils.xorChars(33 * 15, "opqr")
                val s: String = adapter1.indent(s3).toJson(s2)
                TaggedLog.logDebugObject(callable, LengthMessage(projectId, s))
                s.lineSequence().forEachIndexed { i, s4 ->
                    TaggedLog.logDebugObject(callable, IndexedMessage(projectId, i, s4))
                }
                // A parse error ends the call as a failure carrying that Throwable.
                val packageResponse = try {
                    adapter.fromJson(s)
                } catch (th: Throwable) {
                    TaggedLog.logDebugObject(callable, ThrownMessage(projectId, th))
                    function.invoke(Result.failure(th))
                    return
                }
                TaggedLog.logDebugObject(callable, ObjectMessage(projectId, packageResponse))
                // A JSON null parses to null and falls through to the failure branch below; if the
                // task then has no exception, the fallback message is used.
                if (packageResponse != null) {
                    function.invoke(Result.success(packageResponse))
                    return
                }
            }
            TaggedLog.logDebugObject(callable, SimpleMessage(projectId))
            val exception = task.exception
            if (exception != null) {
                function.invoke(Result.failure(exception))
            } else {
                function.invoke(Result.failure(Exception(RandomUtils.xorChars(649, ""))))
            }
        }

        override fun then(task: Task<HttpsCallableResult>): Unit? =
            try {
                onTaskComplete(task)
                Unit
            } catch (e: `BuildAndUploadProjectToCloudUseCaseImpl$getCloudProjectIdOrNull$$inlined$getWrappedHttpsCallable$default$1$ParseException`) {
                null
            }
    }

    /**
     * input is serialized with the ProjectPackageIDRequest adapter, so it must be that type; the
     * cast only satisfies the adapter's parameter type.
     */
    fun uploadProject(input: Any?, function: Function1<Result<Any?>, Unit>) {
        val s = StringTable.StringDecoder.h("", 87)
        TaggedLog.logDebugTag(s, ComposedMessage(projectId))
        val callable2 = callable
        val id = projectId
        val adapter = MoshiHolder.moshi.adapter(ProjectPackageIDRequest::class.java)
        @Suppress("UNCHECKED_CAST")
        val httpsCallableResultVar: String = (adapter as JsonAdapter<Any?>).toJson(input)
        TaggedLog.logDebugObject(callable2) {
            StringBuilder().apply {
                append(RandomUtils.xorChars(81, ""))
                append(id)
                append(RandomUtils.xorChars(-23, ""))
                append(httpsCallableResultVar)
            }.toString()
        }
        val adapter1 = MoshiHolder.moshi.adapter(ProjectPackageIDResponse::class.java)
        // The JSON text is turned into a JSONObject as the call payload; call returns a Task at
        // once, and the continuation handles the reply later.
        val it = callable2.call(JSONObject(httpsCallableResultVar))
        it.continueWith(TaskResultContinuation(callable2, adapter1, function, id))
        TaggedLog.logDebugTag(StringTable.StringDecoder.h("", 73), PrefixedMessage(projectId))
    }

    override fun invoke(input: Any?, function: Function1<Result<Any?>, Unit>): Unit? =
        try {
            uploadProject(input, function)
            Unit
        } catch (e: `BuildAndUploadProjectToCloudUseCaseImpl$getCloudProjectIdOrNull$$inlined$getWrappedHttpsCallable$default$1$ParseException`) {
            null
        }
}
