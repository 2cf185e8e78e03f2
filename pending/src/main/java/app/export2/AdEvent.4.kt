package app.export2

import text.StringTable
import util.StringDecoder

sealed class AdEvent {

    object Empty2 : AdEvent()

    object Idle5 : AdEvent()

    class AdRequest(val type: Ads.AdFormat,
                    val location: String,
                    val responseId: String? = null,
                    val unitId: String,
                    val mediator: String,
                    val network: String? = null,
                    val rewardContent: String? = null) : AdEvent() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdRequest) return false

            if (type != other.type) return false
            if (location != other.location) return false

            if (responseId != other.responseId) return false
            if (unitId != other.unitId) return false
            if (mediator != other.mediator) return false

            if (network != other.network) return false
            if (rewardContent != other.rewardContent) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + location.hashCode()
            result = 31 * result + responseId.hashCode()

            result = 31 * result + unitId.hashCode()
            result = 31 * result + mediator.hashCode()
            result = 31 * result + network.hashCode()
            result = 31 * result + rewardContent.hashCode()

            return result
        }

        override fun toString(): String {
            return buildString {
                // The field labels are stored encoded and decoded at runtime.
                var key = StringDecoder.key()
                append(StringDecoder.decode(138, if (key * 3 % key == 0) "" else StringTable.decode("", 8)))
                append(type)

                key = StringDecoder.key()
                append(StringDecoder.decode(3, if (key * 5 % key == 0) "" else StringTable.decode("", 82)))
                append(location)

                key = StringDecoder.key()
                append(StringDecoder.decode(-1, if (key * 3 % key == 0) "" else StringTable.decode("", 83)))
                append(responseId)

                key = StringDecoder.key()
                append(StringDecoder.decode(-70, if (key * 5 % key == 0) "" else StringTable.decode("", 39)))
                append(unitId)

                key = StringDecoder.key()
                append(StringDecoder.decode(178, if (key * 2 % key == 0) "" else StringDecoder.decode(104, "")))
                append(mediator)

                key = StringDecoder.key()
                append(StringDecoder.decode(245, if (key * 2 % key == 0) "" else StringDecoder.decode(18, "")))
                append(network)

                key = StringDecoder.key()
                append(StringDecoder.decode(2331, if (key * 4 % key == 0) "" else StringDecoder.decode(13, "")))
                append(rewardContent)

                append(')')
            }
        }
    }

}
