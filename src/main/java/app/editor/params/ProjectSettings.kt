/*
 * Shows and edits one scene's settings in a fragment panel: size, frame rate, retiming, precompose
 * style and background color. A boolean argument read in onCreate chooses between two layouts. The
 * root-scene layout has aspect buttons, size presets and linked width and height fields; the
 * nested-scene layout has the scene's own width and height fields. Every edit replaces the
 * holder's rootScene or scene with a modified copy, and refreshSceneInfo then writes the values
 * back into the views. The label maps must be built in onCreate before onViewCreated wires
 * listeners, and binding is valid only from onCreateView until onDestroyView.
 */
package app.editor.params

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.main.ImageButtonDelegates as AspectRatioOption
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.persist.colorOf
import com.prinovo.app.motion.scene.PrecomposeType
import com.prinovo.app.motion.scene.ReTimingMethod
import com.prinovo.app.motion.scene.STANDARD_FRAME_RATES
import com.prinovo.app.motion.scene.toInt
import com.prinovo.widget.ActionPopup
import app.motion.time.getFragmentSceneHolder as findSceneHolder
import codec.StringCodec
import codec.TextCodec
import app.ui.binding.PropertiesPanelBinding as PanelBinding
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import app.motion.time.sceneHolder as fragmentSceneHolder
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo1080SecondTaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo1080TaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo1440SecondTaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo1440TaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo180TaskArrayOutOfBoundsException
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo2160SecondTaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo2160TaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo270TaskArrayOutOfBoundsException
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo360TaskArrayOutOfBoundsException
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo540TaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo720TaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.SetRootFrameRateTaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.SetRootPrecomposeTypeTaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.SetRootRetimingMethodTaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.SetSolidColorSceneTaskParseException
import com.prinovo.app.motion.persist.toSolidColor
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.persist.PersistSettings.ColorKeyHolder
import com.prinovo.app.motion.persist.labelResId
import com.prinovo.app.motion.scene.makeSwatch
import app.motion.time.SceneHelpers
import util.StringDecoder.Codec
import app.editor.params.Table
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.fragments.`Hilt_ProjectSettingsFragment$Exception` as Exception
import android.text.Editable
import android.text.TextWatcher
import app.projectupload.AspectRatioDrawable
import app.ui.binding.PropertiesPanelBinding
import com.prinovo.app.motion.activities.main.ImageButtonDelegates
import com.prinovo.app.motion.scene.SceneType
import kotlin.math.min
import kotlin.math.roundToInt
import util.StringDecoder
import app.motion.time.getFragmentSceneHolder
import javax.inject.Inject
import app.device.DeviceCaps
import com.prinovo.app.motion.scene.formatTimeMillis
import com.prinovo.app.motion.activities.EditActivity
import androidx.appcompat.app.AlertDialog
import android.view.inputmethod.InputMethodManager

/**
 * A fragment with a no-argument constructor; newInstance is the way to create it with the
 * nested-scene flag in its arguments, because onCreate reads that flag from there.
 */
