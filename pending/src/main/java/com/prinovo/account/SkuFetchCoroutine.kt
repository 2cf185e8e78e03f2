/*
 * Deduplicates SKU info lookups so that callers with equal requests share one remote call. The
 * caller supplies two shared cells: one holds the request in flight, the other holds the
 * continuations waiting on it. A caller whose request equals the stored one just joins that
 * waiting list. Otherwise the request is stored, serialized to JSON with Moshi and sent through
 * the Firebase callable, and the result is handed to ProcessTaskListener together with both cells
 * and the waiting list.
 */
package com.prinovo.account

import com.prinovo.account.IAPBackend.SKUInfoRequest
import com.prinovo.account.IAPBackend.SKUInfoResponse
import com.google.firebase.functions.HttpsCallableReference
import app.serialization.MoshiHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import app.logging2.TaggedLog
import org.json.JSONObject
import strings.StringTableHelper
import util.RandomUtils

/**
 * The two Ref cells are read and replaced here, so every instance sharing them sees the same
 * pending request.
 */
internal class SkuFetchCoroutine(
    private val requestRef: Ref.ObjectRef<SKUInfoRequest?>,
    private val name: String,
    private val waitersRef: Ref.ObjectRef<MutableList<Continuation<SKUInfoResponse?>>>,
    private val callable: HttpsCallableReference
) {
    suspend fun runSuspend(request: SKUInfoRequest): SKUInfoResponse? {
        // An equal request is already in flight: wait for its result
        return if (requestRef.element == request) {
            TaggedLog.logDebugTag(RandomUtils.xorChars(138, "")) {
                (RandomUtils.xorChars(1829, "") + name)
            }
            suspendCoroutine { cont ->
                waitersRef.element.add(cont).let {
                    TaggedLog.logDebugTag(RandomUtils.xorChars(85, "")) {
                        (StringTableHelper.decode("", 171) + name + StringTableHelper.decode("", 6) + waitersRef.element.size + ')')
                    }
                }
            }
        } else {
            TaggedLog.logDebugTag(RandomUtils.xorChars(3843, "")) {
                (StringTableHelper.decode("", -26) + name)
            }
            // Start a new call; later equal requests are queued on the same waiters list
            suspendCoroutine { cont ->
                val waiters = mutableListOf(cont)
                // Both cells are set before the call starts, so an equal request arriving
                // meanwhile joins this list.
                requestRef.element = request
                waitersRef.element = waiters
                try {
                    val json = MoshiHolder.moshi.adapter(SKUInfoRequest::class.java).toJson(request)
                    TaggedLog.logDebugObject(callable, MessageWithSuffix(name, json))
                    val skuInfoResponseAdapter = MoshiHolder.moshi.adapter(SKUInfoResponse::class.java)
                    val task = callable.call(JSONObject(json))
                    task.continueWith(ProcessTaskListener(callable, skuInfoResponseAdapter, name, requestRef, waitersRef, waiters, name))
                } catch (e: Throwable) {
                    TaggedLog.logDebugTag(RandomUtils.xorChars(15, "")) { StringTableHelper.decode("", 23) + e.message }
                    // Clearing the cells lets the next request start a fresh call; every
                    // continuation queued so far resumes with the same exception.
                    requestRef.element = null
                    waitersRef.element = mutableListOf<Continuation<SKUInfoResponse?>>()
                    waiters.forEach { continuation -> continuation.resumeWithException(e) }
                }
            }
        }
    }

}
