package app.feed

import app.serialization.MoshiHolder
import com.google.firebase.functions.HttpsCallableReference
import com.prinovo.app.motion.feed.FeedContentRequest
import com.prinovo.app.motion.feed.FeedContentResponse
import org.json.JSONObject

/**
 * The feed function's call for [app.util2.TypedCall]: sends the request as JSON and reads the function's
 * answer as a [FeedContentResponse]; a failed call (offline, always, here) hands its error on.
 */
internal class FeedCall(private val callable: HttpsCallableReference) :
    (FeedContentRequest, (Result<FeedContentResponse>) -> Unit) -> Unit {
    override fun invoke(request: FeedContentRequest, callback: (Result<FeedContentResponse>) -> Unit) {
        val json = MoshiHolder.moshi.adapter(FeedContentRequest::class.java).toJson(request)
        callable.call(JSONObject(json)).addOnCompleteListener { task ->
            callback(
                if (!task.isSuccessful) Result.failure(task.exception ?: IllegalStateException())
                else runCatching {
                    MoshiHolder.moshi.adapter(FeedContentResponse::class.java).fromJsonValue(task.result.getData())!!
                }
            )
        }
    }
}
