package com.prinovo.app.motion.activities.main

import com.prinovo.app.motion.scene.visualeffect.getEffectSig
import util.StringDecoder

/**
 * Builds a message with the current effect signature.
 */
internal object EffectSignatureBuilder : () -> String {

    override fun invoke(): String {
        return StringBuilder("")
            .append(StringDecoder.decode(4, ""))
            .append(getEffectSig())
            .toString()

    }
}
