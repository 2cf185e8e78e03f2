package app.editor.params

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.main.AspectRatioOption
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.persist.colorOf
import com.prinovo.app.motion.scene.PrecomposeType
import com.prinovo.app.motion.scene.ReTimingMethod
import com.prinovo.app.motion.scene.STANDARD_FRAME_RATES
import com.prinovo.app.motion.scene.toInt
import com.prinovo.widget.ActionPopup
import sceneaccess.findSceneHolder
import codec.StringCodec
import codec.TextCodec
import app.editor.params.PanelBinding

class ProjectSettings() : InjectableFragmentBase() {
    private var _binding: PanelBinding? = null
    private val binding: PanelBinding
        get() = _binding!!

    private var nestedScene = false
    private var animating = false
    private lateinit var retimingSummaries: Map<ReTimingMethod, String>
    private lateinit var presetValues: List<Int>
    private lateinit var aspectEntries: List<Pair<PersistSettings.ColorKeyHolder, Int>>
    lateinit var licenseManager: LicenseManager
    private lateinit var precomposeLabels: Map<PrecomposeType, String>
    private lateinit var retimingLabels : Map<ReTimingMethod, String>

    private var aspectRatio = 1f
    private var zoom = 1f
    private var sizeText = ""


    private val updateTask = Runnable {
        refreshSceneInfo()
    }

    private fun animateVerticalBounds(view: View) {
        if (!animating) {
            val p1: Int
            val p2: Int

            p1 = view.bottom
            p2 = view.top
            ValueAnimator.ofInt(p1, p2).apply {
                addUpdateListener { anim ->
                    val animValue = anim.animatedValue

                    val lp = view.layoutParams
                    lp.height = animValue as Int
                    view.layoutParams = lp
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        animating = false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        animating = false
                    }

                    override fun onAnimationStart(animation: Animator) {

                    }

                })
                duration = 200
                start()
            }
        }
    }

    private fun showBackgroundColorPopup(view: View) {
        val scene = findSceneHolder()?.scene ?: return
        val context = view.context
        val popup = ActionPopup(context, licenseManager, false)
        popup.setWidth(view.width)
        for ((key, labelRes) in aspectEntries) {
            popup.addColorItem(
                labelRes,
                checked = scene.background.toInt() == colorOf(key).toInt(),
                color = colorOf(key)
            ) {
                findSceneHolder()?.scene = scene.copy(background = colorOf(key))
            }
        }
        popup.show(view)
    }

    private fun onDismissClick(view: View) {
        val panel = binding.panel
        closePanel(panel)
    }

    private fun showPrecomposePopup(view: View) {
        val context = context ?: return
        val rootScene = findSceneHolder()?.rootScene ?: return
        val popup = ActionPopup(context, licenseManager, false)
        popup.setWidth(view.width)
        for (entry in precomposeLabels.entries) {
            popup.addItem(entry.value.toString(), checked = entry.key == rootScene.precompose) {
                findSceneHolder()?.rootScene = rootScene.copy(precompose = entry.key)
            }
        }
        popup.show(view)
    }

    private fun onAspectOptionClick(option: AspectRatioOption, options: List<AspectRatioOption>, view: View) {
        val oldAspect = sizeText
        sizeText = "${option.aspectWidth}" + "" + option.aspectHeight
        for (other in options) {
            other.button.isActivated = false
        }
        option.button.isActivated = true
        restoreSceneSize(oldAspect)
        refreshSceneInfo()
    }

    private fun showRetimingPopup(view: View) {
        val context = context ?: return
        val rootScene = findSceneHolder()?.rootScene ?: return
        val popup = ActionPopup(context, licenseManager, false)
        popup.setWidth(view.width)
        for (entry in retimingLabels.entries) {
            popup.addItem(entry.value.toString(), checked = entry.key == rootScene.reTimingMethod) {
                findSceneHolder()?.rootScene = rootScene.copy(reTimingMethod = entry.key)
            }
        }
        popup.show(view)
    }

    private fun showFrameRatePopup(view: View) {
        val context = context ?: return
        val rootScene = findSceneHolder()?.rootScene ?: return
        val minDimension = minOf(rootScene.width, rootScene.height)
        val popup = ActionPopup(context, licenseManager, false)
        popup.setWidth(view.width)
        for (frameRate in STANDARD_FRAME_RATES) {
            // High frame rates are not offered once the scene reaches the video resolution limit
            if (frameRate >= 35 && minDimension >= PersistSettings.maxResWithVideo) {
                continue
            }
            val seed = TextCodec.seed()
            popup.addItem(
                "$frameRate" + TextCodec.decode(2565, if (seed * 2 % seed != 0) StringCodec.decode("", 27) else ""),
                checked = frameRate * 100 == rootScene.framesPerHundredSeconds
            ) {
                findSceneHolder()?.rootScene = rootScene.copy(framesPerHundredSeconds = frameRate * 100)
            }
        }
        popup.show(view)
    }

    companion object {
        fun newInstance(isNestedScene: Boolean = false): ProjectSettings {
            val fragment = ProjectSettings()
            val args = Bundle()
            val seed = StringCodec.seed()
            args.putBoolean(StringCodec.decode(if (seed * 5 % seed == 0) "" else TextCodec.decode(10, ""), 1739), isNestedScene)

            fragment.arguments = args
            return fragment
        }
    }


}
