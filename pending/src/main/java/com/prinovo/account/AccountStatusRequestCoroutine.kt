/*
 * Sends an account-status request to a Firebase callable function and returns the parsed response
 * from a suspend function. The request is serialized with the shared Moshi instance and passed as
 * a JSONObject. A local Task continuation logs each stage and converts the untyped response data
 * back into indented JSON. It then parses that JSON into an AccountStatusResponse and resumes the
 * coroutine with the result or an exception. MessagePrefixBuilder supplies a log message that is
 * only built when invoked.
 */
package com.prinovo.account

import com.google.firebase.functions.HttpsCallableReference
import com.google.firebase.functions.HttpsCallableResult
import app.serialization.MoshiHolder
import app.logging2.TaggedLog
import org.json.JSONObject
import strings.StringTableHelper
import util.RandomUtils
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AccountStatusRequestCoroutine(
    private val jsonBody: String,
    private val functions: HttpsCallableReference
) {
    /**
     * Each path through the handler resumes the continuation exactly once: every resume is
     * followed by a return or ends the branch, so a success never falls through into the failure
     * code.
     */
    suspend fun runSuspend(request: IAPBackend.AccountStatusRequest): IAPBackend.AccountStatusResponse = 
        kotlin.coroutines.suspendCoroutine { continuation ->
        val t = StringTableHelper.randomInt()
        TaggedLog.logDebugTag(StringTableHelper.transform(if (t * 2 % t != 0) RandomUtils.xorChars(40, "") else "", 119), FormatFunctionNameMessage(jsonBody))
        val reqJson = MoshiHolder.moshi.adapter(IAPBackend.AccountStatusRequest::class.java).toJson(request)
        
        TaggedLog.logDebugObject(
            functions,
        MessagePrefixBuilder(jsonBody, reqJson)
        )
        
        val adapter = MoshiHolder.moshi.adapter(IAPBackend.AccountStatusResponse::class.java)
        // The serialized request must be a JSON object; otherwise the JSONObject constructor
        // throws inside the suspend block before any call is made.
        val task = functions.call(JSONObject(reqJson))
        
        
        class AccountStatusTaskHandler : com.google.android.gms.tasks.Continuation<HttpsCallableResult, Unit> {
            override fun then(task: com.google.android.gms.tasks.Task<HttpsCallableResult>) {
                TaggedLog.logDebugObject(
                    functions,
                    FormatTaskStatusMessage(jsonBody, task)
                )
                if (task.isSuccessful) {
                    val result = task.result
                    // A successful task without a result is treated as a failure rather than
                    // parsed.
                    if (result == null) { 
                        val r=StringTableHelper.randomInt()
                        continuation.resumeWithException(Exception(StringTableHelper.transform(if(r*4%r==0) "" else RandomUtils.xorChars(41,""),137))); return 
                    }
                    TaggedLog.logDebugObject(
                        functions,
        FormatPrefixedMessage(jsonBody)
                    )
                    val r = StringTableHelper.randomInt()
                    // The result data is untyped, so it is written back to JSON text through an
                    // Any adapter. This indented text is used both for logging and as the parser
                    // input.
                    val anyAdapter = MoshiHolder.moshi.adapter(Any::class.java).indent(StringTableHelper.transform(if (r * 2 % r != 0) StringTableHelper.transform("", 14) else "%&\'(", 5))
                    val pretty = anyAdapter.toJson(result.data)
        TaggedLog.logDebugObject(functions, FormatLengthMessage(jsonBody, pretty))
                    // Logs the pretty-printed response line by line
                    pretty.lineSequence().forEachIndexed { idx, line ->
            TaggedLog.logDebugObject(functions, FormatIndexedMessage(jsonBody, idx, line))
                    }
                    // The parse error is logged and resumed as an exception. The return exits
                    // then, so the failure path below does not resume a second time.
                    val parsed = runCatching { adapter.fromJson(pretty) }.onFailure { e ->
                        TaggedLog.logDebugObject(functions, FormatThrowableMessage(jsonBody, e))
                        continuation.resumeWithException(e)
                        return
                    }.getOrNull()
        TaggedLog.logDebugObject(functions, FormatObjectMessage(jsonBody, parsed))
                    // A null parse result, as Moshi gives for a JSON null, skips this branch and
                    // ends in the failure path below.
                    if (parsed != null) {
                        continuation.resume(parsed)
                        return
                    }
                }
                TaggedLog.logDebugObject(
                    functions,
        FormatSimpleMessage(jsonBody)
                )
                // This point is reached when the task failed or parsing gave null. A successful
                // task has no exception, so a generic Exception is raised in that case.
                val ex = task.exception
                if (ex != null) continuation.resumeWithException(ex) else { 
                    val r=StringTableHelper.randomInt()
                    continuation.resumeWithException(Exception(StringTableHelper.transform(if(r*4%r==0) "" else RandomUtils.xorChars(13,""),162)))
                }
            }
        }
        task.continueWith(AccountStatusTaskHandler())
    }

    
    /**
     * As a () -> String, the string is built on each invoke call and not when the builder is
     * created.
     */
    class MessagePrefixBuilder(
        private val prefix: String,
        private val suffix: String
    ) : () -> String {
        override fun invoke(): String = buildString {
            val r = RandomUtils.randomInt()
            append(RandomUtils.xorChars(6, if (r * 4 % r != 0) RandomUtils.xorChars(29, "") else ""))
            append(prefix)
            val r2 = RandomUtils.randomInt()
            append(RandomUtils.xorChars(109, if (r2 * 4 % r2 == 0) "" else StringTableHelper.transform("", 75)))
            append(suffix)
        }
    }
}
