/*
 * Converts the outcome of a Firebase callable function into a result for suspended coroutines
 * waiting on it. The returned data is re-encoded as indented JSON with Moshi, logged line by line,
 * then decoded with the supplied typed adapter. Every outcome, success or failure, clears the
 * shared lastValue holder, swaps in a new empty completions list, and resumes each captured
 * continuation with the same Result.
 */
package com.prinovo.account

import resources.strings.EncodedStrings
import app.serialization.MoshiHolder
import app.logging2.TaggedLog
import util.RandomUtils

class CallableResultContinuation(
    private val callable: com.google.firebase.functions.HttpsCallableReference,
	private val adapter: com.squareup.moshi.JsonAdapter<Any?>,
	private val functionName: String,
	private val lastValue: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
	private val completions: kotlin.jvm.internal.Ref.ObjectRef<MutableList<kotlin.coroutines.Continuation<Any?>>?>,
	private val continuations: List<kotlin.coroutines.Continuation<Any?>>,
	private val label: String
) : com.google.android.gms.tasks.Continuation<com.google.firebase.functions.HttpsCallableResult, Any?> {
	
    /**
     * Always returns Unit; callers get the outcome only through resumeWith.
     */
    override fun then(task: com.google.android.gms.tasks.Task<com.google.firebase.functions.HttpsCallableResult>): Any? {
		TaggedLog.logDebugObject(callable, TaskStatusMessage(functionName, task))
		if (task.isSuccessful) {
		    val result = task.result
			if (result == null) {
			    val error = Exception(RandomUtils.xorChars(132, EncodedStrings.CALL_FAILED_MESSAGE))
				val failure = kotlin.Result.failure<Any?>(error)
			    TaggedLog.logDebugTag(RandomUtils.xorChars(91, ""), ProductListLabel(label, failure, continuations))
				// State is reset before resuming, so code that a continuation runs synchronously
				// on resume already sees the cleared holders.
				lastValue.element = null
				completions.element = arrayListOf()
				for (continuation in continuations) {
					continuation.resumeWith(failure)
				}
				return Unit
			} else {
			    TaggedLog.logDebugObject(callable, PrefixMessage(functionName))
				val resultData = result.data
				// Data passes through a JSON string rather than straight to adapter, so the typed
				// adapter parses exactly the text that is logged.
				val jsonAdapter = MoshiHolder.moshi.adapter<Any?>(Any::class.java)
				val indentedAdapter = jsonAdapter.indent(RandomUtils.xorChars(110, "nopq"))
				val json = indentedAdapter.toJson(resultData)
				TaggedLog.logDebugObject(callable) { StringLengthDescription(functionName, json).invoke().orEmpty() }
				json.lineSequence().forEachIndexed { index, line ->
				    TaggedLog.logDebugObject(callable, IndexedMessage(functionName, index, line))
				}
				// Any Throwable from parsing, not just JSON errors, becomes a failure for all
				// waiters.
				val returnValue = try {
				    adapter.fromJson(json)
				} catch (ex: Throwable) {
					TaggedLog.logDebugObject(callable, ThrowableMessage(functionName, ex))
					val failure = kotlin.Result.failure<Any?>(ex)
			        TaggedLog.logDebugTag(RandomUtils.xorChars(41, ""), ResultListMessage(label, failure, continuations))
					lastValue.element = null
					completions.element = arrayListOf()
					for (continuation in continuations) {
						continuation.resumeWith(failure)
					}
					return Unit
				}
				TaggedLog.logDebugObject(callable, ProductTitleDescription(functionName, returnValue))
				if (returnValue != null) {
				    val success = kotlin.Result.success(returnValue)
			        TaggedLog.logDebugTag(RandomUtils.xorChars(238, ""), ListSizeMessage(label, success, continuations))
					lastValue.element = null
					completions.element = arrayListOf()
					for (continuation in continuations) {
						continuation.resumeWith(success)
					}
					return Unit
				}
				// A null decoded value is handled like a failed task below.
			}
		}
		TaggedLog.logDebugObject(callable, OffsetMessage(functionName))
		// A successful task whose data decoded to null arrives here with a null exception, since
		// Tasks reports no exception on success, so it takes the else branch with a generic error.
		val exception = task.exception
		if (exception != null) {
		    val failure = kotlin.Result.failure<Any?>(exception)
		    TaggedLog.logDebugTag(RandomUtils.xorChars(3477, ""), ProductListSummary(label, failure, continuations))
			lastValue.element = null
			completions.element = arrayListOf()
			for (continuation in continuations) {
				continuation.resumeWith(failure)
			}
		} else {
		    val error = Exception(RandomUtils.xorChars(4, EncodedStrings.CALL_FAILED_MESSAGE))
			val failure = kotlin.Result.failure<Any?>(error)
		    TaggedLog.logDebugTag(RandomUtils.xorChars(1435, ""), ProductListDescription(label, failure, continuations))
			lastValue.element = null
			completions.element = arrayListOf()
			for (continuation in continuations) {
				continuation.resumeWith(failure)
			}
		}
		return Unit
    }

}
