package app.motion.playback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.SurfaceBinding

/**
 * [PlayerBaseView] that inflates a [SurfaceBinding] and attaches its
 * surface holder to a [ScenePlayerControl].
 */
public class PlayerView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PlayerBaseView(context, attrs, defStyleAttr) {

    private val binding: SurfaceBinding =
        SurfaceBinding.inflate(LayoutInflater.from(context), this, true)

    private var player: ScenePlayerControl? = null

    /**
     * Binds [player] to this view's surface. May be called once; a second
     * call throws [IllegalStateException].
     */
    public fun setPlayer(player: ScenePlayerControl) {
        check(this.player == null) { util.StringDecoder.h("", 231) }
        this.player?.setSurfaceHolder(null)
        player.setSurfaceHolder(binding.surfaceView.holder)
        this.player = player
    }
}
