package app.ads

import resources.strings.EncodedStrings
import app.bundle.DialogSource
import app.qa.QAsNavigation
import app.serialization2.PrimitiveMap
import text.StringTable
import util.StringDecoder
import util.RandomUtils
import app.bundle.LayerType
import app.bundle.qualityName
import app.bundle.statusLabelOrNull
import app.bundle.toTextList
import app.billing.SubscriptionTier
import app.ads2.PaywallType
import app.bundle.ContentLocation
import app.bundle.SceneLabels
import app.bundle.WatermarkType
import ads.unlock.UnlockFeature
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.template.importpreview.ui.ImportPreviewState

// Event keys are stored encoded and decoded at runtime through the seed-guarded lookups below.
// Events that each carry their parameters in a PrimitiveMap; parameter keys are decoded at runtime.
// Nested event types of AudioGraph. Each class builds a PrimitiveMap of its arguments,
// while the objects keep the empty default map. The map keys are decoded at runtime.
sealed class AudioGraph {

    val tag: String = userActionKey()

    open val map: PrimitiveMap = PrimitiveMap()

    internal object Cancelled3 : AudioGraph()

    internal object Empty2 : AudioGraph()

    internal class Failed2(errorKind: String) : AudioGraph() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = RandomUtils.seed()
            putString(RandomUtils.decode(161, if (seed * 5 % seed == 0) "" else StringTable.decode("", 41)), errorKind)
        }
        override val map: PrimitiveMap get() = values
    }

    internal object Closed2 : AudioGraph()

    internal class Created(projectId: String) : AudioGraph() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = RandomUtils.seed()
            putString(RandomUtils.decode(59, if (seed * 5 % seed != 0) RandomUtils.decode(32, "") else ""), projectId)
        }
        override val map: PrimitiveMap get() = values
    }

    internal class Opened(projectId: String?) : AudioGraph() {
        private val values: PrimitiveMap = PrimitiveMap().run {
            if (projectId != null) {
                val seed = StringTable.seed()
                putString(StringTable.decode(if (seed * 2 % seed != 0) RandomUtils.decode(79, "") else "", -12), projectId)
            }
            this
        }
        override val map: PrimitiveMap get() = values
    }

    internal class PositionChanged2(position: String) : AudioGraph() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = RandomUtils.seed()
            putString(RandomUtils.decode(221, if (seed * 4 % seed == 0) "" else RandomUtils.decode(33, "")), position)
        }
        override val map: PrimitiveMap get() = values
    }

    internal class RewardPositioned(position: DialogSource.Placement) : AudioGraph() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = RandomUtils.seed()
            putString(RandomUtils.decode(315, if (seed * 5 % seed != 0) RandomUtils.decode(89, "") else ""), position.key)
        }
        override val map: PrimitiveMap get() = values
    }

    internal class Scrolled(projectId: String?) : AudioGraph() {
        private val values: PrimitiveMap = PrimitiveMap().run {
            if (projectId != null) {
                val seed = RandomUtils.seed()
                putString(RandomUtils.decode(561, if (seed * 4 % seed == 0) "" else RandomUtils.decode(117, "")), projectId)
            }
            this
        }
        override val map: PrimitiveMap get() = values
    }

    internal class Hidden(projectId: String?) : AudioGraph() {
        private val values: PrimitiveMap = PrimitiveMap().run {
            if (projectId != null) {
                val seed = RandomUtils.seed()
                putString(RandomUtils.decode(3477, if (seed * 2 % seed != 0) StringTable.decode("", 33) else ""), projectId)
            }
            this
        }
        override val map: PrimitiveMap get() = values
    }

    internal class Refreshed2(projectId: String?) : AudioGraph() {
        private val values: PrimitiveMap = PrimitiveMap().run {
            if (projectId != null) {
                val seed = RandomUtils.seed()
                putString(RandomUtils.decode(5, if (seed * 4 % seed == 0) "" else RandomUtils.decode(24, "")), projectId)
            }
            this
        }
        override val map: PrimitiveMap get() = values
    }

    internal class TokensSpent(
        reward: StringDecoder.Reward,
        email: String,
        phoneNumber: String?,
        tokensUsed: Long,
        tokensRemaining: Long,
    ) : AudioGraph() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            var seed = RandomUtils.seed()
            putString(RandomUtils.decode(-8, if (seed * 4 % seed == 0) "" else RandomUtils.decode(85, "")), reward.group().key)
            seed = RandomUtils.seed()
            putString(
                RandomUtils.decode(70, if (seed * 2 % seed == 0) "" else RandomUtils.decode(91, EncodedStrings.ENCODED_TEXT)),
                email
            )
            if (phoneNumber != null) {
                seed = RandomUtils.seed()
                putString(RandomUtils.decode(40, if (seed * 5 % seed != 0) StringTable.decode("", 121) else ""), phoneNumber)
            }
            seed = RandomUtils.seed()
            putNumber(RandomUtils.decode(17, if (seed * 3 % seed == 0) "" else RandomUtils.decode(15, "")), tokensUsed)
            seed = RandomUtils.seed()
            putNumber(RandomUtils.decode(6, if (seed * 2 % seed == 0) "" else StringTable.decode("", 67)), tokensRemaining)
        }
        override val map: PrimitiveMap get() = values
    }

    internal class TriggerRequested(requestTriggerPoint: DialogSource.UploadCallback) : AudioGraph() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = StringTable.seed()
            putString(
                StringTable.decode(if (seed * 2 % seed == 0) "" else RandomUtils.decode(67, ""), 3),
                requestTriggerPoint.key
            )
        }
        override val map: PrimitiveMap get() = values
    }

    internal class ShareTargetsSelected(
        tiktokAdded: Boolean,
        youtubeAdded: Boolean,
        instagramAdded: Boolean,
    ) : AudioGraph() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            var seed = RandomUtils.seed()
            putBoolean(RandomUtils.decode(3, if (seed * 2 % seed == 0) "" else RandomUtils.decode(16, "")), tiktokAdded)
            seed = RandomUtils.seed()
            putBoolean(RandomUtils.decode(741, if (seed * 4 % seed == 0) "" else StringTable.decode("", 121)), instagramAdded)
            seed = RandomUtils.seed()
            putBoolean(RandomUtils.decode(34, if (seed * 5 % seed != 0) RandomUtils.decode(84, "") else ""), youtubeAdded)
        }
        override val map: PrimitiveMap get() = values
    }

    internal class RewardClaimed(rewardType: StringDecoder.Reward.RewardGroupKey) : AudioGraph() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = RandomUtils.seed()
            val key = RandomUtils.decode(67, if (seed * 3 % seed != 0) RandomUtils.decode(94, "") else "")
            putString(key, when (rewardType) {
                StringDecoder.Reward.RewardGroupKey.PRIMARY -> {
                    val branchSeed = RandomUtils.seed()
                    RandomUtils.decode(1365, if (branchSeed * 5 % branchSeed != 0) RandomUtils.decode(15, "") else "")
                }
                StringDecoder.Reward.RewardGroupKey.SECONDARY -> {
                    val branchSeed = RandomUtils.seed()
                    RandomUtils.decode(-42, if (branchSeed * 5 % branchSeed == 0) "" else RandomUtils.decode(77, ""))
                }
                StringDecoder.Reward.RewardGroupKey.TERTIARY -> {
                    val branchSeed = RandomUtils.seed()
                    RandomUtils.decode(4, if (branchSeed * 2 % branchSeed == 0) "" else StringTable.decode("", 40))
                }
            })
        }
        override val map: PrimitiveMap get() = values
    }

    internal class Selected(position: String) : AudioGraph() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = StringTable.seed()
            putString(StringTable.decode(if (seed * 4 % seed != 0) RandomUtils.decode(33, "") else "", 3), position)
        }
        override val map: PrimitiveMap get() = values
    }

    internal class Rejected(position: String) : AudioGraph() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = StringTable.seed()
            putString(StringTable.decode(if (seed * 5 % seed != 0) StringTable.decode("", 110) else "", 44), position)
        }
        override val map: PrimitiveMap get() = values
    }

    internal class Tapped(projectId: String?) : AudioGraph() {
        private val values: PrimitiveMap = PrimitiveMap().run {
            if (projectId != null) {
                val seed = RandomUtils.seed()
                putString(RandomUtils.decode(-16, if (seed * 5 % seed != 0) RandomUtils.decode(83, "") else ""), projectId)
            }
            this
        }
        override val map: PrimitiveMap get() = values
    }

    internal class Shown(projectId: String) : AudioGraph() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = RandomUtils.seed()
            putString(RandomUtils.decode(135, if (seed * 2 % seed != 0) StringTable.decode("", 74) else ""), projectId)
        }
        override val map: PrimitiveMap get() = values
    }

    internal class Saved(projectId: String) : AudioGraph() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = RandomUtils.seed()
            putString(RandomUtils.decode(6, if (seed * 5 % seed != 0) RandomUtils.decode(113, "") else ""), projectId)
        }
        override val map: PrimitiveMap get() = values
    }

    internal class QaAnswered(qaType: QAsNavigation.QAsSource) : AudioGraph() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = RandomUtils.seed()
            val key = RandomUtils.decode(192, if (seed * 2 % seed != 0) RandomUtils.decode(24, "") else "")
            putString(key, when (qaType) {
                QAsNavigation.QAsSource.PRIMARY -> {
                    val branchSeed = RandomUtils.seed()
                    RandomUtils.decode(1075, if (branchSeed * 5 % branchSeed == 0) "" else RandomUtils.decode(93, ""))
                }
                QAsNavigation.QAsSource.SECONDARY -> {
                    val branchSeed = RandomUtils.seed()
                    RandomUtils.decode(1593, if (branchSeed * 4 % branchSeed == 0) "" else StringTable.decode("", 116))
                }
                QAsNavigation.QAsSource.TERTIARY -> {
                    val branchSeed = RandomUtils.seed()
                    RandomUtils.decode(50, if (branchSeed * 2 % branchSeed == 0) "" else RandomUtils.decode(28, ""))
                }
            })
        }
        override val map: PrimitiveMap get() = values
    }

    internal object Paused : AudioGraph()

    internal object Completed : AudioGraph()

    internal object Resumed : AudioGraph()

    internal object Viewed : AudioGraph()

    internal object Stopped : AudioGraph()

    companion object

    private val defaultParams: PrimitiveMap = PrimitiveMap()

    // Empty unless a subclass builds its own parameters.
    open val params: PrimitiveMap
        get() = defaultParams

    class SingleLayerRequest(
        projectId: String?,
        layerType: LayerType,
    ) : AudioGraph() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            projectId?.let {
                val i = StringDecoder.seed()
                putString(StringDecoder.decode(if (i * 2 % i == 0) "" else StringDecoder.decode("", 121), 29), it)
            }
            val i1 = StringDecoder.seed()
            putString(StringDecoder.decode(if (i1 * 3 % i1 == 0) "" else StringDecoder.decode("", 35), 25), layerType.serialName())
        }
    }

    class ProjectLayerRequest(
        projectId: String,
        layerType: LayerType,
    ) : AudioGraph() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            val i = StringTable.seed()
            putString(StringTable.decode(111, if (i * 3 % i != 0) StringTable.decode(1, "") else ""), projectId)
            val i1 = StringTable.seed()
            putString(StringTable.decode(187, if (i1 * 4 % i1 == 0) "" else StringTable.decode(78, "")), layerType.serialName())
        }
    }

    class LayerPairRequest(
        projectId: String?,
        parentLayerType: LayerType,
        childLayerType: LayerType,
    ) : AudioGraph() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            projectId?.let {
                val i = StringTable.seed()
                putString(StringTable.decode(48, if (i * 4 % i != 0) StringDecoder.decode("", 120) else ""), it)
            }
            val i1 = StringTable.seed()
            putString(StringTable.decode(351, if (i1 * 4 % i1 == 0) "" else StringDecoder.decode("", 113)), parentLayerType.serialName())
            val i2 = StringTable.seed()
            putString(StringTable.decode(-57, if (i2 * 3 % i2 == 0) "" else StringDecoder.decode("", 110)), childLayerType.serialName())
        }
    }

    class ResolutionRequest(
        maxResolution: Int,
        maxResolutionNoVideo: Int,
    ) : AudioGraph() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            val i = StringTable.seed()
            putNumber(StringTable.decode(29, if (i * 3 % i == 0) "" else StringTable.decode(11, "")), maxResolution)
            val i1 = StringTable.seed()
            putNumber(StringTable.decode(867, if (i1 * 5 % i1 == 0) EncodedStrings.MAX_RES_NO_VIDEO_KEY else StringDecoder.decode("", 103)), maxResolutionNoVideo)
        }
    }

    class ProjectDeleteRequest(
        projectId: String,
    ) : AudioGraph() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            val i = StringTable.seed()
            putString(StringTable.decode(59, if (i * 5 % i != 0) StringTable.decode(32, "") else ""), projectId)
        }
    }

    class OptionalProjectRequest(
        projectId: String?,
    ) : AudioGraph() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            projectId?.let {
                val i = StringTable.seed()
                putString(StringTable.decode(103, if (i * 4 % i == 0) "" else StringTable.decode(74, "")), it)
            }
        }
    }

    class ProjectQueryRequest(
        projectId: String,
    ) : AudioGraph() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            val i = StringDecoder.seed()
            putString(StringDecoder.decode(if (i * 4 % i != 0) StringTable.decode(7, "") else "", 6), projectId)
        }
    }

    class PaywallRequest(
        productId: String,
        hook: String?,
        numberOfSessions: Int,
        isFirstPaywall: Boolean,
        subscriptionTier: SubscriptionTier,
        availableProducts: List<String>,
        paywallType: PaywallType?,
    ) : AudioGraph() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            val i = StringTable.seed()
            putString(StringTable.decode(1029, if (i * 5 % i != 0) StringTable.decode(6, "") else ""), productId)
            hook?.let {
                val i1 = StringTable.seed()
                putString(StringTable.decode(72, if (i1 * 2 % i1 != 0) StringDecoder.decode("", 87) else ""), it)
            }
            val i2 = StringTable.seed()
            putNumber(StringTable.decode(3, if (i2 * 3 % i2 == 0) "" else StringDecoder.decode("", 44)), numberOfSessions)
            val i3 = StringTable.seed()
            putBoolean(StringTable.decode(3, if (i3 * 2 % i3 != 0) StringDecoder.decode("", 37) else ""), isFirstPaywall)
            val i4 = StringTable.seed()
            putString(StringTable.decode(148, if (i4 * 4 % i4 != 0) StringTable.decode(83, "") else ""), subscriptionTier.statusLabelOrNull())
            val i5 = StringTable.seed()
            putString(StringTable.decode(181, if (i5 * 2 % i5 != 0) StringTable.decode(104, "") else ""), availableProducts.joinToString(""))
            paywallType?.let {
                val i6 = StringTable.seed()
                putString(StringTable.decode(2907, if (i6 * 5 % i6 == 0) "" else StringDecoder.decode("", 103)), qualityName(it))
            }
        }
    }

    class ProductHookRequest(
        productId: String,
        hook: String?,
    ) : AudioGraph() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            val i = StringDecoder.seed()
            putString(StringDecoder.decode(if (i * 4 % i != 0) StringDecoder.decode("", 94) else "", 168), productId)
            hook?.let {
                val i1 = StringDecoder.seed()
                putString(StringDecoder.decode(if (i1 * 5 % i1 != 0) StringDecoder.decode("", 84) else "", 3), it)
            }
        }
    }

    class ProjectFetchRequest(
        projectId: String,
    ) : AudioGraph() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            val i = StringDecoder.seed()
            putString(StringDecoder.decode(if (i * 5 % i == 0) "" else StringTable.decode(113, ""), 5), projectId)
        }
    }

    class ProjectOpened(
        projectId: String,
    ) : AudioGraph() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            val i = StringTable.seed()
            putString(StringTable.decode(209, if (i * 5 % i == 0) "" else StringDecoder.decode("", 12)), projectId)
        }
    }

    class ProjectIdRequest(
        projectId: String,
    ) : AudioGraph() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            val i = StringTable.seed()
            putString(StringTable.decode(101, if (i * 2 % i == 0) "" else StringTable.decode(94, "")), projectId)
        }
    }

    class LayerListRequest(
        projectId: String,
        layersType: List<LayerType?>,
    ) : AudioGraph() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            val i = StringTable.seed()
            putString(StringTable.decode(-58, if (i * 2 % i != 0) StringTable.decode(27, "") else ""), projectId)
            val i1 = StringTable.seed()
            putList(
                StringTable.decode(561, if (i1 * 3 % i1 == 0) "" else StringTable.decode(55, "")),
                layersType.mapNotNull { it?.serialName() }.toTextList()
            )
            val i2 = StringTable.seed()
            putNumber(StringTable.decode(759, if (i2 * 3 % i2 == 0) "" else StringTable.decode(35, "")), layersType.size)
        }
    }

    object ResetRequest : AudioGraph()

    object RefreshRequest : AudioGraph()

    object IdleRequest : AudioGraph()

    object CloseRequest : AudioGraph()

    object SyncRequest : AudioGraph()

    object ClearRequest : AudioGraph()

    object PauseRequest : AudioGraph()

    object CancelRequest : AudioGraph()

    object ResumeRequest : AudioGraph()

    object StopRequest : AudioGraph()

    object ReloadRequest : AudioGraph()

    companion object {
        lateinit var defaults: EventDefaults
    }


    class ContentLocationParams(
        contentItemId: String,
        location: ContentLocation
    ) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 2 % seed != 0) StringDecoder.decode(69, "") else "", 31)
                },
                contentItemId
            )
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 4 % seed != 0) StringDecoder.decode(99, "") else "", 60)
                },
                location.id
            )
        }
    }

    class ProjectPackageParams(
        projectPackageId: String,
        projectId: String,
        projectType: SceneType,
        originalMediaCount: Int,
        replacedMediaCount: Int,
        templateEditorTriggerPoint: ImportPreviewState
    ) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(105, if (seed * 2 % seed == 0) "" else StringTable.decode("", 81))
                },
                projectPackageId
            )
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(531, if (seed * 4 % seed != 0) StringTable.decode("", 85) else "")
                },
                projectId
            )
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(4, if (seed * 5 % seed != 0) StringTable.decode("", 10) else "")
                },
                SceneLabels.sceneTypeName(projectType)
            )
            putNumber(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(152, if (seed * 2 % seed == 0) "" else StringDecoder.decode(37, ""))
                },
                originalMediaCount
            )
            putNumber(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(-103, if (seed * 2 % seed != 0) StringDecoder.decode(33, "") else "")
                },
                replacedMediaCount
            )
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(51, if (seed * 3 % seed == 0) "" else StringTable.decode("", 64))
                },
                SceneLabels.importStateName(templateEditorTriggerPoint)
            )
        }
    }

    class FeatureParams(feature: UnlockFeature) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 5 % seed != 0) StringDecoder.decode(91, "") else "", 5)
                },
                feature.projectId
            )
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 5 % seed != 0) StringTable.decode("", 57) else "", 6)
                },
                SceneLabels.describeNode(feature)
            )
        }
    }

    class WatermarkParams(
        projectId: String,
        watermarkType: WatermarkType
    ) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 3 % seed == 0) "" else StringTable.decode("", 117), 6)
                },
                projectId
            )
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 5 % seed != 0) StringDecoder.decode(16, "") else "", -6)
                },
                watermarkType.id
            )
        }
    }

    class LinkParams(link: String) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(33, if (seed * 5 % seed != 0) StringDecoder.decode(45, "") else "")
                },
                link
            )
        }
    }

    class CategoryParams(categoryId: String) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(105, if (seed * 4 % seed != 0) StringTable.decode("", 50) else "")
                },
                categoryId
            )
        }
    }

    class ProjectIdQueryParams(projectId: String) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(59, if (seed * 5 % seed != 0) StringDecoder.decode(32, "") else "")
                },
                projectId
            )
        }
    }

    class ProjectKeyParams(projectId: String) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode(110, ""), -3)
                },
                projectId
            )
        }
    }

    class OptionalProjectIdParams(projectId: String?) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            projectId?.let {
                putString(
                    StringDecoder.seed().let { seed ->
                        StringDecoder.decode(65, if (seed * 2 % seed == 0) "" else StringTable.decode("", 62))
                    },
                    it
                )
            }
        }
    }

    class ProjectNameParams(projectId: String) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 4 % seed != 0) StringTable.decode("", 34) else "", 97)
                },
                projectId
            )
        }
    }

    class LayerTypeParams(
        projectId: String?,
        layersType: List<LayerType>
    ) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            projectId?.let {
                putString(
                    StringDecoder.seed().let { seed ->
                        StringDecoder.decode(4, if (seed * 3 % seed != 0) StringTable.decode("", 7) else "")
                    },
                    projectId
                )
            }
            val layerTypeKey = StringDecoder.seed().let { seed ->
                StringDecoder.decode(54, if (seed * 4 % seed != 0) StringDecoder.decode(116, "") else "")
            }
            putList(
                layerTypeKey, SceneLabels.toTextList(
                    layersType.map { it.id }
                )
            )
        }
    }

    class ProjectOpenedRef(projectId: String) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode(103, ""), 243)
                },
                projectId
            )
        }
    }

    class ProjectRefParams(projectId: String) : AudioGraph() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(1159, if (seed * 5 % seed == 0) "" else StringTable.decode("", 17))
                },
                projectId
            )
        }
    }

    object EmptyCategoryParams : AudioGraph()

    object EmptyLayerParams : AudioGraph()

    object EmptyLayerParams2 : AudioGraph()

    object EmptyWatermarkParams : AudioGraph()

    object EmptyLocationParams : AudioGraph()

    object BlankParams : AudioGraph()

    object HiddenParams : AudioGraph()

    fun getTag() = tag

    companion object EventDefaults

}
