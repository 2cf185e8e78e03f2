/*
 * Builds a description string from the stream's cache size, the effect reference id and the
 * texture id of the frame in frameRef. The frame is read from the ref each time invoke runs.
 */
package app.path

import com.prinovo.app.motion.scene.visualeffect.VisualEffectRef
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import texture.cache.CachedFrame
import util.RandomUtils

internal class EffectRefDescription(
    private val stream: AudioStreamProperties,
    private val effectRef: VisualEffectRef,
    private val frameRef: Ref.ObjectRef<CachedFrame>
) : Function0<String> {
    override fun invoke(): String {
        return (RandomUtils.xorChars(4, "") + stream.cache.size + RandomUtils.xorChars(
            13,
            ""
        ) + effectRef.id + RandomUtils.xorChars(54, "") + frameRef.element.textureId)
    }
}
