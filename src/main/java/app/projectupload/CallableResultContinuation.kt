/*
 * Converts a finished Firebase callable task into one Result and hands it to the callback. On
 * success, the returned data is re-serialized as indented JSON, logged line by line, and parsed
 * into a ProjectPackageIDResponse by the supplied adapter. A failed task, a missing result or a
 * null parsed response all become a failure Result. Every step is logged under the request id so
 * that one call's lines can be grouped.
 */
package app.projectupload

import app.serialization.MoshiHolder
import app.util2.TypedCall
import com.prinovo.app.motion.activities.projectlist.`BuildProjectPackageKt$buildAndUploadProjectPackage$6$invoke$$inlined$getWrappedHttpsCallable$default$1$NullPointerException`
import com.prinovo.app.motion.activities.projectlist.ProjectPackageIDResponse
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableReference
import com.google.firebase.functions.HttpsCallableResult
import com.squareup.moshi.JsonAdapter
import app.logging2.TaggedLog
import util.StringDecoder

class CallableResultContinuation<TResult, TContinuationResult>(private val callable: HttpsCallableReference,
                                                               private val adapter: JsonAdapter<ProjectPackageIDResponse>,
                                                               private val callback: (Result<ProjectPackageIDResponse>) -> Unit,
                                                               private val requestId: String
): Continuation<HttpsCallableResult, Unit?>{
    /**
     * Each path calls the callback once and returns its Unit. It returns null only when the named
     * exception is caught, and then the callback may never run.
     */
    override fun then(task: Task<HttpsCallableResult>): Unit? {
        try {
            TaggedLog.d(callable, TaskStateMessage(requestId, task))

            if (task.isSuccessful) {
                val result: HttpsCallableResult? = task.result
                if (result == null) {
                    // A successful task can still carry a null result, so that case fails with a
                    // fixed message.
                    return callback(Result.failure(Exception(StringDecoder.xorChars(435, ""))))
                }
                TaggedLog.d(callable, SimpleMessage(requestId))
                // Pretty-print the returned data so it can be logged line by line,
                // then parse that JSON as the response
                val data: String = MoshiHolder.moshi.adapter(Any::class.java)
                    .indent(StringDecoder.xorChars(193, "abcd")).toJson(result.getData())
                TaggedLog.d(callable, LengthMessage(requestId, data))
                // Each line is logged with its zero-based index.
                data.lineSequence().forEachIndexed { i, s ->
                    TaggedLog.d(callable, IntMessage(requestId, i, s))
                }
                var response: ProjectPackageIDResponse?
                try {
                    // fromJson can return null for a JSON null literal. That result is not treated
                    // as an error here; it falls through to the failure paths below.
                    response = adapter.fromJson(data)
                } catch(e: Throwable) {
                    TaggedLog.d(callable, ThrowableMessage(requestId, e))
                    // Parse errors are reported to the caller rather than rethrown.
                    return callback(Result.failure(e))
                }
                TaggedLog.d(callable, ObjectMessage(requestId, response))
                if (response != null) {
// Now see what results we got back, and if everything is good, we pass back a result
                    return callback(Result.success(response))
                }
            }
            // This is reached for a failed task, or for a successful one whose response parsed to
            // null.
            TaggedLog.d(callable, StringMessage(requestId))
            val exception = task.exception
            if (exception != null) {
                // The task's own exception is passed on unchanged.
                return callback(Result.failure(exception))
            }
            // This fallback covers a successful task with a null response, because a successful
            // task has no exception.
            return callback(Result.failure(Exception(StringDecoder.xorChars(-35, ""))))
        } catch (e: `BuildProjectPackageKt$buildAndUploadProjectPackage$6$invoke$$inlined$getWrappedHttpsCallable$default$1$NullPointerException`) {
            return null
        }
    }


}
