package app.editor.params

import accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding.AnimationCurveBinding
import com.prinovo.account.AccountPrefs
import com.prinovo.app.motion.easing.Easing
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import keyable.KeyableRef
import panel.EditorPanel
import panel.KeyableTargetPanel
import panel.PlayheadAware
import presenter.EditPresenter
import repository.SceneRepository
import selection.ElementSelection
import store.SceneStore
import util.StringDecoder

class EasingCurveFragment : PanelFragment(), PlayheadAware, EditorPanel, KeyableTargetPanel {

    lateinit var presenter: EditPresenter

    lateinit var accountManager: AccountManager

    private var presetName: String? = null

    lateinit var sceneRepository: SceneRepository

    lateinit var prefs: AccountPrefs

    lateinit var sceneStore: SceneStore

    private var isVisible: Boolean = false

    private lateinit var keyableRefs: List<KeyableRef<SceneElement, Keyable<*>>>

    private var easingState: AnimationCurveBinding? = null

    private var elementHolder: ElementSelection.Snapshot? = null

    private var cueGroups: List<CueButtons> = emptyList()

    private var selectedIndex = -1

    private var lastTime: Float = Float.MIN_VALUE

    private var pending = false

    private var premiumShown = false
    private var trialShown = false

    external override fun onAttach(context: Context)

    external override fun onCreate(savedInstanceState: Bundle?)

    external override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    external override fun onViewCreated(view: View, savedInstanceState: Bundle?)

    external override fun onStop()

    external override fun onDestroyView()

    external override fun refresh()

    external override fun onPlayheadMoved()

    external override fun getPanelKind(): Int

    external override fun getTargetKeyables(): List<KeyableRef<SceneElement, Keyable<*>>>

    external override fun getEditedKeyables(): List<KeyableRef<SceneElement, Keyable<*>>>

    private external fun requireBinding(): AnimationCurveBinding

    private external fun selectDefaultEasing(defaultEasing: Easing)

    private external fun currentEasing(): Easing

    private external fun refreshSelection()

    private external fun refreshCues()

    private external fun Activity.showUpgrade()

    private external fun Activity.applyEasing(easing: Easing)

    private external fun Activity.applyEasingToKeyframes(easing: Easing)

    private external fun Activity.updateElementWithEasingAllKeyframes(easing: Easing)

    private external fun Activity.showTrialPopup(easing: Easing)

    internal class CueButtons(
            val button: View,
            val cue: View,
            val tryIcon: View?,
            val buttons: List<EasingOptionHolder>
    )

    internal class EasingOptionHolder(
            val holder: View,
            val button: ImageButton,
            val icon: Int,
            val badge: AppCompatImageView,
            val isPremiumFeature: Boolean,
            val defaultEasing: Easing,
            val predicate: (Easing) -> Boolean
    )

    companion object {

        /**
         * Stores the keyable references as strings, together with both flags, in the fragment arguments.
         */
        fun newInstance(
                keyableRefs: List<KeyableRef<out SceneElement, out Keyable<*>>>,
                disableNonSplittableEasing: Boolean = false,
                disableOvershoot: Boolean = false
        ): EasingCurveFragment {
            val fragment = EasingCurveFragment()
            val bundle = Bundle()
            bundle.putStringArray(StringDecoder.decode("", -103), keyableRefs.map { it.toString() }.toTypedArray())
            bundle.putBoolean(StringDecoder.decode("", 3), disableNonSplittableEasing)
            bundle.putBoolean(StringDecoder.decode("", 20), disableOvershoot)
            fragment.arguments = bundle
            return fragment
        }

        // Native accessors used by the listener classes.
        @JvmStatic
        external fun keyableRefsOf(fragment: EasingCurveFragment): List<KeyableRef<SceneElement, Keyable<*>>>

        @JvmStatic
        external fun assignElementHolder(fragment: EasingCurveFragment, holder: ElementSelection.Snapshot?)

        @JvmStatic
        external fun elementHolderOf(fragment: EasingCurveFragment): ElementSelection.Snapshot?

        @JvmStatic
        external fun applyChosenEasing(fragment: EasingCurveFragment, activity: Activity, easing: Easing)

        @JvmStatic
        external fun applyPresetEasing(fragment: EasingCurveFragment, activity: Activity, easing: Easing)

        @JvmStatic
        external fun applyCustomEasing(fragment: EasingCurveFragment, activity: Activity, easing: Easing)

        @JvmStatic
        external fun assignPending(fragment: EasingCurveFragment, value: Boolean)

        @JvmStatic
        external fun showUpgradeFor(fragment: EasingCurveFragment, activity: Activity)

        @JvmStatic
        external fun bindingOf(fragment: EasingCurveFragment): AnimationCurveBinding

        @JvmStatic
        external fun assignSelectedIndex(fragment: EasingCurveFragment, index: Int)

        @JvmStatic
        external fun selectedIndexOf(fragment: EasingCurveFragment): Int

        @JvmStatic
        internal external fun handleEasingOptionClick(fragment: EasingCurveFragment, option: EasingOptionHolder, view: View)

        @JvmStatic
        internal external fun handleCueClick(fragment: EasingCurveFragment, cue: CueButtons, view: View)

        @JvmStatic
        external fun handleTouch(view: View, event: MotionEvent): Boolean

        @JvmStatic
        external fun handlePreviousClick(fragment: EasingCurveFragment, view: View)

        @JvmStatic
        external fun handleCustomEasingClick(fragment: EasingCurveFragment, view: View)

        @JvmStatic
        external fun handleReapplyClick(fragment: EasingCurveFragment, view: View)

        @JvmStatic
        external fun handleBackClick(fragment: EasingCurveFragment, view: View)

        @JvmStatic
        external fun handleCustomAnimationClick(fragment: EasingCurveFragment, view: View)

        @JvmStatic
        external fun handleNextClick(fragment: EasingCurveFragment, view: View)

        @JvmStatic
        private external fun onPreviousClick(fragment: EasingCurveFragment, view: View)

        @JvmStatic
        private external fun onCustomEasingClick(fragment: EasingCurveFragment, view: View)

        @JvmStatic
        private external fun onEasingOptionClick(fragment: EasingCurveFragment, option: EasingOptionHolder, view: View)

        @JvmStatic
        private external fun onReapplyClick(fragment: EasingCurveFragment, view: View)

        @JvmStatic
        private external fun onCueClick(fragment: EasingCurveFragment, cue: CueButtons, view: View)

        @JvmStatic
        private external fun consumeTouch(view: View, event: MotionEvent): Boolean

        @JvmStatic
        private external fun onBackClick(fragment: EasingCurveFragment, view: View)

        @JvmStatic
        private external fun onCustomAnimationClick(fragment: EasingCurveFragment, view: View)

        @JvmStatic
        private external fun onNextClick(fragment: EasingCurveFragment, view: View)
    }
}
