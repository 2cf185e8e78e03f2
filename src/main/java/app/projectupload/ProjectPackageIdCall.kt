/*
 * Sends a project package ID request to a Firebase callable function and reports the outcome
 * through a callback. The request is serialized to JSON with Moshi, logged, and passed to call as
 * a JSONObject. The response is handled by a CallableResultContinuation attached with
 * continueWith. invoke returns once the call is started, so the callback runs later, after the
 * task completes.
 */
package app.projectupload

import app.serialization.MoshiHolder
import app.util2.TypedCall
import com.prinovo.app.motion.activities.projectlist.`BuildProjectPackageKt$buildAndUploadProjectPackage$6$invoke$$inlined$getWrappedHttpsCallable$default$1$NullPointerException`
import com.prinovo.app.motion.activities.projectlist.ProjectPackageIDRequest
import com.prinovo.app.motion.activities.projectlist.ProjectPackageIDResponse
import com.google.firebase.functions.HttpsCallableReference
import com.google.firebase.functions.HttpsCallableResult
import app.logging2.TaggedLog
import org.json.JSONObject
import util.StringDecoder

class ProjectPackageIdCall(private val callable: HttpsCallableReference,
                           private val requestId: String
) : (ProjectPackageIDRequest, (Result<ProjectPackageIDResponse>) -> Unit) -> Unit {
    /**
     * If the named exception is thrown here, it is swallowed and the callback is never invoked.
     */
    override fun invoke(request: ProjectPackageIDRequest, callback: (Result<ProjectPackageIDResponse>) -> Unit) {
        try {
            TaggedLog.dWithTag(StringDecoder.xorChars(5, ""), PrefixSupplier(requestId))
            // The JSON string is rebuilt as a JSONObject so the callable receives plain request
            // fields.
            val requestJson: String = MoshiHolder.moshi.adapter(ProjectPackageIDRequest::class.java).toJson(request)
            TaggedLog.d(callable, ConcatenatedMessage(requestId, requestJson))
            // The adapter is created now but used only when the task completes.
            val responseAdapter = MoshiHolder.moshi.adapter(ProjectPackageIDResponse::class.java)
            // Call the function; its result is handled by the continuation.
            callable.call(JSONObject(requestJson))
                .continueWith(
                    CallableResultContinuation<HttpsCallableResult, Result<ProjectPackageIDResponse>>(
                        callable,
                        responseAdapter,
                        callback,
                        requestId
                    )
                )
            // This is logged once the call is dispatched; the callback has not necessarily run
            // yet.
            TaggedLog.dWithTag(StringDecoder.xorChars(-57, ""), TextMessage(requestId))
        } catch (e: `BuildProjectPackageKt$buildAndUploadProjectPackage$6$invoke$$inlined$getWrappedHttpsCallable$default$1$NullPointerException`) {
        }
    }

}
