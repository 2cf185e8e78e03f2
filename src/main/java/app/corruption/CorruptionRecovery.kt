package app.corruption

import androidx.datastore.core.CorruptionException

/** What a data store does when its file can't be read: hands back the data to use in its place, or throws. */
interface CorruptionRecovery<T> {
    suspend fun recover(ex: CorruptionException): T
}
