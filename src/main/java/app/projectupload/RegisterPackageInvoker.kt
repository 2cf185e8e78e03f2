/*
 * Sends a package-registration request to a callable function and routes the reply to a callback.
 * register() serializes the request with Moshi, logs it, calls the function with a JSONObject
 * parsed from that JSON, and attaches a PackageResponseHandler holding a
 * RegisterAMProjectPackageResponse adapter. The callback therefore fires later, when the task
 * completes. invoke() wraps register and returns Unit, or null when
 * BuildProjectPackageNullPointerException is thrown.
 */
package app.projectupload

import app.logging2.TaggedLog
import app.serialization.MoshiHolder
import com.prinovo.app.motion.activities.projectlist.BuildProjectPackageNullPointerException
import com.prinovo.app.motion.activities.projectlist.RegisterAMProjectPackageRequest
import com.prinovo.app.motion.activities.projectlist.RegisterAMProjectPackageResponse
import com.google.firebase.functions.HttpsCallableReference
import com.squareup.moshi.JsonAdapter
import org.json.JSONObject
import util.StringDecoder

public class RegisterPackageInvoker (
    private val callable: HttpsCallableReference,
    private val tag: String
) : (Any?, ((kotlin.Result<Any?>) -> Unit)) -> Unit?{

    fun register(request: Any?, callback: (kotlin.Result<Any?>) -> Unit) {
        TaggedLog.logDebugTag(
            StringDecoder.decode(114, ""),
            PrefixedTextLambda2(tag)
        )
        // The request must be a RegisterAMProjectPackageRequest or null, otherwise the cast throws
        // ClassCastException.
        val requestData = MoshiHolder.moshi

            .adapter(RegisterAMProjectPackageRequest::class.java)
            .toJson(request as RegisterAMProjectPackageRequest?)


        TaggedLog.logDebugObject(callable, PrefixedMessage(tag, requestData))
        val responseAdapter: JsonAdapter<RegisterAMProjectPackageResponse> = MoshiHolder.moshi.adapter(RegisterAMProjectPackageResponse::class.java)

        callable!!
            .call(JSONObject(requestData))
            .continueWith(
                PackageResponseHandler(callable, responseAdapter, callback, tag)
            )


        // This is logged as soon as the call is queued, before any response arrives, because
        // continueWith does not block.
        TaggedLog.logDebugTag(
            StringDecoder.decode(6, ""),
            PrefixedTextLambda(tag)
        )
    }

    override fun invoke(p1: Any?, p2: (kotlin.Result<Any?>) -> Unit): Unit? {
        return try {
            register(p1, p2)
            Unit
        } catch (e: BuildProjectPackageNullPointerException) {
            null
        }
    }
}
