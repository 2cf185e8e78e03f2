/*
 * Suspend-based storage contract for CompleteDebugEventEntity rows: insert one, read a bounded
 * batch, delete by a collection of ids, count rows, and drop the oldest ones.
 */
package app.storage.debugevent

import com.dormevan.spidersense.data.storageManager.entities.CompleteDebugEventEntity

interface DebugEventDao {

    suspend fun insert(event: CompleteDebugEventEntity): Long

    suspend fun getBatch(batchSize: Long): List<CompleteDebugEventEntity>

    suspend fun deleteByIds(eventIds: Collection<String>): Int

    suspend fun count(): Long

    suspend fun deleteOldest(eventsNum: Long): Int
}
