package app.effectlist

import android.content.Context
import wellafen.BenefitType
import app.wellafen.StringTable
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.fragments.trialList.GetTrialListItemsUseCaseImpl
import com.prinovo.app.motion.easing.getAdvanced
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.getKeyableProperties
import com.prinovo.app.motion.scene.serializer.unserializeScene
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.rewards.FeatureUnlocker
import util.StringDecoder
import ads.unlock.UnlockFeature
import app.util2.ContextHelpers

/**
 * Collects the items in the projects' scenes that rely on a benefit the user doesn't have and
 * that haven't been unlocked through a rewarded ad.
 */
class SceneItemProvider(
    private val context: Context,
    private val iapManager: LicenseManager,
    private val rewardedAdUnlockUseCase: FeatureUnlocker
) : ItemProvider {
    // Projects whose scene can't be read or parsed are skipped.
    private suspend fun loadScenes(projectIDs: List<String>): List<Pair<String, Scene>>? {
        // A GetTrialListItemsUseCaseImpl.Exception thrown during the load makes the whole result
        // null rather than a list.
        return try {
            withContext(Dispatchers.IO) {
                projectIDs.mapNotNull { projectID ->
                    runCatching {
                        // Each ID is turned into a project file through
                        // ContextHelpers.projectFileByName, read whole as text and unserialized.
                        // The pair keeps the ID so every item built later can be tied to its
                        // project.
                        projectID to unserializeScene(ContextHelpers.projectFileByName(context, projectID).readText())
                    }.getOrNull()
                }
            }
        } catch (e: GetTrialListItemsUseCaseImpl.Exception) {
            null
        }
    }

    /**
     * Recursive: each element is handled, then its nestedScene, so items from any depth come back
     * in one flat list. Within an element the order is effects, easings, the parent item, the
     * camera item, then nested items.
     */
    private fun buildSceneItems(scene: Scene,
                                projectID: String
    ): List<LayerItem> = buildList {
        for (element in scene.elements) {
            // Only effects whose id is in StringTable.strings add an item. For example, an element
            // with three effects, of which one id is listed, yields one StringItem.
            for (effect in element.visualEffects.values.filter { StringTable.strings.contains(it.id) }) {
                add(StringItem(effect.id, element.label, BenefitType.EFFECT, UnlockFeature.EffectUnlock(projectID, effect.id)))
            }
            // Keyframes of all keyable properties are pooled. One EasingItem is added per keyframe
            // whose easing passes getAdvanced, even when several keyframes share the same easing.
            val keyframes = element.getKeyableProperties().flatMap { it.keyframes }
            val advancedKeyframes = keyframes.filter { it.easing.getAdvanced() }
            for (keyframe in advancedKeyframes) {
                add(EasingItem(keyframe.easing, element.label, BenefitType.EASING, UnlockFeature.ServiceUnlock(projectID)))
            }
            // This check and the camera check are independent, so a camera element with a parent
            // adds two ResourceItems.
            if (element.parent != null) {
                add(ResourceItem(R.drawable.ic_file_move_black_24dp, element.label, BenefitType.PURCHASE, UnlockFeature.PurchaseUnlock(projectID)))
            }
            if (element.type == SceneElementType.Camera) {
                add(ResourceItem(R.drawable.ic_camera, element.label, BenefitType.CAMERA, UnlockFeature.ProductUnlock(projectID)))
            }
            // Items of nested scenes get the nesting element's label as a prefix.
            for (result in buildSceneItems(element.nestedScene, projectID)) {
                // Nested items are rebuilt rather than reused, so the label gets this element's
                // prefix and the unlock feature carries this call's projectID. A StringDecoder
                // result separates the two labels, and each nesting level adds one more prefix.
                when (result) {
                    is EasingItem -> add(EasingItem(result.easing, "${element.label}${StringDecoder.decode("", 5)}${result.label}", BenefitType.EASING, UnlockFeature.ServiceUnlock(projectID)))
                    is StringItem -> add(StringItem(result.id, "${element.label}${StringDecoder.decode("", 81)}${result.label}", BenefitType.EFFECT, UnlockFeature.EffectUnlock(projectID, result.id)))
                    is ResourceItem -> {
                        // A nested ResourceItem's kind is read back from its unlock feature.
                        // ProductUnlock marks a camera item, and any other feature is rebuilt as a
                        // purchase item.
                        val unlock = result.unlockFeature

                        add(ResourceItem(result.resourceId,
                                             "${element.label}${StringDecoder.decode("", -93)}${result.label}",
                                             if (unlock is UnlockFeature.ProductUnlock) BenefitType.CAMERA else BenefitType.PURCHASE,
                                             if (unlock is UnlockFeature.ProductUnlock) UnlockFeature.ProductUnlock(projectID) else UnlockFeature.PurchaseUnlock(projectID)))
                    }
                }
            }
        }
    }



    /**
     * All scenes are loaded and their items built. An item is kept only if its license is not
     * among the current benefits and its unlock feature has not been unlocked by a rewarded ad.
     */
    override suspend fun getUnlockableItems(projectIds: List<String>): List<LayerItem> {
        val scenes = loadScenes(projectIds)!!
        return scenes.flatMap { (projectID, scene) ->
            buildSceneItems(scene, projectID)
        }.filter { !iapManager.getBenefits().contains(it.license) }
                .filter { !rewardedAdUnlockUseCase.isFeatureUnlocked(it.unlockFeature) }
    }

    /**
     * Applies the same two filters as getUnlockableItems, but to a scene the caller already holds,
     * so there is no file reading and no suspension.
     */
    override fun getSceneItems(projectId: String, scene: Scene): List<LayerItem> =
        buildSceneItems(scene, projectId)
                .filter { !iapManager.getBenefits().contains(it.license) }
                .filter { !rewardedAdUnlockUseCase.isFeatureUnlocked(it.unlockFeature) }
}
