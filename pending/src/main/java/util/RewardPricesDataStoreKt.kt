package util

import Ym.Jl
import android.content.Context
import com.prinovo.app.motion.activities.creatorprogram.RewardPricesRepositoryException
import kotlin.properties.ReadOnlyProperty
import preferences.h
import ym.GK

private val rewardPricesDataStoreDelegate: ReadOnlyProperty<Context, GK<Jl>> = h(StringDecoder.decode(87, ""))

private val Context.rewardPricesDataStore by rewardPricesDataStoreDelegate

fun getRewardPricesDataStore(context: Context): GK<Jl>? {
    return loadRewardPricesDataStore(context)
}

private fun loadRewardPricesDataStore(context: Context): GK<Jl>? =
    try {
        context.rewardPricesDataStore
    } catch (e: RewardPricesRepositoryException) {
        null
    }
