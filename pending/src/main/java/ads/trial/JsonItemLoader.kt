/*
 * Grants temporary feature unlocks through the AdController for each entry of the config's
 * unlocked-features array, then dispatches HeaderLabels.Title once the loop ends.
 */
package ads.trial

import experience.CrisperAction
import experience.JsonValue
import app.ads2.UnlockedFeatures
import app.ads2.ExperienceParsers
import app.ads2.HeaderLabels
import kotlinx.coroutines.CoroutineScope

internal class JsonItemLoader(
    private val config: JsonValue,
    private val action: CrisperAction,
    private val controller: AdController
) {
    suspend fun loadItems(scope: CoroutineScope) {
        val unlocked = config as UnlockedFeatures
        val unlockedFeatures = unlocked.getUnlockedFeatures()
        // An entry whose action fails to parse, or whose hours give no millis, is skipped without
        // stopping the loop. An empty array grants nothing but still reaches the dispatch.
        for (i in 0 until unlockedFeatures.length()) {
            val item = unlockedFeatures.getJSONObject(i)
            val feature = ExperienceParsers.parseAction(item)
            if (feature != null) {
                val millis = ExperienceParsers.hoursToMillis(item)
                if (millis != null) {
                    controller.rewardedAdUnlockUseCase.grantTemporaryUnlock(
                        feature,
                        millis
                    )
                }
            }
        }
        action.dispatch(HeaderLabels.Title)
    }
}
