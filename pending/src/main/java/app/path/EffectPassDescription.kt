/*
 * Builds a one-line description of a single effect render pass. It joins decoded text pieces with
 * the effect id, the pass index and the pass target, then adds the cached frame's size as "WxH".
 * If there is no frame, the text "null" is added in place of the size.
 */
package app.path

import com.prinovo.app.motion.scene.visualeffect.EffectRenderPass
import com.prinovo.app.motion.scene.visualeffect.VisualEffect
import kotlin.jvm.functions.Function0
import util.StringDecoder
import texture.cache.CachedFrame

internal class EffectPassDescription(
    private val visualEffect: VisualEffect,
    private val passIndex: Int,
    private val renderPass: EffectRenderPass,
    private val cachedFrame: CachedFrame?
) : Function0<String> {
    override fun invoke(): String {
        return (StringDecoder.decode(
            "", 5
        ) + visualEffect.id + StringDecoder.decode(
            "", 4
        ) + passIndex + StringDecoder.decode(
            "", 103
        ) + renderPass.target + StringDecoder.decode(
            "", 136
        ) + if (cachedFrame != null) {
            val sb = StringBuilder()
            // A 1920 by 1080 frame yields "1920x1080".
            sb.append(cachedFrame.width).append('x')
                .append(cachedFrame.height).toString()
        } else {
            // String concatenation turns this null into the literal text "null".
            null
        })
    }
}
