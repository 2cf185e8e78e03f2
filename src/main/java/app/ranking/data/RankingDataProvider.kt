package app.ranking.data

import com.prinovo.account.LicenseManager
import creator.profile.RankingEntry
import kotlinx.coroutines.flow.StateFlow

class RankingDataProvider(private val iapManager: LicenseManager) {
    fun getRankingData(): StateFlow<RankingEntry?> {
        return iapManager.observeState()
    }

    /** The signed-in creator's ranking entry, as [getRankingData] hands it; what the ranking screen reads. */
    @get:JvmName("rankingDataFlow")
    val rankingData: StateFlow<RankingEntry?> get() = getRankingData()
}
