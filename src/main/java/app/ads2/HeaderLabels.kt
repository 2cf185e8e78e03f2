package app.ads2

import experience.LabelValue
import util.RandomUtils

sealed class HeaderLabels : LabelValue {
    object Title : HeaderLabels() {
        override val value = RandomUtils.decode(85, "")

    }
}
