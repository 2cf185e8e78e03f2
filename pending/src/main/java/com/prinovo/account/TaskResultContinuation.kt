/*
 * Settles one batch of waiting coroutines with the outcome of a Firebase callable task. When the
 * task succeeds with a result, its data is turned into indented JSON by Moshi, logged whole and
 * line by line, then parsed with resultAdapter. Each outcome (no result, a parse throw, a non-null
 * value, a task exception, or no exception) logs once, clears pendingRef, replaces waitersRef with
 * a fresh empty list and resumes each continuation in the captured waiters list. pendingRef and
 * waitersRef are shared with the code that builds this object, so clearing them is how that code
 * learns the request has finished.
 */
package com.prinovo.account

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableReference
import com.google.firebase.functions.HttpsCallableResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.logging2.TaggedLog
import util.StringDecoder
import app.serialization.MoshiHolder
import kotlin.jvm.internal.Ref

/**
 * The TResult and TContinuationResult parameters are not used by any member; the Continuation
 * supertype fixes the real types.
 */
class TaskResultContinuation<TResult, TContinuationResult>(
    private val logOwner: HttpsCallableReference,
    private val resultAdapter: JsonAdapter<Any>,
    private val requestName: String,
    private val pendingRef: Ref.ObjectRef<Any?>,
    private val waitersRef: Ref.ObjectRef<Any?>,
    private val waiters: List<Any?>,
    private val logLabel: String,
) : Continuation<HttpsCallableResult, Any?> {
    /**
     * Returns Unit once the waiters are settled, or null if an FFuncPoolException escapes
     * onTaskComplete.
     */
    override fun then(task: Task<HttpsCallableResult>): Any? {
        return try {
            onTaskComplete(task)
            Unit
        } catch (e: FFuncPoolException) {
            null
        }
    }

    fun onTaskComplete(task: Task<HttpsCallableResult>) {
        TaggedLog.logDebugObject(logOwner, TaskStateDescriber(requestName, task))
        if (task.isSuccessful) {
            val result: HttpsCallableResult? = task.getResult()
            // A successful task without a result object fails every waiter with a new exception
            // instead of parsing.
            if (result == null) {
                val cause = Exception(StringDecoder.decode(163, ""))
                val failureResult = Result.failure<Any?>(cause)
                TaggedLog.logDebugTag(StringDecoder.decode(3, ""), IapLabelWithList(logLabel, failureResult, waiters))
                // Shared state is reset before resuming, so a waiter that runs during resumeWith
                // sees no pending request and an empty waiters list.
                pendingRef.element = null
                waitersRef.element = ArrayList<kotlin.coroutines.Continuation<Any?>>()
                // Iterates the captured list, not waitersRef, so continuations added to the new
                // list while these resume are left for a later request.
                for (continuation in waiters) {
                    @Suppress("UNCHECKED_CAST")
                    (continuation as kotlin.coroutines.Continuation<Any?>).resumeWith(failureResult)
                }
                return
            }
            TaggedLog.logDebugObject(logOwner, ValueDescriber(requestName))
            val moshi: Moshi = MoshiHolder.moshi
            val value = result.data
            // The data is serialized to text and then parsed again, so resultAdapter reads the
            // same indented JSON that gets logged.
            val jsonString = moshi.adapter(Any::class.java).indent(StringDecoder.decode(13, "-./0")).toJson(value)
            TaggedLog.logDebugObject(logOwner, IapLabelWithLength(requestName, jsonString))
            jsonString.lineSequence().forEachIndexed { index, line ->
                TaggedLog.logDebugObject(logOwner, IapLabelWithIndex(requestName, index, line))
            }
            // Any Throwable from parsing, not only JSON errors, becomes the failure given to the
            // waiters.
            val parsedValue = try {
                resultAdapter.fromJson(jsonString)
            } catch (t: Throwable) {
                TaggedLog.logDebugObject(logOwner, ThrowableDescriber(requestName, t))
                val failureResult = Result.failure<Any?>(t)
                TaggedLog.logDebugTag(StringDecoder.decode(84, ""), ParseFailureDescriber(logLabel, failureResult, waiters))
                pendingRef.element = null
                waitersRef.element = ArrayList<kotlin.coroutines.Continuation<Any?>>()
                for (continuation in waiters) {
                    @Suppress("UNCHECKED_CAST")
                    (continuation as kotlin.coroutines.Continuation<Any?>).resumeWith(failureResult)
                }
                return
            }
            TaggedLog.logDebugObject(logOwner, IapLabelWithValue(requestName, parsedValue))
            // Only a non-null parsed value counts as success.
            if (parsedValue != null) {
                val resultValue = Result.success<Any?>(parsedValue)
                TaggedLog.logDebugTag(StringDecoder.decode(126, ""), ListSizeDescriber(logLabel, resultValue, waiters))
                pendingRef.element = null
                waitersRef.element = ArrayList<kotlin.coroutines.Continuation<Any?>>()
                for (continuation in waiters) {
                    @Suppress("UNCHECKED_CAST")
                    (continuation as kotlin.coroutines.Continuation<Any?>).resumeWith(resultValue)
                }
                return
            }
            // A null parse result is handled like a failed task below.
        }
        // Reached when the task failed or parsing returned null; in the null case the task
        // succeeded, so getException gives null and the else branch runs.
        TaggedLog.logDebugObject(logOwner, ArgumentDescriber(requestName))
        val exception = task.getException()
        if (exception != null) {
            val cause = exception
            val failureResult = Result.failure<Any?>(cause)
            TaggedLog.logDebugTag(StringDecoder.decode(124, ""), IapLabelWithListAndResult(logLabel, failureResult, waiters))
            pendingRef.element = null
            waitersRef.element = ArrayList<kotlin.coroutines.Continuation<Any?>>()
            for (continuation in waiters) {
                @Suppress("UNCHECKED_CAST")
                (continuation as kotlin.coroutines.Continuation<Any?>).resumeWith(failureResult)
            }
        } else {
            // With no exception to pass on, waiters get a new generic exception so none of them
            // stays suspended.
            val cause = Exception(StringDecoder.decode(8, ""))
            val failureResult = Result.failure<Any?>(cause)
            TaggedLog.logDebugTag(StringDecoder.decode(46, ""), IapLabelWithListAndValue(logLabel, failureResult, waiters))
            pendingRef.element = null
            waitersRef.element = ArrayList<kotlin.coroutines.Continuation<Any?>>()
            for (continuation in waiters) {
                @Suppress("UNCHECKED_CAST")
                (continuation as kotlin.coroutines.Continuation<Any?>).resumeWith(failureResult)
            }
        }
    }
}