class ProjectSettings() : InjectableFragmentBase() {
    /**
     * A () -> Unit so it can be passed directly as a popup item action; invoking it makes the root
     * scene's shorter side 1080 through onPresetSelected, and each catch swallows only the one
     * named exception type.
     */
    class ResizeTo1080Task(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo1080TaskNullPointerException) {
            }
        }
        /**
         * Split from invoke so the resize can also be run directly; both paths end in
         * applyResolution(1080).
         */
        fun execute() {
            try {
                settings.onPresetSelected(1080)
            } catch (e: ResizeTo1080TaskNullPointerException) {
            }
        }
    }

    class ResizeTo720Task(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo720TaskNullPointerException) {
            }
        }
        fun execute() {
            try {
                settings.onPresetSelected(720)
            } catch (e: ResizeTo720TaskNullPointerException) {
            }
        }
    }

    /**
     * Replaces the current scene (holder.scene, not rootScene) with a copy whose background is the
     * color of colorKey; toSolidColor()!! throws if the key yields no color.
     */
    class SetSolidColorSceneTask(private val settings: ProjectSettings, private val scene: Scene, private val colorKey: PersistSettings.ColorKeyHolder) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: SetSolidColorSceneTaskParseException) {
            }
        }
        fun execute() {
            // When the fragment has no scene holder the copy is skipped, but refresh still runs
            // and repaints from whatever scene is present.
            val holder = settings.fragmentSceneHolder
            if (holder != null) {
                holder.scene = scene.copy(background = colorKey.toSolidColor()!!)
            }
            settings.refresh()
        }
    }

    /**
     * The scene is captured when the task is built, so running it later writes that snapshot back
     * with only precompStyle changed, overwriting any other root-scene edits made in between.
     */
    class SetRootPrecomposeTypeTask(private val settings: ProjectSettings, private val scene: Scene, private val entry: Map.Entry<PrecomposeType, String>) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: SetRootPrecomposeTypeTaskNullPointerException) {
            }
        }
        /**
         * Writes the copy to rootScene, then refreshes so the precompose label shows the new
         * entry's text.
         */
        fun execute() {
            val holder = settings.fragmentSceneHolder
            if (holder != null) {
                holder.rootScene = scene.copy(precompStyle = entry.key)
            }
            settings.refresh()
        }
    }

    /**
     * Chosen by showPresetMenu when PersistSettings.maxLayers1440 is above zero; resizes so the
     * shorter side is 1440.
     */
    class ResizeTo1440Task(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo1440TaskNullPointerException) {
            }
        }
        fun execute() {
            try {
                settings.onPresetSelected(1440)
            } catch (e: ResizeTo1440TaskNullPointerException) {
            }
        }
    }

    /**
     * Resizes the root scene so its shorter side is 270; this preset is always listed by
     * showPresetMenu.
     */
    class ResizeTo270Task(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo270TaskArrayOutOfBoundsException) {
            }
        }
        fun execute() {
            try {
                settings.onPresetSelected(270)
            } catch (e: ResizeTo270TaskArrayOutOfBoundsException) {
            }
        }
    }

    /**
     * Resizes the root scene so its shorter side is 540; this preset is always listed by
     * showPresetMenu.
     */
    class ResizeTo540Task(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo540TaskNullPointerException) {
            }
        }
        fun execute() {
            try {
                settings.onPresetSelected(540)
            } catch (e: ResizeTo540TaskNullPointerException) {
            }
        }
    }

    /**
     * Resizes the root scene so its shorter side is 180; this preset is always listed by
     * showPresetMenu.
     */
    class ResizeTo180Task(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo180TaskArrayOutOfBoundsException) {
            }
        }
        fun execute() {
            try {
                settings.onPresetSelected(180)
            } catch (e: ResizeTo180TaskArrayOutOfBoundsException) {
            }
        }
    }

    /**
     * Same resize as ResizeTo1440Task; showPresetMenu uses this one when
     * PersistSettings.maxLayers1440 is exactly zero.
     */
    class ResizeTo1440SecondTask(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo1440SecondTaskNullPointerException) {
            }
        }
        fun execute() {
            try {
                settings.onPresetSelected(1440)
            } catch (e: ResizeTo1440SecondTaskNullPointerException) {
            }
        }
    }

    /**
     * Used by showPresetMenu when PersistSettings.maxLayers2160 is exactly zero; its sibling
     * ResizeTo2160SecondTask covers values above zero.
     */
    class ResizeTo2160Task(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo2160TaskNullPointerException) {
            }
        }
        fun execute() {
            try {
                settings.onPresetSelected(2160)
            } catch (e: ResizeTo2160TaskNullPointerException) {
            }
        }
    }

    /**
     * Like SetRootPrecomposeTypeTask, it writes back the scene captured at construction with only
     * the retiming method replaced.
     */
    class SetRootRetimingMethodTask(private val settings: ProjectSettings, private val scene: Scene, private val entry: Map.Entry<ReTimingMethod, String>) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: SetRootRetimingMethodTaskNullPointerException) {
            }
        }
        fun execute() {
            settings.fragmentSceneHolder?.rootScene = scene.copy(reTimingMethod = entry.key)
            settings.refresh()
        }
    }

    /**
     * Stores the rate in hundredths of a frame per second, so a value of 30 becomes
     * framesPerHundredSeconds = 3000.
     */
    class SetRootFrameRateTask(private val settings: ProjectSettings, private val scene: Scene, private val value: Int) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: SetRootFrameRateTaskNullPointerException) {
            }
        }
        fun execute() {
            settings.fragmentSceneHolder?.rootScene = scene.copy(framesPerHundredSeconds = value * 100)
            settings.refresh()
        }
    }

    /**
     * Resizes the root scene so its shorter side is 360; this preset is always listed by
     * showPresetMenu.
     */
    class ResizeTo360Task(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo360TaskArrayOutOfBoundsException) {
            }
        }
        fun execute() {
            try {
                settings.onPresetSelected(360)
            } catch (e: ResizeTo360TaskArrayOutOfBoundsException) {
            }
        }
    }

    /**
     * Used by showPresetMenu when PersistSettings.maxLayers2160 is above zero; the resize is the
     * same as ResizeTo2160Task's.
     */
    class ResizeTo2160SecondTask(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo2160SecondTaskNullPointerException) {
            }
        }
        fun execute() {
            try {
                settings.onPresetSelected(2160)
            } catch (e: ResizeTo2160SecondTaskNullPointerException) {
            }
        }
    }

    /**
     * Registered on the panel container in onViewCreated. It waits for the first layout pass that
     * gives the view a nonzero size, then requests one more layout.
     */
    class ConstraintLayoutReadyListener(private val view: View, private val settings: ProjectSettings) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                // The listener removes itself before acting, so the extra layout request happens
                // only once per registration.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // the observed view must be a ConstraintLayout
                view as ConstraintLayout
                // The cast throws ClassCastException for any other view type; after it, the
                // container is laid out again through onEditorClick.
                settings.onEditorClick(settings.binding.container)
            }
        }
    }

    class ResizeTo1080SecondTask(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo1080SecondTaskNullPointerException) {
            }
        }
        fun execute() {
            try {
                settings.onPresetSelected(1080)
            } catch (e: ResizeTo1080SecondTaskNullPointerException) {
            }
        }
    }

    /**
     * Holds the inflated views from onCreateView until onDestroyView clears it.
     */
    private var _binding: PanelBinding? = null
    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView, so view
     * callbacks must not outlive the view.
     */
    private val binding: PanelBinding
        get() = _binding!!

    /**
     * Set from the fragment arguments in onCreate; true switches every method to holder.scene and
     * the nested-scene fields, false to rootScene and the root fields.
     */
    private var nestedScene = false
    /**
     * Guards animateVerticalBounds against starting over a running animation; set by
     * animateTopOffset and animateTopPosition, and cleared when the height animation ends or is
     * cancelled.
     */
    private var animating = false
    private lateinit var retimingSummaries: Map<ReTimingMethod, String>
    private lateinit var presetValues: List<Int>
    /**
     * Pairs of color key and label resource built in onCreate from every ColorKeyHolder entry; the
     * background popups list them, and refreshSceneInfo looks up the current background among
     * them.
     */
    private lateinit var aspectEntries: List<Pair<PersistSettings.ColorKeyHolder, Int>>
    /**
     * Passed to ActionPopup by the background, precompose, retiming and frame-rate popups, so it
     * must be assigned before any of those opens.
     */
    lateinit var licenseManager: LicenseManager
    /**
     * Maps the two precompose modes to their display labels; filled in onCreate.
     */
    private lateinit var precomposeLabels: Map<PrecomposeType, String>
    /**
     * All six retiming methods with their labels; used for the nested scene's label and the
     * retiming popup.
     */
    private lateinit var retimingLabels : Map<ReTimingMethod, String>

    /**
     * Root scene width divided by height, used by the linked size fields; at 1920×1080 it is about
     * 1.778, so typing a width of 1280 fills the height with 720.
     */
    private var aspectRatio = 1f
    private var zoom = 1f
    /**
     * Set in onViewCreated and onAspectOptionClick; refreshSceneInfo, applyResolution and
     * restoreSceneSize split it into width and height numbers, with -1 for any part that is not a
     * number.
     */
    private var sizeText = ""


    /**
     * refreshTimeLabel posts this on the time label one second later; onDestroyView removes it so
     * it never runs against a cleared binding.
     */
    private val updateTask = Runnable {
        refreshSceneInfo()
    }

    /**
     * Animates the view's layout height from its bottom coordinate down to its top coordinate over
     * 200 ms. For example, top 100 and bottom 500 take the height from 500 to 100.
     */
    private fun animateVerticalBounds(view: View) {
        if (!animating) {
            val p1: Int
            val p2: Int

            p1 = view.bottom
            p2 = view.top
            ValueAnimator.ofInt(p1, p2).apply {
                addUpdateListener { anim ->
                    val animValue = anim.animatedValue

                    // Layout params must be reassigned, not only mutated, for the view to lay out
                    // again with the new height.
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
        // Nothing opens when there is no scene holder or scene; the scene captured here is the one
        // each item copies.
        val scene = findSceneHolder()?.scene ?: return
        val context = view.context
        val popup = ActionPopup(context, licenseManager, false)
        popup.setWidth(view.width)
        // The checked item is the entry whose color, as an int, equals the current background;
        // picking an entry writes only the background of the captured scene.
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
        // The argument view is ignored; the whole panel closes by popping the back stack.
        val panel = binding.root
        closePanel(panel)
    }

    private fun showPrecomposePopup(view: View) {
        val context = context ?: return
        // Unlike showPrecomposeMenu2, this edits rootScene, and it does nothing while the fragment
        // is detached or the holder has no root scene.
        val rootScene = findSceneHolder()?.rootScene ?: return
        val popup = ActionPopup(context, licenseManager, false)
        popup.setWidth(view.width)
        for (entry in precomposeLabels.entries) {
            popup.addItem(entry.value.toString(), checked = entry.key == rootScene.precompStyle) {
                findSceneHolder()?.rootScene = rootScene.copy(precompStyle = entry.key)
            }
        }
        popup.show(view)
    }

    /**
     * Handles a tap on an aspect button: only the tapped button ends up activated, and the scene
     * is resized when the ratio changed.
     */
    private fun onAspectOptionClick(option: AspectRatioOption, options: List<AspectRatioOption>, view: View) {
        // The previous ratio text must be saved before sizeText is overwritten, because
        // restoreSceneSize compares old and new to decide whether to resize.
        val oldAspect = sizeText
        // Joins the option's two numbers with nothing between them, so a 16:9 option produces
        // "169".
        sizeText = "${option.width}" + "" + option.height
        for (other in options) {
            other.button.isActivated = false
        }
        option.button.isActivated = true
        restoreSceneSize(oldAspect)
        refreshSceneInfo()
    }

    /**
     * Lists every retiming method with the current one checked; a pick replaces rootScene's
     * reTimingMethod, based on the scene captured when the popup opened.
     */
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
        // The shorter side decides the cap; a 3840×2160 scene uses 2160.
        val minDimension = minOf(rootScene.width, rootScene.height)
        val popup = ActionPopup(context, licenseManager, false)
        popup.setWidth(view.width)
        for (frameRate in STANDARD_FRAME_RATES) {
            // High frame rates are not offered once the scene reaches the video resolution limit
            if (frameRate >= 35 && minDimension >= PersistSettings.maxResWithVideo) {
                continue
            }
            val seed = TextCodec.seed()
            // The label is the rate followed by a decoded suffix; checked compares in hundredths,
            // so rate 30 matches framesPerHundredSeconds 3000.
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
        /**
         * Stores the nested-scene flag under a key that must decode to the same text onCreate
         * reads, or onCreate falls back to false.
         */
        fun newInstance(isNestedScene: Boolean = false): ProjectSettings {
            val fragment = ProjectSettings()
            val args = Bundle()
            val seed = StringCodec.seed()
            args.putBoolean(StringCodec.decode(if (seed * 5 % seed == 0) "" else TextCodec.decode(10, ""), 1739), isNestedScene)

            fragment.arguments = args
            return fragment
        }

        // The handlers that the panel's listeners call (the views they serve are chosen where the
        // sources don't name them: see onViewCreated).
        @JvmStatic fun onSettingsClick(settings: ProjectSettings, view: View) = settings.toggleCustomSizeLink(view)
        /**
         * Both size-field focus handlers go to updateAspectRatio2, which recomputes the ratio only
         * when a field gains focus.
         */
        @JvmStatic fun onPrimaryFieldFocusChange(settings: ProjectSettings, view: View, hasFocus: Boolean) = settings.updateAspectRatio2(view, hasFocus)
        @JvmStatic fun onSecondaryFieldFocusChange(settings: ProjectSettings, view: View, hasFocus: Boolean) = settings.updateAspectRatio2(view, hasFocus)
        /**
         * Done on the nested scene's width field goes to onWidthEditorAction; the next two route
         * to applySize for the root fields and to the nested height check.
         */
        @JvmStatic fun onEditorAction(settings: ProjectSettings, view: TextView, actionId: Int, event: KeyEvent?) = settings.onWidthEditorAction(view, actionId, event)
        @JvmStatic fun handleSizeKey(settings: ProjectSettings, view: TextView, actionId: Int, event: KeyEvent?) = settings.handleEditorAction(view, actionId, event)
        @JvmStatic fun handleScaleKey(settings: ProjectSettings, view: TextView, actionId: Int, event: KeyEvent?) = settings.onHeightEditorAction(view, actionId, event)
        @JvmStatic fun onPresetSelected(settings: ProjectSettings, value: Int) = settings.onPresetSelected(value)
        @JvmStatic fun showPresetMenu(settings: ProjectSettings, view: View) = settings.showPresetMenu(view)
        @JvmStatic fun showFrameRatePopup(settings: ProjectSettings, view: View) = settings.showFrameRatePopup(view)
        @JvmStatic fun onSizeClick(settings: ProjectSettings, view: View) = settings.onSizeClick(view)
        @JvmStatic fun showRetimingPopup(settings: ProjectSettings, view: View) = settings.showRetimingPopup(view)
        @JvmStatic fun showPrecomposePopup(settings: ProjectSettings, view: View) = settings.showPrecomposePopup(view)
        @JvmStatic fun showBackgroundColorPopup(settings: ProjectSettings, view: View) = settings.showBackgroundColorPopup(view)
        @JvmStatic fun showPrecomposeMenu2(settings: ProjectSettings, view: View) = settings.showPrecomposeMenu2(view)
        @JvmStatic fun dismissInputFocus(settings: ProjectSettings, view: View) = settings.dismissInputFocus(view)
        @JvmStatic fun onDismissClick(settings: ProjectSettings, view: View) = settings.onDismissClick(view)
        @JvmStatic fun refresh(settings: ProjectSettings) = settings.refresh()
    }

    private var preciseSize: Boolean = false

    private lateinit var presetSizes: List<Int>
    private lateinit var retimingLabels2: Map<ReTimingMethod, String>
    

    /**
     * Fills the visible layout from the current scene and returns silently without a holder or
     * scene. Both branches require the scene background to equal one of aspectEntries' colors,
     * because first() throws when none matches.
     */
    private fun refreshSceneInfo() {
        val holder = SceneHelpers.getFragmentSceneHolder(this)
        if (holder == null) return
        val scene = if (!nestedScene) holder.rootScene else holder.scene
        if (scene == null) return
        if (!nestedScene) {
            // Both width and height must come out positive for the preset size label to show
            // instead of the custom-size inputs.
            val wh = sizeText.split(*arrayOf("")).map { it.toIntOrNull() ?: -1 }
            val w = wh[0]
            val h = wh[1]
            val show = w > 0 && h > 0
            // Custom size inputs are shown only when the stored size is not a valid preset
            listOf(binding.inputFour, binding.inputThree, binding.buttonSeven).forEach { it.visibility = if (!show) View.VISIBLE else View.INVISIBLE }
            listOf(binding.textSixteen).forEach { it.visibility = if (show) View.VISIBLE else View.INVISIBLE }
            // The fields are overwritten with the scene values on every refresh, discarding any
            // uncommitted text.
            binding.inputFour.setText(scene.width.toString())
            binding.inputThree.setText(scene.height.toString())
            val aspect = aspectEntries.first { (key, _) -> scene.background.toInt() == toSolidColor(key).toInt() }.first
            binding.textTwo.text = getString(labelResId(aspect))
            // Shows the shorter side as a resolution label: 1920×1080 becomes "1080p".
            binding.textSixteen.text = "${minOf(scene.width, scene.height)}p"
            // Integer division drops the fraction, so 2997 hundredths shows as 29.
            binding.textFour.text = (scene.framesPerHundredSeconds / 100).toString() + Codec.decode(259, "")
            binding.imageOne.setImageBitmap(toSolidColor(aspect).makeSwatch(60, 60, 0.0f, 8f, 3, 0x44000000))
            // Keeps the link button in step with the persisted setting that the text watchers
            // read.
            binding.buttonSeven.isActivated = PersistSettings.newProjectCustomSizeLink
            // The root layout uses the map without OFF, so a root scene set to OFF gets a null
            // label.
            binding.textFourteen.text = retimingLabels2[scene.reTimingMethod]
            binding.textEighteen.text = precomposeLabels[scene.precompStyle]
        } else {
            // The nested branch shows only size, retiming, precompose and background, with no
            // presets or frame rate.
            binding.inputTwo.setText(scene.width.toString())
            binding.inputOne.setText(scene.height.toString())
            binding.textNine.text = retimingLabels[scene.reTimingMethod]
            binding.textEleven.text = precomposeLabels[scene.precompStyle]
            val aspect = aspectEntries.first { (key, _) -> scene.background.toInt() == toSolidColor(key).toInt() }.first
            binding.textSix.text = getString(labelResId(aspect))
            binding.imageTwo.setImageBitmap(toSolidColor(aspect).makeSwatch(60, 60, 0.0f, 8f, 3, 0x44000000))
        }
    }

	
	
	
	
	
	

	/**
	 * Meant as an animator update step: it marks an animation as running and moves the view's top
	 * edge to the current animated value, which must be an Int.
	 */
	private fun animateTopOffset(view: View, anim: ValueAnimator) {
		animating = true

		view.top = anim.animatedValue as Int
	}
	
	private fun animateTopPosition(view: View, anim: ValueAnimator) {
		animating = true

		view.top = anim.animatedValue as Int
	}
	
	/**
	 * Nested-scene variant of the precompose popup: it reads and writes holder.scene rather than
	 * rootScene, and uses the injected account.
	 */
	private fun showPrecomposeMenu2(view: View) {
		context?.let { c ->
			SceneHelpers.getFragmentSceneHolder(this)?.let { holder ->
				holder.scene?.let { scene ->
					ActionPopup(c, account, false).apply {
						setWidth(view.width)
						
						precomposeLabels.forEach { (action, label) ->
							addItem(title = label, checked = action == scene.precompStyle, action = {
								SceneHelpers.getFragmentSceneHolder(this@ProjectSettings)?.scene = scene.copy(precompStyle = action)
							})
						}
					}.show(view)
				}
			}
		}
	}

	
	/**
	 * Handles Done on the nested scene's height field; it always returns false, so the action is
	 * not reported as consumed.
	 */
	private fun onHeightEditorAction(view: TextView, action: Int, event: KeyEvent?): Boolean {
		
		if(action == EditorInfo.IME_ACTION_DONE) {
			view.clearFocus()
			
			SceneHelpers.getFragmentSceneHolder(this)?.let { holder ->
				holder.scene?.let { scene ->
					val height = binding.inputOne.text.toString().toIntOrNull() ?: 0
					// Accepts 1..99999; outside that range the field is reset to the scene height
					// and a dialog explains why.
					if(height <= 0 || height > 99999) {
						binding.inputOne.setText(scene.height.toString())
						showMessageDialog(getString(R.string.project_dimensions_invalid), getString(R.string.project_dimensions_invalid_desc))
					} else
						SceneHelpers.getFragmentSceneHolder(this)?.let { holder ->
							holder.scene = scene.copy(height = height)
						}
					
				}
			}
		}
		return false
	}
	
	/**
	 * Root-scene background popup, opened through onSizeClick; toSolidColor()!! throws if a color
	 * key yields no color.
	 */
	private fun showBackgroundMenu(view: View) {
		
		SceneHelpers.getFragmentSceneHolder(this)?.let { holder ->
			
			holder.rootScene?.let { scene ->

				ActionPopup(view.context, account, false).apply {
					setWidth(view.width)
						
					aspectEntries.forEach { (color, labelRes) ->
						addColorItem(title = labelRes, checked = scene.background.toInt() == color.toSolidColor()!!.toInt(), color = color.toSolidColor()!!, action = {
							SceneHelpers.getFragmentSceneHolder(this@ProjectSettings)?.rootScene = scene.copy(background = color.toSolidColor()!!)
						})
					}
				}.show(view)
				
			}
		}
	}

	/**
	 * Resizes the root scene so the side matching the ratio's smaller term becomes maxRes. With
	 * ratio 16:9 and maxRes 1080, width = 16*1080/9 = 1920 and height = 1080; with 9:16, the
	 * result is 1080×1920.
	 */
	private fun applyResolution(maxRes: Int) {
		// Exception here is the alias imported at the top, not kotlin.Exception, so only that one
		// type is swallowed and every other error propagates.
		try {
			SceneHelpers.getFragmentSceneHolder(this)?.let { holder ->
				holder.rootScene?.let { scene ->
					val (dw, dh) = sizeText.split("").map { it.toIntOrNull() ?: -1 }
					val (w, h) = if(dw < dh)
						(maxRes) to (dh * maxRes) / dw
					else
						(dw * maxRes) / dh to maxRes
					// At or above the video resolution limit, any rate above 35 fps (3500
					// hundredths) drops to 30 fps together with the resize.
					if(maxRes >= PersistSettings.maxResWithVideo && scene.framesPerHundredSeconds > 3500) {
						SceneHelpers.getFragmentSceneHolder(this)?.rootScene = scene.copy(width = w, height = h, framesPerHundredSeconds = 3000)
					} else
						SceneHelpers.getFragmentSceneHolder(this)?.rootScene = scene.copy(width = w, height = h)
					refreshSceneInfo()
				}
			}
		} catch(ignored:Exception) {
		}

	}





    private val update = UpdateRunnable(this)




    /**
     * Wires the layout for the current mode, builds the preset list, sets the initial ratio and
     * link state, then fills values. It needs onCreate to have set nestedScene and the label maps
     * first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val container = binding.container
        // The container's height limit depends on mode: nested scene, root scene of element type,
        // or any other root scene.
        container.maxHeight = when {
            nestedScene -> resources.getDimensionPixelSize(2131166254)
            SceneHelpers.getFragmentSceneHolder(this@ProjectSettings)?.rootScene?.type == SceneType.ELEMENT -> resources.getDimensionPixelSize(2131166253)
            else -> resources.getDimensionPixelSize(2131166255)
        }

        // Each mode hides the other mode's views with INVISIBLE, so they still take up layout
        // space.
        listOf<View>(binding.textTwelve, binding.inputTwo, binding.textSeven, binding.inputOne, binding.textEight, binding.textNine, binding.textFive, binding.textSix, binding.imageTwo, binding.textTen, binding.textEleven).forEach { it.visibility = if (nestedScene) View.VISIBLE else View.INVISIBLE }
        listOf<View>(binding.linearContainer, binding.textFifteen, binding.textSixteen, binding.inputFour, binding.buttonSeven, binding.inputThree, binding.textThree, binding.textFour, binding.textOne, binding.textTwo, binding.imageOne, binding.textThirteen, binding.textFourteen, binding.textSeventeen, binding.textEighteen, binding.textNineteen).forEach { it.visibility = if (nestedScene) View.INVISIBLE else View.VISIBLE }
        run {
            // The four smaller presets are always present; each higher size is added only when its
            // maxLayers setting is zero or more.
            val presetSizeSet = arrayOf(
                540,
                360,
                270,
                180
            ).filterNotNull().toMutableList()
            if (PersistSettings.maxLayers2160 >= 0) presetSizeSet += 2160
            if (PersistSettings.maxLayers1440 >= 0) presetSizeSet += 1440
            if (PersistSettings.maxLayers1080 >= 0) presetSizeSet += 1080
            if (PersistSettings.maxLayers720 >= 0) presetSizeSet += 720

            presetSizes = presetSizeSet
        }

        binding.viewEleven.setOnClickListener(ViewElevenClickListener(this))

        binding.buttonEight.setOnClickListener(ButtonEightClickListener(this))

        binding.container.setOnClickListener(ContainerClickListener())
        // Lays the container out once more after its first measured layout; see
        // ConstraintLayoutReadyListener.
        container.viewTreeObserver.addOnGlobalLayoutListener(ConstraintLayoutReadyListener(container, this))

        if (!nestedScene) {
            val h = SceneHelpers.getFragmentSceneHolder(this@ProjectSettings)?.rootScene?.height ?: 0
            val w = SceneHelpers.getFragmentSceneHolder(this@ProjectSettings)?.rootScene?.width ?: 0
            val q = min(h, w)
            val key = buildString {
                val size = when {
                    // Integer checks pick the ratio class; for 1920×1080, 1080*16/9 = 1920 equals
                    // the width, so the 16:9 branch matches. A shorter side that is not a preset
                    // always takes the first branch.
                    !q.let { presetSizes.contains(it) } -> StringDecoder.Table.decode("", -26)
                    h * 16 / 9 == w -> StringDecoder.Table.decode("", 5)
                    h * 9 / 16 == w -> StringDecoder.Table.decode("", 329)
                    h * 4 / 3 == w -> StringDecoder.Table.decode("", 3)
                    w == h -> StringDecoder.Table.decode("", 5)
                    h * 4 / 5 == w -> StringDecoder.Table.decode("", 3)
                    else -> StringDecoder.Table.decode("", -67)
                }

                append(size)
            }
            sizeText = key

            // Six aspect buttons, each with extra views that forward taps to it; the last, with -1
            // by -1, stands for a custom size.
            val presets = listOf(
                ImageButtonDelegates(button = binding.buttonOne,
                    width = 16, height = 9,
                    delegates = listOf(binding.viewOne)
                ),
                ImageButtonDelegates(button = binding.buttonFive,
                    width = 9, height = 16,
                    delegates = listOf(binding.viewEight, binding.viewNine)
                ),
                ImageButtonDelegates(button = binding.buttonFour,
                    width = 4, height = 5,
                    delegates = listOf(binding.viewSix, binding.viewSeven)
                ),
                ImageButtonDelegates(button = binding.buttonTwo,
                    width = 1, height = 1,
                    delegates = listOf(binding.viewTwo, binding.viewThree)
                ),
                ImageButtonDelegates(button = binding.buttonThree,
                    width = 4, height = 3,
                    delegates = listOf(binding.viewFour, binding.viewFive)
                ),
                ImageButtonDelegates(button = binding.buttonSix,
                    width = -1, height = -1,
                    delegates = listOf(binding.viewTen)
                )
            )
            presets.forEach { preset ->
                preset.button.setImageDrawable(AspectRatioDrawable(
                    preset.width, preset.height,
                    resources.getDimension(2131166250),
                    resources.getDimension(2131166251),
                    resources.getDimension(2131166249),
                    0f,
                    resources.getDimension(2131166248),
                    true,
                    resources.getDrawable(2131231020, preset.button.context.theme),
                    resources.getColor(2131099755, preset.button.context.theme),
                    resources.getColor(2131099769, preset.button.context.theme),
                    resources.getColor(2131099654, preset.button.context.theme),
                    false
                ))
                // The current size text holds the two numbers of the selected ratio
                val (width, height) = sizeText.split("").map { it.toIntOrNull() ?: -1 }
                // Activates the button whose numbers match the current ratio text, and deactivates
                // the others.
                preset.button.isActivated = preset.width == width && preset.height == height
                preset.button.setOnClickListener(AspectPresetClickListener(this, preset, presets))
                preset.delegates.forEach {
                    it.setOnClickListener(AspectPresetDelegateClickListener(this, preset, presets))
                }
            }

            binding.textSixteen.setOnClickListener(TextSixteenClickListener(this))
            binding.textFour.setOnClickListener(TextFourClickListener(this))
            binding.textTwo.setOnClickListener(TextTwoClickListener(this))
            binding.buttonSeven.setOnClickListener(OwnerViewClickListener8(this))

            // Both !! throw if a holder exists without a root scene; the division is in floats, so
            // 1080/1920 gives 0.5625, not 0.
            SceneHelpers.getFragmentSceneHolder(this@ProjectSettings)?.let { aspectRatio = it.rootScene!!.width / it.rootScene!!.height.toFloat() }

            binding.inputFour.onFocusChangeListener = FocusChangeDispatcher(this)
            binding.inputThree.onFocusChangeListener = FocusChangeRelay(this)
            binding.inputFour.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable) {
                    SceneHelpers.getFragmentSceneHolder(this@ProjectSettings)?.let{
                        // Acting only while this field has focus stops the other field's
                        // programmatic setText from echoing back and looping.
                        if (it.rootScene != null && binding.inputFour.hasFocus()) {
                            val text = p0.toString().toIntOrNull() ?: return
                            // Width divided by the ratio: 1280 at 1.778 rounds to 720. Non-numbers
                            // return early, and zero or negative values leave the height alone.
                            if (text > 0 && PersistSettings.newProjectCustomSizeLink) binding.inputThree.setText((text.toFloat() / aspectRatio).roundToInt().toString())
                        }
                    }
                }

                override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

                }

            })

            binding.inputThree.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable) {
                    SceneHelpers.getFragmentSceneHolder(this@ProjectSettings)?.let{
                        if (it.rootScene != null && binding.inputThree.hasFocus()) {
                            val text = p0.toString().toIntOrNull() ?: return
                            // Height times the ratio: 720 at 1.778 rounds to 1280.
                            if (text > 0 && PersistSettings.newProjectCustomSizeLink) binding.inputFour.setText((text.toFloat() * aspectRatio).roundToInt().toString())
                        }
                    }
                }

                override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

                }

            })

            binding.inputFour.setOnEditorActionListener(EditorActionListener(this))
            binding.inputThree.setOnEditorActionListener(InputThreeEditorActionListener(this))

            // Retiming and precompose rows appear only for element-type root scenes, and their
            // click handlers are attached only then.
            if (SceneHelpers.getFragmentSceneHolder(this@ProjectSettings)?.rootScene?.type == SceneType.ELEMENT) {
                binding.textSeventeen.visibility = View.VISIBLE
                binding.textEighteen.visibility = View.VISIBLE
                binding.textEighteen.setOnClickListener(TextEighteenClickListener(this))
                binding.textThirteen.visibility = View.VISIBLE
                binding.textFourteen.visibility = View.VISIBLE
                binding.textFourteen.setOnClickListener(TextFourteenClickListener(this))
            } else {
                binding.textSeventeen.visibility = View.INVISIBLE
                binding.textEighteen.visibility = View.INVISIBLE
                binding.textThirteen.visibility = View.INVISIBLE
                binding.textFourteen.visibility = View.INVISIBLE
            }
        } else {
            binding.textSix.setOnClickListener(TextSixClickListener(this))
            binding.inputTwo.setOnEditorActionListener(EditorActionForwarder(this))
            binding.inputOne.setOnEditorActionListener(SearchEditorActionListener(this))
            binding.textNine.setOnClickListener(TextNineClickListener(this))
            binding.textEleven.setOnClickListener(TextElevenClickListener(this))
        }

        // Values are filled only after every listener is attached and sizeText is set, because the
        // refresh parses sizeText.
        refreshSceneInfo()

        refreshTimeLabel()
    }

  /**
   * Called after the ratio text changes. It returns when the old and new ratios match, and
   * otherwise resizes while keeping a sensible shorter side.
   */
  private fun restoreSceneSize(oldAspect: String) {
    val scene = SceneHelpers.getFragmentSceneHolder(this)?.rootScene ?: return
    val (oldWidth, oldHeight) = oldAspect.split("").map { it.toIntOrNull() ?: -1 }
    val (width, height) = sizeText.split("").map { it.toIntOrNull() ?: -1 }
    if (oldWidth == width && oldHeight == height) return
    // An old ratio of -1 by -1 was a custom size, so the new size is based on a preset, 1080 or
    // the screen height rather than the old side.
    if (oldWidth == -1 && oldHeight == -1) {
      // Keep the scene size when it is one of the presets, otherwise fall back to the device default
      applyResolution(
        minOf(
          scene.width.takeIf { presetSizes.contains(minOf(scene.width, scene.height)) }
          ?: 1080,
          scene.height.takeIf { presetSizes.contains(minOf(scene.width, scene.height)) }
          ?: DeviceCaps.getInstance().screenHeight()
        )
      )
    } else {
      // Otherwise the current shorter side is kept: a 1920×1080 scene moved to 1:1 becomes
      // 1080×1080.
      applyResolution(
        minOf(
          scene.width,
          scene.height
        )
      )
    }
  }

  private fun showMessageDialog(title: String, msg: String) {
    // A detached fragment shows no dialog.
    val ctx = context ?: return
    AlertDialog.Builder(ctx)
      .setTitle(title)
      .setMessage(msg)
      .setPositiveButton(2132017417, MessageDialogClickListener())
      .create().show()
  }

  /**
   * Writes a resource label, a separator and the activity's elapsed time into the time label; it
   * does nothing when the activity is not an EditActivity.
   */
  private fun refreshTimeLabel() {
    (activity as? EditActivity)?.let { activity ->
      binding.textNineteen.text = "${resources.getString(2132020235)}${StringDecoder.decode("", 2379)}${activity.elapsedTimeMillis().toInt().formatTimeMillis(StringDecoder.decode("", 1271))}"
      // Removing before posting keeps at most one pending refresh.
      binding.textNineteen.removeCallbacks(updateTask)
      binding.textNineteen.postDelayed(updateTask, 1000)
    }

  }

  private fun toggleCustomSizeLink(view: View) {
    // The setting is persisted, so it also changes how the linked size fields behave in later
    // sessions.
    PersistSettings.newProjectCustomSizeLink = !PersistSettings.newProjectCustomSizeLink
    binding.buttonSeven.isActivated = PersistSettings.newProjectCustomSizeLink
  }

  /**
   * Commits the first focused size field by simulating Done, which runs its editor-action
   * listener's validation, then drops focus and hides the keyboard.
   */
  private fun dismissInputFocus(view: View) {
    val binding = binding
    listOf(binding.inputFour, binding.inputThree, binding.inputTwo,
      binding.inputOne).forEach { field ->
      if (field.hasFocus()) {
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        field.clearFocus()
        (context?.getSystemService(StringDecoder.decode("", -75)) as? InputMethodManager)?.hideSoftInputFromWindow(field.windowToken, 0)
        // Only one field is handled per call; the relayout below runs only when no field had
        // focus.
        return
      }
    }
    configGrid(binding.container)
  }

    /**
     * Injected license object passed to the preset, precompose and background popups.
     */
    @Inject lateinit var account: LicenseManager

    /**
     * Lists size presets for the root scene and checks the entry equal to the shorter side; for
     * 1920×1080 that is the 1080 entry.
     */
    private fun showPresetMenu(view: View) {
        val sh = getFragmentSceneHolder() ?: return
        val sc = sh.rootScene ?: return

        ActionPopup(view.context, account, false).apply {
            setMenuWidth(view.width)
            val minSide = sc.width.coerceAtMost(sc.height)

                // Each higher tier is listed only when its maxLayers setting is zero or more;
                // above zero and exactly zero choose different labels and task classes.
                if (PersistSettings.maxLayers2160 > 0) {
                    val i = util.StringDecoder.seed()
                    addItem(util.StringDecoder.h(53, if (i * 5 % i != 0) util.StringDecoder.h(118, "") else ""), checked = minSide == 2160, action = ResizeTo2160SecondTask(this@ProjectSettings))
                } else if (PersistSettings.maxLayers2160 >= 0) {
                    val i = util.StringDecoder.seed()
                    addItem(util.StringDecoder.h(-18, if (i * 4 % i == 0) "" else util.StringDecoder.h(53, "")), checked = minSide == 2160, action = ResizeTo2160Task(this@ProjectSettings))
                }

                if (PersistSettings.maxLayers1440 > 0) {
                    val i = util.StringDecoder.seed()
                    addItem(util.StringDecoder.h(5, if (i * 2 % i == 0) "" else util.StringDecoder.h("", 113)), checked = minSide == 1440, action = ResizeTo1440Task(this@ProjectSettings))
                } else if (PersistSettings.maxLayers1440 >= 0) {
                    val i = util.StringDecoder.seed()
                    addItem(util.StringDecoder.h(21, if (i * 3 % i == 0) "" else util.StringDecoder.h("", 68)), checked = minSide == 1440, action = ResizeTo1440SecondTask(this@ProjectSettings))
                }

                if (PersistSettings.maxLayers1080 > 0) {
                    val i = util.StringDecoder.seed()
                    addItem(util.StringDecoder.h(3, if (i * 2 % i == 0) "" else util.StringDecoder.h("", 62)), checked = minSide == 1080, action = ResizeTo1080SecondTask(this@ProjectSettings))
                } else if (PersistSettings.maxLayers1080 >= 0) {
                    val i = util.StringDecoder.seed()
                    addItem(util.StringDecoder.h(12, if (i * 3 % i != 0) util.StringDecoder.h("", 9) else ""), checked = minSide == 1080, action = ResizeTo1080Task(this@ProjectSettings))
                }

                if (PersistSettings.maxLayers720 > 0) {
                    val i = util.StringDecoder.seed()
                    addItem(util.StringDecoder.h(3, if (i * 2 % i == 0) "" else util.StringDecoder.h("", 12)), checked = minSide == 720, action = SetHeight720Action(this@ProjectSettings))
                } else if (PersistSettings.maxLayers720 >= 0) {
                    val i = util.StringDecoder.seed()
                    addItem(util.StringDecoder.h(49, if (i * 3 % i != 0) util.StringDecoder.h(74, "") else ""), checked = minSide == 720, action = ResizeTo720Task(this@ProjectSettings))
                }

                // The four lower presets are always listed, after the higher tiers.
                val i540 = util.StringDecoder.seed()
                addItem(util.StringDecoder.h(495, if (i540 * 4 % i540 != 0) util.StringDecoder.h(123, "") else ""), checked = minSide==540, action = ResizeTo540Task(this@ProjectSettings))
                val i360 = util.StringDecoder.seed()
                addItem(util.StringDecoder.h(-36, if (i360 * 3 % i360 == 0) "" else util.StringDecoder.h(86, "")), checked = minSide==360, action = ResizeTo360Task(this@ProjectSettings))
                val i270 = util.StringDecoder.seed()
                addItem(util.StringDecoder.h(4, if (i270 * 4 % i270 != 0) util.StringDecoder.h(106, "") else ""), checked = minSide==270, action = ResizeTo270Task(this@ProjectSettings))
                val i180 = util.StringDecoder.seed()
                addItem(util.StringDecoder.h(-2, if (i180 * 4 % i180 == 0) "" else util.StringDecoder.h("", 55)), checked = minSide==180, action = ResizeTo180Task(this@ProjectSettings))
            show(view)
        }
    }

    private fun onSubmit() {
        refreshTimeLabel()
    }

    private fun handleEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only Done commits; other actions fall through. Returning false reports the action as not
        // consumed.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            v.clearFocus()
            applySize()
        }
        return false
    }

    fun onAnimationUpdate2(view: View, animation: ValueAnimator) {
        animateTopPosition(view, animation)
    }

    // Applies the typed width and height to the root scene, or restores the fields and
    // explains the allowed range when the values are outside 32..4096.
    private fun applySize() {
        // Without a holder or root scene, nothing is validated or applied.
        val sh = getFragmentSceneHolder() ?: return
        val sc = sh.rootScene ?: return

        val width = binding.inputFour.text.toString().toIntOrNull() ?: 0
        val height = binding.inputThree.text.toString().toIntOrNull() ?: 0
        // Both sides must be within 32..4096: 20×500 is rejected, and non-numeric text counts as
        // 0.
        if (height < 32 || width < 32 || height > 4096 || width > 4096) {
            binding.inputFour.setText(sc.width.toString())
            binding.inputThree.setText(sc.height.toString())

            // Reads the root scene again only to choose the message, element versus project.
            val sc = getFragmentSceneHolder()?.rootScene
            val msg =
                if (sc?.type == SceneType.ELEMENT) {
                    getString(R.string.element_minimum_size)
                } else {
                    getString(R.string.project_minimum_size)
                }
            showMessageDialog(
                msg,
                getString(R.string.cant_resize)
            )
        } else {
            // Writes both sides at once, so the link setting has no effect here.
            getFragmentSceneHolder()?.rootScene = sc.copy(width = width, height = height)
        }
    }

    fun onSizeClick(view: View) {
        showBackgroundMenu(view)
    }

    /**
     * When a size field gains focus, the ratio is recomputed from the current root scene so linked
     * typing starts from the latest size; losing focus changes nothing.
     */
    private fun updateAspectRatio2(view: View, checked: Boolean) {
        getFragmentSceneHolder()?.let { sh->
            sh.rootScene?.let { sc->
                if (checked) {
                    aspectRatio = sc.width.toFloat() / sc.height.toFloat()
                }
            }
        }
    }

    fun bindPresets(view: View) {
        relayout(view)
    }

    // What the panel's code above calls and doesn't hold: its start (written after the panel's other
    // form, SceneSettingsFragment), the nested scene's width field (after ProjectSettingsFragment's),
    // the preset and refresh calls of its tasks, and its layout calls.

    override fun onCreate(savedInstanceState: Bundle?) {
        // Label maps and the mode flag must be ready before onViewCreated and refreshSceneInfo use
        // them.
        super.onCreate(savedInstanceState)
        // Without arguments or the key, the panel falls back to the root-scene layout.
        nestedScene = arguments?.getBoolean(StringCodec.decode("", 1739)) ?: false
        retimingLabels = mapOf(
            ReTimingMethod.OFF to getString(R.string.scene_retime_off),
            ReTimingMethod.FREEZE to getString(R.string.scene_retime_freeze),
            ReTimingMethod.STRETCH to getString(R.string.scene_retime_stretch),
            ReTimingMethod.LOOP to getString(R.string.scene_retime_loop),
            ReTimingMethod.LOOP_STRETCH to getString(R.string.scene_retime_loop_stretch),
            ReTimingMethod.BLANK to getString(R.string.scene_retime_blank)
        )
        // Map subtraction returns a new map without OFF, leaving retimingLabels complete.
        retimingLabels2 = retimingLabels - ReTimingMethod.OFF
        precomposeLabels = mapOf(
            PrecomposeType.DYNAMIC to getString(R.string.param_precompose_mode_dynamic),
            PrecomposeType.FIXED to getString(R.string.param_precompose_mode_fixed)
        )
        // Pairs every color key with its label resource; the order of the entries is the order in
        // the background popups.
        aspectEntries = ColorKeyHolder.entries.map { it to labelResId(it) }
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here; the fragment manager attaches the returned root.
        _binding = PanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Must run before _binding is cleared, since reading binding afterwards throws.
        binding.textNineteen.removeCallbacks(updateTask)
        super.onDestroyView()
        _binding = null
    }

    /**
     * Handles Done on the nested scene's width field; it accepts 1..99999, and non-numbers count
     * as 0.
     */
    private fun onWidthEditorAction(view: TextView, action: Int, event: KeyEvent?): Boolean {
        if (action == EditorInfo.IME_ACTION_DONE) {
            view.clearFocus()
            SceneHelpers.getFragmentSceneHolder(this)?.let { holder ->
                val scene = holder.scene
                val width = binding.inputTwo.text.toString().toIntOrNull() ?: 0
                if (width <= 0 || width > 99999) {
                    binding.inputTwo.setText(scene.width.toString())
                    showMessageDialog(getString(R.string.project_dimensions_invalid), getString(R.string.project_dimensions_invalid_desc))
                } else holder.scene = scene.copy(width = width)
            }
        }
        return false
    }

    /** A size preset: the scene's shorter side becomes [size]. */
    fun onPresetSelected(size: Int) = applyResolution(size)

    /**
     * Used by the task classes after they replace a scene.
     */
    fun refresh() = refreshSceneInfo()

    /** The panel's container, once laid out, and the settings grid are laid out again. */
    fun onEditorClick(view: View) = relayout(view)

    /**
     * Used by dismissInputFocus when no field had focus.
     */
    private fun configGrid(view: View) = relayout(view)

    /**
     * Only schedules a layout pass; it does not measure synchronously.
     */
    private fun relayout(view: View) = view.requestLayout()

    /** Closes the panel: it leaves the editor's back stack. */
    private fun closePanel(view: View) = parentFragmentManager.popBackStack()
}
