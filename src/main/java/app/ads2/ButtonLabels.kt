package app.ads2

import experience.LabelValue
import util.StringDecoder
import util.RandomUtils

sealed class ButtonLabels : LabelValue {
    object Primary : ButtonLabels() {
        override val value = RandomUtils.decode(4, "")
    }


    object Secondary : ButtonLabels() {
        override val value = StringDecoder.decode("", 123)
    }


    object Tertiary : ButtonLabels() {
        override val value = RandomUtils.decode(1071, "")
    }

}
