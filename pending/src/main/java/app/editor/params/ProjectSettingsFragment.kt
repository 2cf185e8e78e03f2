/*
 * Runs a project settings panel for the current scene. It closes with a slide animation and logs
 * an analytics event that describes the scene's precompose and retiming settings. Companion
 * helpers handle taps on aspect options, the retiming popup and keyboard Done actions on the size
 * fields. The helpers share state through the fragment instance: nestedScene decides whether the
 * nested scene or the root scene is read, and selectedAspect and aspectRatio hold the current
 * aspect choice. Width edits outside 1 to 99999 are reverted and an error dialog is shown.
 */
package app.editor.params

import resources.strings.EncodedStrings
import app.motion.time.SceneHelpers

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.prinovo.app.motion.activities.main.AspectOption
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.PrecomposeType
import com.prinovo.app.motion.scene.ReTimingMethod
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.widget.ActionPopup
import com.google.firebase.analytics.FirebaseAnalytics
import util.StringDecoder

class ProjectSettingsFragment : InjectableFragmentBase() {

    /**
     * Decides whether slideDown reads the holder's nested scene or its root scene. newInstance
     * stores the flag in the arguments bundle.
     */
    private var nestedScene = false
    private lateinit var retimingLabels: Map<ReTimingMethod, String>
    private lateinit var settingOptions: List<Pair<PersistSettings.Option, Int>>
    /**
     * Blocks a second slideDown while one is running. The end and cancel callbacks both clear it;
     * otherwise the panel could never slide again.
     */
    private var animating = false
    private lateinit var precomposeLabels: Map<PrecomposeType, String>
    /**
     * Set to the root scene's width divided by its height when a size field gains focus. For
     * example, 1920x1080 gives about 1.778.
     */
    private var aspectRatio = 1.0f
    private var scale = 1.0f
    /**
     * Holds the width label joined to the height label of the last tapped aspect option.
     */
    private var selectedAspect = ""

