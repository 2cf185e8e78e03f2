/*
 * Submits a reward redemption to a Firebase callable HTTPS function and turns its reply into a
 * RedeemResult. redeem builds a request map from the campaign id, reward token, a fixed platform
 * entry and the email, adds region and phone only when they are given, then calls the function.
 * Its completion listener passes the reply data to parseStatus and resumes the suspended caller
 * with the result. Every outcome other than OK, including a failed task, is reported through
 * ErrorFactory with the injected event logger before the caller resumes.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem


import app.export2.EventListener
import com.google.firebase.functions.FirebaseFunctions
import errors.ErrorFactory
import reporting.Reporting
import cipher.StringCipher
import util.AmazonRegion
import util.Campaign
import util.Reward
import util.StringDecoder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * eventLogger is used only as the sink passed to ErrorFactory.report when a redemption does not
 * succeed.
 */
class RedeemSubmitter(private val eventLogger: EventListener) {

    companion object

    // Maps the callable function's response (status and detail fields) to a redeem result
    private fun parseStatus(data: Any?): RedeemResult {

        // If data is not a Map, both status and detail stay null, which falls through to
        // RedeemResultError.
        var dataMap: Map<*, *>?
        val status: String?
        var detail: String?

        dataMap = data as? Map<*, *>
        // The casts use `as String?`, so a missing key gives null, but a non-string value under
        // the key throws ClassCastException instead of yielding null.
        status = if (dataMap != null) {
            val seed = StringCipher.seed()
            val encoded = if (seed * 3 % seed == 0) "" else StringCipher.decode("", 99)
            dataMap[if (Integer.parseInt("0") == 0) StringCipher.decode(encoded, 27) else encoded] as String?
        } else null
        dataMap = data as? Map<*, *>
        detail = if (dataMap != null) {
            val seed = StringCipher.seed()
            val encoded = if (seed * 2 % seed == 0) "" else StringDecoder.decode(62, "")
            dataMap[if (Integer.parseInt("0") == 0) StringCipher.decode(encoded, -5) else encoded] as String?
        } else null
        val okSeed = StringCipher.seed()
        // Only an exact String match of status against this decoded literal yields RedeemResultOk.
        if (status == StringCipher.decode(if (okSeed * 3 % okSeed != 0) StringCipher.decode("", 47) else "", 121)) {
            return RedeemResult.RedeemResultOk
        }
        val failedSeed = StringCipher.seed()
        // A second decoded status literal marks a rejected redemption, and only then is detail
        // consulted for a specific reason.
        if (status == StringCipher.decode(if (failedSeed * 4 % failedSeed != 0) StringCipher.decode("", 20) else "", 3)) {
            if (detail != null) {
                // Branches are compared in order, and the first equal literal wins; a detail that
                // matches none of the four falls through to the generic error below.
                when (detail) {
                    StringCipher.seed().let { seed ->
                        StringCipher.decode(if (seed * 3 % seed != 0) StringDecoder.decode(125, "") else "", 2107)
                    } -> return RedeemResult.RedeemResultLimitReached
                    StringCipher.seed().let { seed ->
                        StringCipher.decode(if (seed * 3 % seed != 0) StringCipher.decode("", 19) else "", 30)
                    } -> return RedeemResult.RedeemResultDuplicate
                    StringCipher.seed().let { seed ->
                        StringCipher.decode(if (seed * 2 % seed != 0) StringDecoder.decode(77, "") else "", 4)
                    } -> return RedeemResult.RedeemResultExpired
                    StringCipher.seed().let { seed ->
                        StringCipher.decode(if (seed * 3 % seed == 0) "" else StringCipher.decode("", 31), 987)
                    } -> return RedeemResult.RedeemResultInvalid
                }
            }
            // For example, a rejected status with a null detail returns RedeemResultError here.
            return RedeemResult.RedeemResultError
        }
        // Any other status, including null from a missing key or non-map data, is treated as a
        // generic error.
        return RedeemResult.RedeemResultError
    }

