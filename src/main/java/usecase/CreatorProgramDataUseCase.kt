package usecase

import com.prinovo.account.LicenseManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import util.CreatorProgramCounters

/**
 * The signed-in creator's program counters (downloads and tokens), as the account holds them;
 * null while no one is signed in.
 */
class CreatorProgramDataUseCase(private val licenseManager: LicenseManager) {

    fun observe(): Flow<CreatorProgramCounters?> =
        licenseManager.isSignedIn().combine(licenseManager.getCreatorProgram()) { signedIn, program ->
            if (!signedIn) {
                null
            } else {
                val tokens = program.tokenCount.toLong()
                // The account holds one snapshot of the counts, so the shown (delayed) counts are that snapshot.
                CreatorProgramCounters(
                    downloadCount = program.downloadCount,
                    downloadDelayedCount = program.downloadCount,
                    tokenCount = tokens,
                    tokenDelayedCount = tokens,
                    delayedCountTimestamp = 0L
                )
            }
        }
}
