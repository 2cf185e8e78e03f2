package app.setup

import app.export2.EventListener
import android.util.Log
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import errors.Result2
import functional.Either
import functional.runCatching
import reporting.report
import reporting.reportError
import reporting.toError
import reporting.withCode
import util.StringDecoder

class TokenFetcher(
    private val eventLogger: EventListener
) : RewardPriceSource {
    override suspend fun syncPrices(): Either<Result2, Unit> =
        runCatching { TokenFetchAction(this).invoke() }
            .withCode(
                Result2.Code.INITIALIZATION,
                Result2.Category.STARTUP
            )
            .report(eventLogger)

    internal class TokenFetchAction(private val tokenFetcher: TokenFetcher) : () -> Unit {

        override fun invoke() {
            FirebaseInstanceId.getInstance().instanceId
                .addOnSuccessListener(TokenLogCallback)
                .addOnFailureListener { e ->
                    e.toError(
                        Result2.Code.INITIALIZATION,
                        Result2.Category.STARTUP
                    ).reportError(tokenFetcher.eventLogger)
                }
        }

    }

    internal object TokenLogCallback : (InstanceIdResult) -> Unit {

        override fun invoke(tokenResult: InstanceIdResult) {
            logToken(tokenResult)
        }

        private fun logToken(tokenResult: InstanceIdResult) {
            val token = tokenResult.XF()
            Log.d(
                StringDecoder.xorChars(
                    6,
                    ""
                ), token
            )
        }

    }
}
