/*
 * Render target state: idle, or ready with a surface and its resolution.
 */
package audio.render

import android.view.Surface
import geometry.Resolution

internal sealed class RenderState private constructor() {
    object Idle : RenderState()
    data class Ready(val size: Resolution, val surface: Surface) : RenderState()
}
