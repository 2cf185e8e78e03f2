/*
 * Loads and saves CreatorProgramCounters by string key in the fieldsMap of the shared
 * CreatorProgramProto DataStore. Reads copy one stored entry into counters, and writes build a
 * ProgramFieldProto from counters. Both methods switch to Dispatchers.IO.
 */
package util

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class CreatorProgramRepository(private val context: Context) {

    /**
     * Takes only the current snapshot through first(), so later changes are not observed. Returns
     * null when the key is absent from fieldsMap.
     */
    suspend fun getData(key : String): CreatorProgramCounters? = withContext(Dispatchers.IO) {
        getDataStore(context)
            .data
            .map { dataStore ->
                dataStore.fieldsMap[key]?.let { item ->
                    CreatorProgramCounters(
                        downloadCount = item.downloadCount,
                        downloadDelayedCount = item.downloadDelayedCount,
                        delayedCountTimestamp = item.delayedCountTimestamp,
                        tokenCount = item.tokenCount,
                        tokenDelayedCount = item.tokenDelayedCount
                    )
                }
            }
            .first()
    }

    suspend fun setData(programItem : CreatorProgramCounters, key: String) = withContext(Dispatchers.IO) {
        // updateData runs writes one at a time. putFields replaces any existing entry for the key,
        // and toBuilder keeps every other key as it was.
        getDataStore(context).updateData { dataStore ->
            dataStore.toBuilder().putFields(
                key,
                ProgramFieldProto.newBuilder()
                    .setDownloadCount(programItem.downloadCount)
                    .setDownloadDelayedCount(programItem.downloadDelayedCount)
                    .setTokenCount(programItem.tokenCount)
                    .setTokenDelayedCount(programItem.tokenDelayedCount)
                    .setDelayedCountTimestamp(programItem.delayedCountTimestamp)
                    .build()
            ).build()
        }
    }

}
