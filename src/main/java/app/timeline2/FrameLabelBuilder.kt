/*
 * Builds, each time it is invoked, a label from two unmasked text pieces, the frame number and the
 * listener's current selected keyframe time.
 */
package app.timeline2

import textmask.StringUnmasker

internal class FrameLabelBuilder(
    private val frame: Int,
    private val keyframeDragListener: KeyframeDragListener
) : Function0<String> {

    override fun invoke(): String {
        val sb = StringBuilder()
        sb.append(StringUnmasker.unmask(-1, "\u0012owg#OC<'"))
        sb.append(frame)
        sb.append(StringUnmasker.unmask(-119, ")'5,"))
        return sb.append(keyframeDragListener.selectedKeyframeTime).toString()
    }
}
