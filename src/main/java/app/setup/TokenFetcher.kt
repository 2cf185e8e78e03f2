/*
 * Requests the Firebase instance ID and writes its token to the debug log. syncPrices wraps the
 * request in the same error mapping and logging as the other startup tasks. The request is
 * asynchronous: syncPrices returns once the listeners are attached. Its Either reflects only
 * errors thrown while starting the request, and a later task failure is reported separately
 * through the failure listener.
 */
package app.setup

import app.export2.EventListener
import android.util.Log
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import errors.Result2
import reporting.mapFailure
import reporting.logFailure
import reporting.reportFailure
import functional.Either
import functional.runCatching
import util.StringDecoder

class TokenFetcher(
    private val eventLogger: EventListener
) : RewardPriceSource {
    override suspend fun syncPrices(): Either<Result2, Unit> =
        runCatching { TokenFetchAction(this).invoke() }
            .mapFailure(
                Result2.Code.INITIALIZATION,
                Result2.Category.STARTUP
            )
            .logFailure(eventLogger)

    /**
     * Holds the fetcher so the failure listener can reach its private eventLogger.
     */
    internal class TokenFetchAction(private val tokenFetcher: TokenFetcher) : () -> Unit {

        override fun invoke() {
            // Both listeners fire later on the returned task, after invoke has already returned.
            FirebaseInstanceId.getInstance().instanceId
                .addOnSuccessListener(TokenLogCallback)
                .addOnFailureListener { e ->
                    Result2(e, Result2.Code.INITIALIZATION, Result2.Category.STARTUP).reportFailure(tokenFetcher.eventLogger)
                }
        }

    }

    /**
     * Keeps no state, so this one object can serve as the success listener for every request.
     */
    internal object TokenLogCallback : (InstanceIdResult) -> Unit {

        override fun invoke(tokenResult: InstanceIdResult) {
            logToken(tokenResult)
        }

        private fun logToken(tokenResult: InstanceIdResult) {
            val token = tokenResult.token
            // Logs the token at debug level under a tag built by StringDecoder.
            Log.d(
                StringDecoder.xorChars(
                    6,
                    ""
                ), token
            )
        }

    }
}
