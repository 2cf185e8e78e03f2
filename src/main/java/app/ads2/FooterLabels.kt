package app.ads2

import experience.LabelValue
import util.StringDecoder

sealed class FooterLabels : LabelValue {
    object Footer : FooterLabels() {
        override val value = StringDecoder.decode("", 84)
    }

    object Caption : FooterLabels() {
        override val value = StringDecoder.decode("", 8)
    }

}
