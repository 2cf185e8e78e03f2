package app.ads

import resources.strings.EncodedStrings
import app.bundle.DialogSource
import app.qa.QAsNavigation
import app.serialization2.PrimitiveMap
import text.StringTable
import util.StringDecoder
import util.RandomUtils

// Event keys are stored encoded and decoded at runtime through the seed-guarded lookups below.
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
}
