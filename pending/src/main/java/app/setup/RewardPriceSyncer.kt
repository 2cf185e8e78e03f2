/*
 * Syncs reward prices for the current campaign from a callable cloud function into the prices
 * repository, in the background. syncPrices launches a coroutine and returns at once. That
 * coroutine skips all work when there is no network. Otherwise fetchPrices turns the
 * callback-based call into a suspend result, parseRewardPrices turns the response map into prices
 * or an exception, and storePrices writes them. Any thrown failure is mapped to a setup sync error
 * and logged through the event listener, not returned to the caller.
 */
package app.setup

import app.export2.EventListener
import android.content.Context
import com.google.firebase.functions.FirebaseFunctions
import app.logging2.ContextUtils
import functional.Either
import functional.runCatching
import functional.runSuspendCatching
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import errors.Result2
import reporting.mapFailure
import reporting.logFailure
import text.StringTable
import util.Campaign
import util.RandomUtils
import util.RewardPricesRepository
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class RewardPriceSyncer(
    private val context: Context,
    private val rewardPricesRepository: RewardPricesRepository,
    private val eventLogger: EventListener,
) : RewardPriceSource {
    private val dispatcher: CoroutineScope = GlobalScope

    private suspend fun syncPricesAction() {
        // With no connection the action returns without fetching or storing, so the prices already
        // stored stay as they are.
        if (!ContextUtils.hasNetworkConnection(context)) return
        val prices = fetchPrices()
        storePrices(prices)
    }

    override suspend fun syncPrices(): Either<Result2, Unit> {
        dispatcher.launch {
            val r = runSuspendCatching {
                syncPricesAction()
            }
            // This mapping runs inside the launched coroutine, so failures reach only the event
            // log, never the Either returned below.
            val errorResult = r.mapFailure(Result2.Code.REWARD_PRICES_SYNC, Result2.Category.SETUP)
            errorResult.logFailure(eventLogger)
        }
        // The sync runs in the background; the caller gets Right right away.
        return Either.Right(Unit)
    }

    private suspend fun storePrices(prices: Map<String, Double>) {
        // toLong truncates toward zero, so a fetched price of 2.9 is stored as 2.
        rewardPricesRepository.setPrices(prices.mapValues { it.value.toLong() })
    }

    private suspend fun fetchPrices(): Map<String, Double> {
        val campaignId = Campaign.CURRENT.id
        // Suspends until the completion listener resumes once, either with the parsed prices or
        // with an exception.
        return suspendCoroutine { continuation ->
            FirebaseFunctions.getInstance()
                .getHttpsCallable(StringTable.decode("", 37))
                .call(mapOf(StringTable.decode("", 52) to campaignId, StringTable.decode("", 68) to StringTable.decode("", 5)))
                .addOnCompleteListener { task ->
                    when {
                        // A successful call can still fail at parsing, and the parse exception is
                        // then passed on through the continuation.
                        task.isSuccessful -> when (
                            val result = parseRewardPrices(
                                task.result.data,
                                campaignId,
                            )
                        ) {
                            is Either.Right -> continuation.resume(result.value)
                            is Either.Left -> continuation.resumeWithException(result.value)
                        }
                        else -> continuation.resumeWithException(task.exception ?: IllegalStateException(RandomUtils.xorChars(423, "")))
                    }
                }
        }
    }

    private fun parseRewardPrices(
        data: Any?,
        campaignId: String,
    ): Either<Throwable, Map<String, Double>> = runCatching {
        // Safe casts mean a payload that is not a map, or a missing or wrongly typed top-level
        // field, gives null here instead of a cast exception.
        val status = (data as? Map<String, Any?>)?.getOrDefault(StringTable.decode("", 3), null) as? String
        val errorCode = (data as? Map<String, Any?>)?.getOrDefault(StringTable.decode("", 5), null) as? String
        val prices = (data as? Map<String, Any?>)?.getOrDefault(StringTable.decode("", -15), null) as? Map<String, Double>

        when (status) {
            // A success status with no prices field yields an empty map, which is still stored.
            StringTable.decode("", 245) -> prices ?: emptyMap()
            // An error status throws. One specific error code gets a message that includes the
            // campaign id, and any other code gets a generic message. runCatching turns the throw
            // into Left.
            StringTable.decode("", 2537) -> when (errorCode) {
                StringTable.decode("", 2257) -> throw IllegalStateException(StringTable.decode("", 101) + campaignId + '.')
                else -> throw IllegalStateException(StringTable.decode("", 4))
            }
            else -> throw IllegalStateException(StringTable.decode("", 79))
        }
    }

    companion object
}
