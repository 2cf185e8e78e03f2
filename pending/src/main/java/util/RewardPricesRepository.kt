/*
 * Keeps reward prices as long preferences in a DataStore, keyed by price name, and exposes them as
 * a flow of name-to-price maps. setPrices writes entries in one edit, while observePrices wraps
 * the DataStore's preference flow in PriceFlow, whose collector rebuilds the map on every
 * emission.
 */
package util

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import reward.RewardPriceKey

class RewardPricesRepository(private val context: Context) {
    fun observePrices(): Flow<Map<String, Long>> = PriceFlow(context.getRewardPricesDataStore().data)

    /**
     * Entries are merged into the stored preferences, so names absent from the map keep their
     * previous values.
     */
    suspend fun setPrices(prices: Map<String, Long>) {
        context.getRewardPricesDataStore().edit { preferences ->
            prices.forEach {
                preferences[longPreferencesKey(it.key)] = it.value
            }
        }
    }

    class PriceFlow(private val flow: Flow<Preferences>) : Flow<Map<String, Long>> {
        override suspend fun collect(collector: FlowCollector<Map<String, Long>>) =
            flow.collect(PriceFlowCollector(collector))

        class PriceFlowCollector(private val collector: FlowCollector<Map<String, Long>>) :
            FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // Prices that were never stored are left out of the map
                val map = buildMap<String, Long> {
                    // Only names listed in RewardPriceKey are read, so prices stored under other
                    // names never appear in the emitted map.
                    RewardPriceKey.values().forEach {
                        put(it.priceName(), value[longPreferencesKey(it.priceName())] ?: return@forEach)
                    }
                }
                collector.emit(map)
            }

        }
    }
}
