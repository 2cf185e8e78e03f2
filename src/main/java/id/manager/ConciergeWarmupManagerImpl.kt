/*
 * Warms up the internal and external id managers in the background and logs how the warm-up went.
 * warmUp launches performWarmup on a Default-dispatcher scope and returns at once. performWarmup
 * retries warmupIdManagers up to MAX_FAILURES times and keeps each failed attempt's error in a map
 * keyed by attempt index. On the first success it logs that map, then reads the AAID and
 * APP_SET_ID external ids and logs one event for each. If every attempt fails, it logs a final
 * error with all failures.
 */
package id.manager

import resources.strings.EncodedStrings
import app.clock.ExternalIdManager
import app.clock.InternalIdManager
import concurrency.ParallelRunner.runAll
import errors.ExternalIdError
import events.DebugEvent
import app.logging.prefix.withPrefixCategories
import app.proto.AnalyticsLogger
import app.serialization2.PrimitiveMap
import com.dormevan.concierge.domain.entities.Id
import functional.Either
import functional.collectResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Each warmUp call starts its own independent run on the shared scope, so calling it twice runs
 * two retry loops at once.
 */
internal class ConciergeWarmupManagerImpl(
    private val internalIdManager: InternalIdManager,
    private val externalIdManager: ExternalIdManager,
    spiderSense: AnalyticsLogger,
) : WarmupManager {

    /**
     * Events from this class go through this logger, which carries the fixed prefix categories.
     */
    private val appServices = spiderSense.withPrefixCategories(
        util.StringDecoder.h(93, ""),
        util.StringDecoder.h(429, ""),
    )

    /**
     * Runs are not tied to any caller's lifecycle, and nothing shown here cancels this scope.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    companion object {
        // Delay after every failed attempt except the first.
        private val RETRY_DELAY: Duration = 500.milliseconds
        // Delay after the first failed attempt only.
        private val TIMEOUT: Duration = 5.seconds
        // Worst case, the loop waits 5s + 59 × 0.5s = 34.5s in delays before the final error log.
        private const val MAX_FAILURES = 60

    }

    /**
     * Runs both warmups via runAll and folds their results into one Either, so the caller retries
     * if the combined result is Left.
     */
    private suspend fun warmupIdManagers(): Either<ExternalIdError, Unit> {
        return runAll(
            internalIdManager::warmup,
            externalIdManager::warmup,
        ).collectResults()
    }

        private suspend fun performWarmup() {
        val log = DebugEvent(listOf(util.StringDecoder.h(765, "")))
        // Collects one error map per failed attempt, keyed by the attempt index as a string ("0",
        // "1", …).
        val failures = PrimitiveMap()
        // The start of the run is logged once, before any attempt.
        appServices.log(log.copy(category = DebugEvent.ErrorCategory.DEBUG))

            // Retries until both id managers are warmed up; the first retry waits longer.
            repeat(MAX_FAILURES) { index ->
            when (val result = warmupIdManagers()) {
                is Either.Left -> failures.putMap(index.toString(), result.value.toPrimitiveMap())
                is Either.Right -> {
                    // Shared by both id reports below, so each event carries the attempt count and
                    // the earlier failures.
                    val successParams = PrimitiveMap()
                    // The index also equals the number of failed attempts before success; for
                    // example, success on the third try records 2.
                    successParams.putNumber(util.StringDecoder.h(799, ""), index)
                    successParams.putMap(util.StringDecoder.h(-19, ""), failures)

                    when (val idResult = externalIdManager.getExternalId(Id.Predefined.External.IdType.AAID)) {
                        is Either.Left -> appServices.log(
                            log.copy(
                                category = DebugEvent.ErrorCategory.ERROR,
                                description = util.StringDecoder.h(885, ""),
                                info = idResult.value.toPrimitiveMap().plus(successParams)
                                    .plus(PrimitiveMap().apply { putString(util.StringDecoder.h(2451, ""), util.StringDecoder.h(215, "")) }),
                            )
                        )
                        is Either.Right -> if (idResult.value != null) {
                            // A non-null id is reported at the base event's category with only the
                            // success parameters.
                            appServices.log(
                                log.copy(description = util.StringDecoder.h(72, ""), info = successParams)
                            )
                        } else {
                            // A Right holding null means the lookup did not fail but yielded no
                            // id, so this is logged as a warning rather than an error.
                            appServices.log(
                                log.copy(
                                    category = DebugEvent.ErrorCategory.WARNING,
                                    description = util.StringDecoder.h(-23, ""),
                                    info = successParams
                                        .plus(PrimitiveMap().apply { putString(util.StringDecoder.h(6, ""), util.StringDecoder.h(24, "")) }),
                                )
                            )
                        }
                    }

                    // Checked independently of the AAID outcome, so one id can be reported missing
                    // while the other succeeds.
                    when (val idResult = externalIdManager.getExternalId(Id.Predefined.External.IdType.APP_SET_ID)) {
                        is Either.Left -> appServices.log(
                            log.copy(
                                category = DebugEvent.ErrorCategory.ERROR,
                                description = util.StringDecoder.h(4, ""),
                                info = idResult.value.toPrimitiveMap().plus(successParams)
                                    .plus(PrimitiveMap().apply { putString(util.StringDecoder.h(3, ""), util.StringDecoder.h(3, "")) }),
                            )
                        )
                        is Either.Right -> if (idResult.value != null) {
                            appServices.log(
                                log.copy(description = util.StringDecoder.h(135, ""), info = successParams)
                            )
                        } else {
                            appServices.log(
                                log.copy(
                                    category = DebugEvent.ErrorCategory.WARNING,
                                    description = util.StringDecoder.h(-96, EncodedStrings.WARMUP_DESCRIPTION),
                                    info = successParams
                                        .plus(PrimitiveMap().apply { putString(util.StringDecoder.h(58, ""), util.StringDecoder.h(2115, "")) }),
                                )
                            )
                        }
                    }
                    // Leaving here skips the delay and the final failure log.
                    return
                }
            }
            // Reached only after a Left, including after the last attempt, so the final error log
            // is delayed too.
            delay(if (index == 0) TIMEOUT else RETRY_DELAY)
        }

        // Only reached when all MAX_FAILURES attempts returned Left.
        appServices.log(
            log.copy(
                category = DebugEvent.ErrorCategory.ERROR,
                description = util.StringDecoder.h(285, ""),
                info = PrimitiveMap().apply {
                    putString(util.StringDecoder.h(427, ""), util.StringDecoder.h(5, ""))
                    putMap(util.StringDecoder.h(2025, ""), failures)
                    putNumber(util.StringDecoder.h(110, ""), MAX_FAILURES)
                },
            )
        )
        }


    /**
     * Non-blocking: errors surface only through the logger, not to the caller.
     */
    override fun warmUp() {
        scope.launch { performWarmup() }
    }

}
