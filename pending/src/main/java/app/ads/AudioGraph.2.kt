package app.ads

import resources.strings.EncodedStrings
import app.bundle.LayerType
import app.bundle.qualityName
import app.bundle.statusLabelOrNull
import app.bundle.toTextList
import app.serialization2.PrimitiveMap
import app.billing.SubscriptionTier
import app.ads2.PaywallType
import text.StringTable
import util.StringDecoder

// Events that each carry their parameters in a PrimitiveMap; parameter keys are decoded at runtime.
sealed class AudioGraph {
    private val tag: String = userActionKey()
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
}
