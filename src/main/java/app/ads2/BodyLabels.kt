package app.ads2

import experience.LabelValue
import util.RandomUtils

sealed class BodyLabels : LabelValue {
    object Body : BodyLabels() {
        override val value = RandomUtils.decode(30, "")
    }
}
