/*
 * Turns a completed Firebase callable task into the outcome of a suspended coroutine. The task
 * calls then, which hands the finished task to onTaskComplete. That method logs the response,
 * writes the returned data back to indented JSON, decodes it with the supplied
 * VerifyPurchaseResponse adapter, and resumes the coroutine with success or failure. The purchase
 * token goes into each log message so entries can be matched to one purchase.
 */
package com.prinovo.account

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableReference
import com.google.firebase.functions.HttpsCallableResult
import com.squareup.moshi.JsonAdapter
import app.logging2.TaggedLog
import app.serialization.MoshiHolder
import util.RandomUtils

class VerifyPurchaseTaskContinuation<TResult, TContinuationResult>(

  private val callable: HttpsCallableReference,

  private val adapter: JsonAdapter<IAPBackend.VerifyPurchaseResponse>,

  private val purchaseToken: String,

  private val continuation: kotlin.coroutines.Continuation<IAPBackend.VerifyPurchaseResponse>

) : Continuation<HttpsCallableResult, Any> {

    fun onTaskComplete(task: Task<HttpsCallableResult>) {
        TaggedLog.logDebugObject(callable, TaskStateMessage(purchaseToken, task))
        // A successful task with a null result, or with a body that decodes to null, falls through
        // to the failure path below.
        if (task.isSuccessful) {
            val result = task.getResult() ?: run {
                continuation.resumeWith(
                    Result.failure<IAPBackend.VerifyPurchaseResponse>(Exception(RandomUtils.xorChars(4, "")))
                )
                return@onTaskComplete
            }

            TaggedLog.logDebugObject(callable, TailedStringSupplier(purchaseToken))
            val data = result.getData()
            // The untyped data is turned back into JSON so the typed adapter can decode it, and
            // the indentation lets the logs below show it one line at a time.
            val jsonAdapter = MoshiHolder.moshi.adapter(Any::class.java).indent(RandomUtils.xorChars(6, "&'()"))
            val jsonString = jsonAdapter.toJson(data)
            TaggedLog.logDebugObject(callable, LengthMessageSupplier(purchaseToken, jsonString))
            // Log the indented response JSON line by line
            val lines = jsonString.lineSequence()
            lines.forEachIndexed { index, line ->
                TaggedLog.logDebugObject(callable, FormattedIndexedMessage(purchaseToken, index, line))
            }

            var responseObj: IAPBackend.VerifyPurchaseResponse?
            try {
                responseObj = adapter.fromJson(jsonString)
            } catch (ew: Throwable) {
                TaggedLog.logDebugObject(callable, NullSafeThrowableMessage(purchaseToken, ew))
                continuation.resumeWith(Result.failure<IAPBackend.VerifyPurchaseResponse>(ew))
                return@onTaskComplete
            }
            TaggedLog.logDebugObject(callable, ObjectMessageSupplier(purchaseToken, responseObj))
            // A JSON null body decodes to null, and that is not treated as success.
            if (responseObj != null) {
continuation.resumeWith(Result.success<IAPBackend.VerifyPurchaseResponse>(responseObj))
                return@onTaskComplete
            }

        }

        TaggedLog.logDebugObject(callable, SuffixedStringSupplier(purchaseToken))
        // The task's own exception is used when there is one; otherwise a new generic exception is
        // created.
        val ex = task.getException()
        if (ex != null) {
            continuation.resumeWith(Result.failure<IAPBackend.VerifyPurchaseResponse>(ex))
        } else {
            continuation.resumeWith(Result.failure<IAPBackend.VerifyPurchaseResponse>(Exception(RandomUtils.xorChars(4, ""))))
        }
    }
    /**
     * The value returned here is never used as the answer; the outcome reaches the caller only
     * through the coroutine continuation.
     */
    override fun then(task: Task<HttpsCallableResult>): Any? {
        return try {
            onTaskComplete(task)

        } catch (e: InlinedIOException) { null }
    }
}
