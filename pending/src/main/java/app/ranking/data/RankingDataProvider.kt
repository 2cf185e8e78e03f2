package app.ranking.data

import com.prinovo.account.LicenseManager
import creator.profile.RankingEntry
import kotlinx.coroutines.flow.K_2

class RankingDataProvider(private val iapManager: LicenseManager) {
    fun getRankingData(): K_2<RankingEntry>? {
        return iapManager.observeState()
    }
}
