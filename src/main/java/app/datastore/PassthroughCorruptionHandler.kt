/*
 * Implements CorruptionRecovery by rethrowing the CorruptionException it receives, so recover
 * never produces a value of T.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import app.corruption.CorruptionRecovery

class PassthroughCorruptionHandler<T> : CorruptionRecovery<T> {
    override suspend fun recover(ex: CorruptionException): T {
        throw ex
    }
}
