/*
 * Turns a finished callable task into a Result for the callback. On success the untyped data is
 * re-serialized to indented JSON, logged line by line and parsed by the typed adapter. A failed
 * task, null result, parse exception or null parse gives Result.failure, so each call reports
 * once.
 */
package app.projectupload

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableReference
import com.google.firebase.functions.HttpsCallableResult
import com.squareup.moshi.JsonAdapter
import app.logging2.TaggedLog
import app.serialization.MoshiHolder
import util.StringDecoder

/**
 * Deserializes the result of a callable function with Moshi and passes it to the callback.
 */
class CallableContinuation<Res : Any>(
    private val callable: HttpsCallableReference,
    private val adapter: JsonAdapter<Res>,
    private val callback: (Result<Res>) -> Unit,
    private val tag: String
): Continuation<HttpsCallableResult, Unit> {
    override fun then(task: Task<HttpsCallableResult>) {
        handleResult(task)
    }

    fun handleResult(task: Task<HttpsCallableResult>) {
        TaggedLog.logFor(callable) { "$tag: $task" }

        if(task.isSuccessful) {
            // A successful task with no result still ends in a failure.
            val result = task.result ?: return callback(Result.failure(Exception(StringDecoder.decode("", -42))))
            TaggedLog.logFor(callable) { tag }
            val resMoshi = MoshiHolder.moshi
            // result.data is untyped, so a round trip through JSON lets the typed adapter parse
            // it.
            val json = resMoshi
                .adapter(Any::class.java)
                .indent(StringDecoder.decode("789:", 55))
                .toJson(result.data)
            TaggedLog.logFor(callable) { "$tag: ${json.length}" }
            // Indexes are padded to two digits, so 7 logs as "07" while 123 stays "123".
            json.lineSequence().forEachIndexed { index, line ->
                TaggedLog.logFor(callable) { "$tag ${index.toString(10).padStart(2, '0')} $line" }
            }
            val data = try {
                adapter.fromJson(json)
            } catch (e: Throwable) {
                TaggedLog.logFor(callable) { "$tag: $e" }
                callback(Result.failure(e))
                return
            }
            TaggedLog.logFor(callable) { "$tag: $data" }
            // A null parse falls through to the failure path below.
            if (data != null) {
                return callback(Result.success(data))
            }
        }
        TaggedLog.logFor(callable) { tag }
        // A failed task reports its own exception when it has one.
        task.exception?.let {
            return callback(Result.failure(it))
        }

        callback(Result.failure(Exception(StringDecoder.decode("", 5))))
    }
}
