package app.ads

import formats.optionName
import app.rewards.AdFormat
import app.serialization2.PrimitiveMap
import text.StringTable
import util.StringDecoder

// Each event type builds its own payload map; payload keys are decoded at construction time.
sealed class AdEvent {

    val tag: String = userActionKey(this)

    open val params: PrimitiveMap = PrimitiveMap()

    class FullAdLoad(
        type: AdFormat,
        location: String,
        responseId: String,
        unitId: String,
        mediator: String,
        network: String,
        rewardContent: String
    ) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            var seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 35), 6), type.optionName)
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 2 % seed != 0) StringTable.decode(93, "") else "", 9), location)
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 5 % seed != 0) StringDecoder.decode("", 10) else "", 2257), responseId)
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 2 % seed == 0) "" else StringTable.decode(125, ""), 2655), unitId)
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 5 % seed == 0) "" else StringTable.decode(98, ""), 82), mediator)
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 70), 1591), network)
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 89), 17), rewardContent)
        }
    }

    class AdLoad(
        type: AdFormat,
        location: String,
        responseId: String,
        unitId: String,
        mediator: String,
        network: String
    ) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            var seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 5 % seed != 0) StringDecoder.decode("", 97) else "", 66), type.optionName)
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 2 % seed != 0) StringTable.decode(94, "") else "", -54), location)
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 68), 100), responseId)
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 10), 76), unitId)
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 4 % seed != 0) StringTable.decode(10, "") else "", 945), mediator)
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 5 % seed == 0) "" else StringTable.decode(126, ""), 319), network)
        }
    }

    class AdError(
        type: AdFormat,
        location: String,
        unitId: String?,
        error: String?
    ) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            var seed = StringTable.seed()
            putString(StringTable.decode(25, if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 58)), type.optionName)
            seed = StringTable.seed()
            putString(StringTable.decode(175, if (seed * 4 % seed == 0) "" else StringTable.decode(24, "")), location)
            if (unitId != null) {
                seed = StringTable.seed()
                putString(StringTable.decode(46, if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 6)), unitId)
            }
            if (error != null) {
                seed = StringTable.seed()
                putString(StringTable.decode(185, if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 104)), error)
            }
        }
    }

    class AdStart(type: AdFormat) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            val seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 5 % seed != 0) StringDecoder.decode("", 14) else "", 149), type.optionName)
        }
    }

    class AdImpression(type: AdFormat, location: String) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            var seed = StringTable.seed()
            putString(StringTable.decode(-34, if (seed * 4 % seed != 0) StringDecoder.decode("", 50) else ""), type.optionName)
            seed = StringTable.seed()
            putString(StringTable.decode(54, if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 82)), location)
        }
    }

    object VideoStart : AdEvent()

    object VideoEnd : AdEvent()

    class ProjectOpened(projectId: String) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            val seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 2 % seed != 0) StringTable.decode(116, "") else "", 34), projectId)
        }
    }

    class ProjectKeyed(projectId: String) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            val seed = StringTable.seed()
            putString(StringTable.decode(59, if (seed * 5 % seed != 0) StringTable.decode(32, "") else ""), projectId)
        }
    }

    object Open : AdEvent()

    object Pause : AdEvent()

    object Resume : AdEvent()

    class OverrideSet(isProjectOverridden: Boolean) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            val seed = StringDecoder.seed()
            putBoolean(StringDecoder.decode(if (seed * 5 % seed != 0) StringDecoder.decode("", 111) else "", 6), isProjectOverridden)
        }
    }

    class LinkClick(link: String, source: String?) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            var seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 122), 69), link)
            if (source != null) {
                seed = StringDecoder.seed()
                putString(StringDecoder.decode(if (seed * 2 % seed == 0) "" else StringTable.decode(8, ""), 99), source)
            }
        }
    }

    class LinkOpen(link: String, source: String?) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            var seed = StringTable.seed()
            putString(StringTable.decode(5, if (seed * 4 % seed == 0) "" else StringTable.decode(97, "")), link)
            if (source != null) {
                seed = StringTable.seed()
                putString(StringTable.decode(1887, if (seed * 4 % seed != 0) StringTable.decode(104, "") else ""), source)
            }
        }
    }

    class OverrideChange(isProjectOverridden: Boolean) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            val seed = StringDecoder.seed()
            putBoolean(StringDecoder.decode(if (seed * 2 % seed != 0) StringTable.decode(6, "") else "", 357), isProjectOverridden)
        }
    }

    object Blank : AdEvent()
    object Cancelled : AdEvent()

    class OptionalProject(projectId: String?) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            if (projectId != null) {
                val seed = StringTable.seed()
                putString(StringTable.decode(65, if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 62)), projectId)
            }
        }
    }

    class OptionalProjectIdParams(projectId: String?) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            if (projectId != null) {
                val seed = StringDecoder.seed()
                putString(StringDecoder.decode(if (seed * 4 % seed != 0) StringTable.decode(55, "") else "", 132), projectId)
            }
        }
    }

    class AppSetupFailed(appSetupError: String?) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().apply {
            val seed = StringTable.seed()
            putString(StringTable.decode(134, if (seed * 5 % seed != 0) StringTable.decode(112, "") else ""), appSetupError ?: "")
        }
    }
}
