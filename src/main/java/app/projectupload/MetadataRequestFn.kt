/*
 * Sends a link-metadata request through a Firebase callable function and reports the parsed reply
 * to a Result callback. invoke serializes the request with the shared Moshi instance, logs it,
 * starts the call and attaches MetadataResponseCallback as the task's continuation. It returns
 * before any reply arrives. The continuation turns the callable's raw data back into JSON text,
 * logs it, parses it into LinkMetadataResponse and calls the callback once on each path with
 * either success or failure. The small message classes build log text that carries the request id,
 * so all log lines of one request can be matched.
 */
package app.projectupload

import com.prinovo.app.motion.activities.projectlist.AlightLinkMetadataRequest
import com.prinovo.app.motion.activities.projectlist.LinkMetadataResponse
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableReference
import com.google.firebase.functions.HttpsCallableResult
import com.squareup.moshi.JsonAdapter
import app.logging2.TaggedLog
import app.serialization.MoshiHolder
import util.StringDecoder
import org.json.JSONObject

/**
 * Implementing the function type lets callers hold this object as a plain function value.
 * requestId is used only to tag log messages.
 */
class MetadataRequestFn(
    private val httpsCallable: HttpsCallableReference,
    private val requestId: String
) : (AlightLinkMetadataRequest?, (Result<LinkMetadataResponse?>) -> Unit) -> Unit {
    /**
     * The callback is not called in this method. It runs later from the continuation, so no result
     * exists yet when invoke returns.
     */
    override fun invoke(
        alightLinkMetadataRequest: AlightLinkMetadataRequest?,
        callback: (Result<LinkMetadataResponse?>) -> Unit
    ) {
        TaggedLog.logDebugTag(StringDecoder.decode("", 167), RequestedMessage(requestId))
        // The request goes out as a JSONObject built from Moshi's text, so the field names sent
        // are the ones the Moshi adapter for AlightLinkMetadataRequest produces.
        val json: String = MoshiHolder.moshi.adapter(AlightLinkMetadataRequest::class.java).toJson(alightLinkMetadataRequest)
        // RequestBodyBuilder receives requestId as its body and the JSON as its suffix, so the
        // logged text reads as prefix, id, separator, then JSON.
        TaggedLog.logDebugObject(httpsCallable, RequestBodyBuilder(requestId, json))
        httpsCallable.call(JSONObject(json))
            .continueWith(
                MetadataResponseCallback(
                    httpsCallable,
                    MoshiHolder.moshi.adapter(LinkMetadataResponse::class.java),
                    callback,
                    requestId
                )
            )
        // This is logged right after the call is started and before the continuation runs, so it
        // marks dispatch, not completion.
        TaggedLog.logDebugTag(StringDecoder.decode("", 6), DoneMessage(requestId))
    }

    private class RequestedMessage(private val requestId: String) : () -> String {
        override fun invoke(): String {
            return "$requestId: requested..."
        }
    }

    private class DoneMessage(private val requestId: String) : () -> String {
        override fun invoke(): String {
            return "$requestId: ... done"
        }
    }

    /**
     * Builds its result by joining two fixed decoded fragments with the given strings, in the
     * order prefix, body, middle part, suffix.
     */
    private class RequestBodyBuilder(private val body: String, private val suffix: String) : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode("", 5) + body + StringDecoder.decode("", 35) + suffix
        }
    }

    /**
     * Runs when the callable task completes. It holds the caller's callback and the typed response
     * adapter.
     */
    private class MetadataResponseCallback(
        private val httpsCallable: HttpsCallableReference,
        private val adapter: JsonAdapter<LinkMetadataResponse?>,
        private val callback: (Result<LinkMetadataResponse?>) -> Unit,
        private val requestId: String
    ) :
        Continuation<HttpsCallableResult, Unit> {
        /**
         * Success needs a successful task, a non-null result and a non-null parsed object. A
         * successful task whose parse yields null falls through to the failure branch below.
         */
        override fun then(then: Task<HttpsCallableResult>) {
            TaggedLog.logDebugObject(httpsCallable, MetadataResponseCallback.Companion.TaskMessage(requestId, then))
            if (then.isSuccessful) {
                val result = then.result
                // A null result ends with a failure carrying a fixed decoded message, and no
                // success is logged.
                if (result == null) {
                    callback(Result.failure(Exception(StringDecoder.decode("", -42))))
                    return
                }
                TaggedLog.logDebugObject(httpsCallable, MetadataResponseCallback.Companion.SuccessMessage(requestId))
                val data = result.data
                // The callable's data arrives as generic values. Writing it with the Any adapter
                // gives JSON text that the typed adapter can read, and the indent spreads that
                // text over several lines for the per-line logs.
                val json: String =
                    MoshiHolder.moshi.adapter(Any::class.java).indent(StringDecoder.decode("%&'(", 5))
                        .toJson(data)
                TaggedLog.logDebugObject(httpsCallable, MetadataResponseCallback.Companion.JsonMessage(requestId, json))
                // Log the pretty-printed response line by line
                json.lineSequence().forEachIndexed { index, s ->
                    TaggedLog.logDebugObject(httpsCallable, MetadataResponseCallback.Companion.LineMessage(requestId, index, s))
                }
                val adapter: LinkMetadataResponse?
                try {
                    // Any parse error, such as malformed JSON or JSON of the wrong shape, is
                    // logged and passed to the callback instead of being thrown out of the
                    // continuation.
                    adapter = this.adapter.fromJson(json)
                } catch (e: Throwable) {
                    TaggedLog.logDebugObject(httpsCallable, MetadataResponseCallback.Companion.ExceptionMessage(requestId, e))
                    callback(Result.failure(e))
                    return
                }
                TaggedLog.logDebugObject(httpsCallable, MetadataResponseCallback.Companion.ObjectMessage(requestId, adapter))
                if (adapter != null) {
                    callback(Result.success(adapter))
                    return
                }
            }
            // Reached when the task failed or when parsing returned null.
            TaggedLog.logDebugObject(httpsCallable, MetadataResponseCallback.Companion.StringMessage(requestId))
            // A failed task's own exception is forwarded. When there is none, as after a null
            // parse, a failure with a fixed decoded message is sent instead.
            val exception = then.exception
            if (exception != null) {
                callback(Result.failure(exception))
            } else {
                callback(Result.failure(Exception(StringDecoder.decode("", 42))))
            }
        }

        /**
         * Log message builders. Each one puts the request id into its text.
         */
        companion object {
            class TaskMessage(private val requestId: String, private val task: Task<HttpsCallableResult>) : kotlin.Function0<String> {
                override fun invoke(): String {
                    return StringBuilder().apply {
                        append("=== complete: ")
                        append(requestId)
                        append(": ")
                        append(task.isSuccessful)
                    }.toString()
                }
            }

            class SuccessMessage(private val requestId: String) : kotlin.Function0<String> {
                override fun invoke(): String {
                    return StringBuilder().apply {
                        append("=== success: ")
                        append(requestId)
                    }.toString()
                }
            }

            class LineMessage(private val requestId: String, private val index: Int, private val line: String?) : kotlin.Function0<String> {
                override fun invoke(): String {
                    val sb = StringBuilder()
                    sb.append("===line ")
                    sb.append(index)
                    sb.append(": ")
                    sb.append(line)
                    sb.append(" for ")
                    sb.append(requestId)
                    return sb.toString()
                }
            }

            class JsonMessage(private val requestId: String, private val json: String?) : kotlin.Function0<String> {
                override fun invoke(): String {
                    return StringBuilder().apply {
                        append("=== json:")
                        append(requestId)
                        append(": ")
                        append(json)
                    }.toString()
                }
            }

            class StringMessage(private val requestId: String) : kotlin.Function0<String> {
                override fun invoke(): String {
                    return StringBuilder().apply {
                        append("=== failure: ")
                        append(requestId)
                    }.toString()
                }
            }

            class ExceptionMessage(private val requestId: String, private val e: Throwable) : kotlin.Function0<String> {
                override fun invoke(): String {
                    return StringBuilder().apply {
                        append("=== exception: ")
                        append(requestId)
                        append(": ")
                        append(e.toString())
                    }.toString()
                }
            }

            /**
             * adapter holds the parsed response, which may be null. Calling toString on the
             * nullable value then gives the text null.
             */
            class ObjectMessage(private val requestId: String, private val adapter: LinkMetadataResponse?) : kotlin.Function0<String> {
                override fun invoke(): String {
                    return StringBuilder().apply {
                        append("=== Unmarshalled: ")
                        append(requestId)
                        append(": ")
                        append(adapter.toString())
                    }.toString()
                }
            }
        }
    }
}
