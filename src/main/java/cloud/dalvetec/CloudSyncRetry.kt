/*
 * Contract for retrying sync after an optional delay and marking projects pending.
 */
package cloud.dalvetec

interface CloudSyncRetry {
    suspend fun retryAfterDelay(uid: String?, retryAfter: Long? = null)
    fun markPending(uid: String, projectId: String)
}
