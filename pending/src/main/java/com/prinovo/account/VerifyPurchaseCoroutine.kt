/*
 * Turns a Firebase callable-function call into a suspending call. The request is serialized with
 * Moshi and sent through the callable. The coroutine then waits until
 * VerifyPurchaseTaskContinuation resumes it with the decoded response or a failure.
 */
package com.prinovo.account

import com.google.firebase.functions.HttpsCallableReference
import com.google.firebase.functions.HttpsCallableResult
import app.logging2.TaggedLog
import org.json.JSONObject
import app.serialization.MoshiHolder
import strings.StringTableHelper
import util.RandomUtils
import kotlin.coroutines.suspendCoroutine

suspend fun verifyPurchaseCoroutine(purchaseToken: String, callable: HttpsCallableReference, request: IAPBackend.VerifyPurchaseRequest): IAPBackend.VerifyPurchaseResponse {
    TaggedLog.logDebugTag(RandomUtils.xorChars(-7, ""), PrefixedStringSupplier(purchaseToken))
    val json = MoshiHolder.moshi.adapter(IAPBackend.VerifyPurchaseRequest::class.java).toJson(request)
    TaggedLog.logDebugObject(callable) { StringTableHelper.decode("", 9) + purchaseToken + StringTableHelper.decode("", 35) + json }

    return suspendCoroutine { cont ->
        val adapter = MoshiHolder.moshi.adapter(IAPBackend.VerifyPurchaseResponse::class.java)
        // The payload is a JSONObject built from the Moshi output, so the field names sent match
        // the request adapter.
        val task = callable.call(JSONObject(json))
        // The response adapter goes to the continuation so that decoding happens when the task
        // completes.
        task.continueWith(VerifyPurchaseTaskContinuation<HttpsCallableResult, Unit>(callable = callable, adapter = adapter, purchaseToken = purchaseToken, continuation = cont))
    }
}
