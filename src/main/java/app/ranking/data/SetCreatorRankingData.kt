/*
 * Sends a creator's ranking consent decision to a Firebase callable function and reports the
 * outcome as an Either. The private helper builds the request, makes the call and turns the
 * response into a null or an exception delivered to a callback. optOut and optIn each wrap that
 * callback in suspendCoroutine, so the caller suspends until the task completes. Any failure is
 * then logged, mapped to a Result2 with the CREATOR_RANKING code and REMOTE category, and reported
 * to the event listener.
 */
package app.ranking.data

import app.export2.EventListener
import app.logging2.TaggedLog
import com.google.firebase.functions.FirebaseFunctions
import functional.Either
import functional.runSuspendCatching
import errors.Result2
import reporting.mapFailure
import reporting.logFailure
import creator.profile.SocialAccount
import util.StringDecoder
import util.Campaign
import cipher.StringCipher
import kotlin.coroutines.suspendCoroutine

class SetCreatorRankingData(private val eventLogger: EventListener) {
    /**
     * The callback gets null only when the call succeeds and the returned status equals the
     * expected value. Otherwise it gets an IllegalStateException carrying the status and reason,
     * or wrapping the task's exception when the call itself failed.
     */
    private fun submitConsent(
        accepted: Boolean,
        socialMediaAccounts: Map<String, String>?,
        onComplete: (Exception?) -> Unit
    ) {
        val functions = FirebaseFunctions.getInstance()
        val functionName = StringCipher.decipher(5, "")
        val payload = mutableMapOf<String, Any>().apply {
            put(StringCipher.decipher(1599, ""), accepted)
            // The accounts entry is added only for a non-null map, so an opt-out sends just the
            // accepted flag.
            socialMediaAccounts?.let { put(
                StringCipher.decipher(159, ""), it) }
        }
        // The consent payload is nested under its own key, next to the current campaign id.
        functions.getHttpsCallable(functionName).call(
            mapOf(
                StringCipher.decipher(-3, "") to Campaign.CURRENT.id,
                StringCipher.decipher(3, "") to payload
            )
        ).addOnCompleteListener { task ->
            onComplete(
                if (task.isSuccessful) {
                    val data = task.result.data
                    // If the response data is not a map, both lookups yield null, so the status
                    // check fails and an exception naming a null status is returned.
                    val status = (data as? Map<*, *>)?.get(StringCipher.decipher(187, "")) as String?
                    val reason = (data as? Map<*, *>)?.get(StringCipher.decipher(4, "")) as String?
                    if (status == StringCipher.decipher(105, "")) null
                    else IllegalStateException(StringCipher.decipher(6, "") + status + StringCipher.decipher(97, "") + reason + '.')
                } else IllegalStateException(StringCipher.decipher(-11, ""), task.exception)
            )
        }
    }

    suspend fun optOut() : Either<Result2, Unit> {
        val result = functional.runSuspendCatching {
            kotlin.coroutines.suspendCoroutine<Unit> { cont ->
                submitConsent(
                    accepted = false,
                    socialMediaAccounts = null,
                    onComplete = { exception ->
                        if (exception != null) {
                            // The completion callback resumes the continuation exactly once,
                            // either with the exception or with Unit.
                            cont.resumeWith(Result.failure(exception))
                        } else {
                            cont.resumeWith(Result.success(Unit))
                        }
                    }
                )
            }
        }
        // The raw error is logged here, before it is mapped and reported to the event listener.
        if (result is Either.Left) {
            TaggedLog.logError(this) { StringDecoder.decode("", 3) + result.error + '.' }
        }
        return result.mapFailure(Result2.Code.CREATOR_RANKING, Result2.Category.REMOTE).logFailure(eventLogger)
    }

    suspend fun optIn(socialMediaAccounts: List<SocialAccount>) : Either<Result2, Unit> {
        // associate keeps the last username when two accounts share a kind, so only the later one
        // is sent. An empty list sends an empty map rather than leaving the entry out.
        val result = functional.runSuspendCatching {
            // Each account is keyed by its kind
            val socialMediaAccountsMap = socialMediaAccounts.associate { socialMediaAccount ->
                when (socialMediaAccount) {
                    is SocialAccount.TiktokAccount -> StringDecoder.decode("", 160)
                    is SocialAccount.YoutubeAccount -> StringDecoder.decode("", 3)
                    is SocialAccount.InstagramAccount -> StringDecoder.decode("", 50)
                } to socialMediaAccount.username
            }
            kotlin.coroutines.suspendCoroutine<Unit> { cont ->
                submitConsent(
                    accepted = true,
                    socialMediaAccounts = socialMediaAccountsMap,
                    onComplete = { exception ->
                        if (exception != null) {
                            cont.resumeWith(Result.failure(exception))
                        } else {
                            cont.resumeWith(Result.success(Unit))
                        }
                    }
                )
            }
        }
        if (result is Either.Left) {
            TaggedLog.logError(this) { StringDecoder.decode("", 32) + result.error + '.' }
        }
        return result.mapFailure(Result2.Code.CREATOR_RANKING, Result2.Category.REMOTE).logFailure(eventLogger)
    }

    companion object
}
