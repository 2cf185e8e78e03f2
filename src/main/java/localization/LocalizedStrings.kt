package localization

import util.StringDecoder

class LocalizedStrings(
    val strings: Map<String, String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LocalizedStrings) {
            return false
        }

        if (strings != other.strings) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return strings.hashCode()
    }

    override fun toString(): String {
        return "${StringDecoder.decode("", -59)}$strings)"
    }

    companion object {
        private val EMPTY: LocalizedStrings = LocalizedStrings(emptyMap())

        fun getEmpty(): LocalizedStrings {
            return EMPTY
        }
    }
}
