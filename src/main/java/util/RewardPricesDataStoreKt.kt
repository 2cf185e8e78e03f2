/*
 * Provides a preferences DataStore for reward prices through the preferencesDataStore delegate,
 * whose file name comes from StringDecoder.decode.
 */
package util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.prinovo.app.motion.activities.creatorprogram.RewardPricesRepositoryException
import kotlin.properties.ReadOnlyProperty

private val rewardPricesDataStoreDelegate: ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore(StringDecoder.decode(87, ""))

@get:JvmName("rewardPricesDataStoreOf")
private val Context.rewardPricesDataStore by rewardPricesDataStoreDelegate

fun getRewardPricesDataStore(context: Context): DataStore<Preferences>? {
    return loadRewardPricesDataStore(context)
}

/**
 * The store is created on first read of the delegated property. A RewardPricesRepositoryException
 * becomes null, so callers must handle a missing store.
 */
private fun loadRewardPricesDataStore(context: Context): DataStore<Preferences>? =
    try {
        context.rewardPricesDataStore
    } catch (e: RewardPricesRepositoryException) {
        null
    }
