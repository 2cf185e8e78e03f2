/*
 * Sends a download request to a Firebase callable function and reports the decoded reply through a
 * callback. The request is serialized to JSON with Moshi, wrapped in a JSONObject for the call,
 * and the pending task is handed to CallableContinuation with the response adapter. invoke returns
 * once the call is scheduled, so the callback runs later and the last log line runs before any
 * result.
 */
package app.projectupload

import com.prinovo.app.motion.activities.projectlist.RequestProjectDownloadRequest
import com.prinovo.app.motion.activities.projectlist.RequestProjectDownloadResponse
import com.google.firebase.functions.HttpsCallableReference
import app.logging2.TaggedLog
import org.json.JSONObject
import app.serialization.MoshiHolder
import util.StringDecoder

class CallFunctionAction(
    private val callable: HttpsCallableReference,
    private val tag: String
) : (RequestProjectDownloadRequest, (Result<RequestProjectDownloadResponse>) -> Unit) -> Unit {
    override fun invoke(
        request: RequestProjectDownloadRequest,
        callback: (Result<RequestProjectDownloadResponse>) -> Unit
    ) {
        TaggedLog.log(StringDecoder.decode("", 19)) { tag }
        // This one JSON string feeds both the request log line and the JSONObject sent to the
        // function.
        val json = MoshiHolder.moshi.adapter(RequestProjectDownloadRequest::class.java).toJson(request)
        TaggedLog.logFor(callable) { "${StringDecoder.decode("", 6)}$tag${StringDecoder.decode("", 132)}$json" }
        MoshiHolder.moshi
            .adapter(RequestProjectDownloadResponse::class.java)
            .let { adapter ->
                callable.call(JSONObject(json))
                    .continueWith(
                        CallableContinuation(
                            callable = callable,
                            adapter = adapter,
                            callback = callback,
                            tag = tag
                        )
                    )
            }
        TaggedLog.log(StringDecoder.decode("", 6)) { tag }
    }
}
