/*
 * Contract for a reward price sync that reports failure as Left carrying a Result2.
 */
package app.setup

import functional.Either
import errors.Result2

interface RewardPriceSource {
    suspend fun syncPrices(): Either<Result2, Unit>
}