    private fun slideDown(view: View) {
        if (animating) return
        animating = true

        // Animates an integer from view.top to view.bottom over 200 ms, and each frame goes to
        // animateTopOffset.
        val animator = ValueAnimator.ofInt(view.top, view.bottom)
        animator.addUpdateListener { animateTopOffset(this, view, it) }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) { }
            override fun onAnimationEnd(animation: Animator) {
                animating = false
                // The safe call skips this step when the fragment has no fragment manager.
                fragmentManager?.Ma()
            }
            override fun onAnimationCancel(animation: Animator) {
                animating = false
            }
            override fun onAnimationStart(animation: Animator) { }
        })
        animator.duration = 200
        animator.start()

        // Logging runs as soon as the animation starts, not when it ends, and only when both a
        // context and a scene exist.
        context?.let {context ->
            (if (!nestedScene) SceneHelpers.getFragmentSceneHolder(this)?.rootScene else SceneHelpers.getFragmentSceneHolder(this)?.scene)?.let {scene ->
                FirebaseAnalytics.getInstance(context).logEvent(
                    StringDecoder.decode("", 47), Bundle().apply {
                    // Picks one of three values: nested scene, a root scene of type ELEMENT, or
                    // any other root scene.
                    putString(StringDecoder.decode("", -67), if (nestedScene) StringDecoder.decode("", 91) else if (SceneHelpers.getFragmentSceneHolder(this@ProjectSettingsFragment)?.rootScene?.type == SceneType.ELEMENT) StringDecoder.decode("", 204) else StringDecoder.decode("", 88))

                    // The isInitialized check logs null instead of throwing when this runs before
                    // precomposeLabels is assigned.
                    putString(StringDecoder.decode("", 697), if (::precomposeLabels.isInitialized) precomposeLabels[scene.precompose] else null)
                    // Built here on its own, separate from retimingLabels. A method with no entry
                    // in this map logs null.
                    val retimingNames = mapOf(
                            ReTimingMethod.OFF to StringDecoder.decode("", 75),
                            ReTimingMethod.FREEZE to StringDecoder.decode("", 116),
                            ReTimingMethod.STRETCH to StringDecoder.decode("", 47),
                            ReTimingMethod.LOOP to StringDecoder.decode("", 13),
                            ReTimingMethod.LOOP_STRETCH to StringDecoder.decode("", 31),
                            ReTimingMethod.BLANK to StringDecoder.decode(EncodedStrings.RETIMING_BLANK, 473)
                    )
                    putString(StringDecoder.decode("", 1071), retimingNames[scene.reTimingMethod])
                }
                )
            }
        }
    }

    companion object {
         fun newInstance(nestedScene: Boolean = false): ProjectSettingsFragment {
            val fg = ProjectSettingsFragment()
            val bundle = Bundle()
            bundle.putBoolean(StringDecoder.decode("", 1739), nestedScene)
            fg.arguments = bundle
            return fg
        }

        // Marks the clicked aspect option as the only active one and applies it.
        private fun onAspectOptionClick(fragment: ProjectSettingsFragment, option: AspectOption, options: List<AspectOption>, view: View) {
            // Captured before it is overwritten, so onAspectChanged receives the previous choice.
            val oldAspect = fragment.selectedAspect
            fragment.selectedAspect = option.widthLabel().toString() + "" + option.heightLabel()
            // Every option is cleared before the tapped one is set, so only the tapped option
            // stays activated.
            for (item in options) {
                item.view().isActivated = false
            }
            option.view().isActivated = true
            fragment.onAspectChanged(oldAspect)
            fragment.updateSceneInfo()
        }

        private fun updateAspectRatio(fragment: ProjectSettingsFragment, view: View, hasFocus: Boolean) {
            val rootScene = SceneHelpers.getFragmentSceneHolder(fragment)?.rootScene
            // Losing focus leaves aspectRatio unchanged. The ratio is taken from the root scene
            // even when the fragment is nested.
            if (rootScene != null && hasFocus) {
                fragment.aspectRatio = rootScene.width.toFloat() / rootScene.height
            }
        }

        private fun showRetimingMenu2(fragment: ProjectSettingsFragment, view: View) {
            val context = fragment.context ?: return

            val sceneHolder = SceneHelpers.getFragmentSceneHolder(fragment)
            if (sceneHolder != null) {
                // Returns without a popup when there is no current scene. The popup width matches
                // the anchor view.
                val scene = sceneHolder.scene ?: return
                val popupMenu = ActionPopup(context, fragment.getAccount(), false)
                popupMenu.setWidth(view.width)

                // Each label becomes one item. An item is checked when its method equals the
                // scene's current one, and choosing it runs ReTimingSceneAction with that entry.
                for (entry in fragment.retimingLabels.entries) {
                    popupMenu.addItem(entry.value.toString(), checked = entry.key == scene.reTimingMethod, callback = ReTimingSceneAction(fragment, scene, entry))
                }

                popupMenu.show(view)
            }
        }

        private fun ignoreClick(view: View) {

        }

        private fun onSizeEditorAction(fragment: ProjectSettingsFragment, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Only the Done action clears focus and applies the size.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
                fragment.applySize()
            }
            // Returning false leaves the event unconsumed.
            return false
        }

        private fun dismissDialog(d: DialogInterface, i:Int) {
            d.dismiss()
        }

        private fun showStringResource(fragment: ProjectSettingsFragment, resid: Int) {
            fragment.applyResolution(resid)
        }

        private fun onWidthEditorAction(fragment: ProjectSettingsFragment, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
                val inputHolder = SceneHelpers.getFragmentSceneHolder(fragment)
                inputHolder?.let {sceneHolder ->
                    val scene = sceneHolder.scene
                    if (scene != null) {
                        // Empty or non-numeric text becomes 0 and falls into the reject branch.
                        // For example, "abc" is rejected and reverted, while "2048" is accepted.
                        val value = fragment.getBinding().widthInput.text.toString().toIntOrNull() ?: 0
                        if (value > 0 && value <= 99999) {
                            // A copy of the scene with the new width replaces the holder's scene
                            // instead of changing the existing one.
                            SceneHelpers.getFragmentSceneHolder(fragment)?.scene = scene.copy(width = value)
                        } else {
                            // Puts the scene's current width back into the field before the error
                            // dialog is shown.
                            fragment.getBinding().widthInput.setText(scene.width.toString())
                            val errorTitle = fragment.getString(2132019396)
                            val errorMessage = fragment.getString(2132019395)
                            fragment.showMessageDialog(errorTitle, errorMessage)
                        }
                    }
                }
            }
            return false
        }

    }

    /**
     * Inside this class, an unqualified Exception refers to this nested type and not to
     * kotlin.Exception.
     */
    open class Exception : RuntimeException()
}