    /**
     * Suspends the caller until the callable completes; the listener resumes the continuation
     * exactly once on both the success and failure paths.
     */
    suspend fun redeem(
        campaign: Campaign, reward: Reward, email: String,
        amazonRegion: AmazonRegion?, phoneNumber: String?
    ): RedeemResult = suspendCoroutine { continuation ->

        val functions = FirebaseFunctions.getInstance()
        val nameSeed = StringCipher.seed()
        var functionName = if (nameSeed * 5 % nameSeed == 0) "" else StringDecoder.decode(65, "")
        if (Integer.parseInt("0") == 0) {
            functionName = StringCipher.decode(functionName, 59)
        }
        // The callable is taken from the default FirebaseFunctions instance, and its name is
        // decoded each time redeem runs.
        val redeemFn = functions.getHttpsCallable(functionName)

        val campaignSeed = StringCipher.seed()
        val tokenSeed = StringCipher.seed()
        val platformKeySeed = StringCipher.seed()
        val platformKey = StringCipher.decode(if (platformKeySeed * 3 % platformKeySeed == 0) "" else StringCipher.decode("", 24), 127)
        val platformValueSeed = StringCipher.seed()
        val emailSeed = StringCipher.seed()
        // All keys and the platform value are produced by StringCipher.decode at call time; the
        // map is mutable so the optional entries below can be added.
        val redeemRequest: MutableMap<String, Any?> = mutableMapOf<String, Any?>(
            StringCipher.decode(if (campaignSeed * 5 % campaignSeed != 0) StringDecoder.decode(92, "") else "", 123) to campaign.id,
            StringCipher.decode(if (tokenSeed * 3 % tokenSeed == 0) "" else StringDecoder.decode(54, ""), 80) to reward.token().value(),
            platformKey to StringCipher.decode(if (platformValueSeed * 4 % platformValueSeed == 0) "" else StringCipher.decode("", 41), 1007),
            StringCipher.decode(if (emailSeed * 3 % emailSeed != 0) StringDecoder.decode(123, "") else "", -74) to email
        )

        // Null optional arguments are left out of the request entirely instead of being sent as
        // null values.
        if (amazonRegion != null) {
            val seed = StringCipher.seed()
            redeemRequest[StringCipher.decode(if (seed * 4 % seed != 0) StringDecoder.decode(123, "") else "", -12)] = amazonRegion.value()
        }
        if (phoneNumber != null) {
            val seed = StringCipher.seed()
            redeemRequest[StringCipher.decode(if (seed * 4 % seed != 0) StringDecoder.decode(100, "") else "", 91)] = phoneNumber
        }

        redeemFn.call(redeemRequest).addOnCompleteListener { task ->
            val result: RedeemResult = if (task.isSuccessful) {

                // The reply payload is read only when the task succeeded; a completed call can
                // still map to a non-OK result.
                val result_: RedeemResult = parseStatus(task.result.data)
                if (result_ != RedeemResult.RedeemResultOk) {
                    val seed = StringCipher.seed()
                    // The report message is a decoded prefix followed by the result's string form.
                    val e = IllegalStateException(
                        StringCipher.decode(if (seed * 5 % seed == 0) "" else StringCipher.decode("", 34), 5) + result_
                    )
                    val reporting = Reporting(e, Reporting.Reason.REDEEM_FAILURE, Reporting.Severity.ERROR)
                    ErrorFactory.report(reporting, eventLogger)
                }
                result_

            } else {
                // The task's exception can be null even on failure, so a fallback
                // IllegalStateException is built to make sure something is reported.
                val e = task.exception ?: StringCipher.seed().let { seed ->
                    IllegalStateException(StringCipher.decode(if (seed * 3 % seed != 0) StringDecoder.decode(27, "") else "", 1269))
                }
                val reporting = Reporting(e, Reporting.Reason.REDEEM_FAILURE, Reporting.Severity.ERROR)
                ErrorFactory.report(reporting, eventLogger)
                RedeemResult.RedeemResultError
            }
            // Resumes with the chosen result on the thread that runs the Task listener.
            continuation.resume(result)
        }
    }
}
