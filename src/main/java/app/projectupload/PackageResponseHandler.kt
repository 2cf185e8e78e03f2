/*
 * Turns a completed callable-function task into a Result for the callback. On success, Moshi
 * re-serializes the returned data into indented JSON, which is logged whole and line by line and
 * then parsed with the given adapter. A null task result, a parse error, a null parse or a failed
 * task each end as a failure. Every path ends with one callback call, and then() exposes this
 * handling as the task continuation.
 */
package app.projectupload

import app.logging2.TaggedLog
import app.serialization.MoshiHolder
import com.prinovo.app.motion.activities.projectlist.BuildProjectPackageNullPointerException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableReference
import com.google.firebase.functions.HttpsCallableResult
import com.squareup.moshi.JsonAdapter
import text.StringTable

/**
 * Passed to Task.continueWith; callable is used only as the log target, and tag labels every
 * message.
 */
public class PackageResponseHandler (
    private val callable: HttpsCallableReference,
    private val adapter: JsonAdapter<*>?,
    private val callback: ((kotlin.Result<Any?>) -> Unit)?,
    private val tag: String
) : Continuation<HttpsCallableResult, Any?> {

    fun onTaskComplete(task: Task<HttpsCallableResult>) {
        TaggedLog.logDebugObject(callable, TaskStateMessage(tag, task))
        if (task.isSuccessful) {
            val successResult: HttpsCallableResult? = task.result
            // A successful task with a null result is reported as a failure instead of being
            // parsed.
            if (successResult == null) {
                val err =
                    Exception(StringTable.decode("", 387))
                callback!!.invoke(Result.failure(err))
                return
            }

            TaggedLog.logDebugObject(callable, StringMessage(tag))
            val moshi = MoshiHolder.moshi
            val createdObject: Any? = successResult.data

            // Re-serialize the returned data with Moshi before parsing it into the response type
            val data = moshi
                .adapter(Any::class.java)
                .indent(
                    StringTable.decode("789:", 23)
                )
                .toJson(createdObject)

            TaggedLog.logDebugObject(callable, LengthMessage(tag, data))
            var i = 0

            // Each JSON line is logged with a zero-based index, so a two-line payload logs as 0
            // and 1.
            for (line in data.lineSequence()) {
                val currentIndex: Int = i++

                TaggedLog.logDebugObject(
                    callable,
                    ParamLabelLambda(tag, currentIndex, line)
                )
            }
            // Any Throwable from parsing becomes the failure, and the return keeps the generic
            // failure below from also firing.
            val nonNullData: Any? = try {
                adapter!!.fromJson(data)
            } catch (e: Throwable) {
                TaggedLog.logDebugObject(callable, ErrorMessageLambda(tag, e))
                callback!!.invoke(Result.failure(e))
                return
            }
            TaggedLog.logDebugObject(callable, ObjectMessage(tag, nonNullData))
            // A null parse skips this return and falls through; a successful task carries no
            // exception, so the generic failure is sent.
            if (nonNullData != null) {
                callback!!.invoke(Result.success(nonNullData))
                return
            }
        }

        TaggedLog.logDebugObject(callable, LabelMessage(tag))
        val exception: Exception? = task.exception
        if (exception != null) {
            callback!!.invoke(Result.failure(exception))
        } else {
            callback!!.invoke(
                Result.failure(
                    Exception(
                        StringTable.decode("", 25)
                    )
                )
            )
        }
    }

    /**
     * Returns Unit after handling, or null if BuildProjectPackageNullPointerException escapes
     * onTaskComplete.
     */
    override fun then(task: Task<HttpsCallableResult>): Any? {
        return try {
            onTaskComplete(task)
            Unit
        } catch (e: BuildProjectPackageNullPointerException) {
            null
        }
    }

}
