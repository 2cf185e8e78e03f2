package app.editor.params

import android.app.AlertDialog
import android.content.Intent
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
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.persist.PersistSettings
import app.lens.Lens
import app.motion.time.SceneHelpers
import app.motion.time.setCurrentTime
import app.presenter.ElementPresenter
import app.undo.UndoHistory
import app.viewmodel.EditorViewModel
import com.prinovo.app.motion.easing.CubicBezierEasing
import com.prinovo.app.motion.easing.ElasticStepEasing
import com.prinovo.app.motion.easing.LinearEasing
import com.prinovo.app.motion.easing.StepEasing
import com.prinovo.app.motion.scene.SceneHolderState
import com.prinovo.monetization.ui.PaywallActivity
import com.prinovo.app.motion.easing.Easing
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import panel.EditorPanel
import panel.KeyableTargetPanel
import panel.PlayheadAware
import util.StringDecoder

class EasingCurveFragment : HiltFragmentBase3(), PlayheadAware, EditorPanel, KeyableTargetPanel {

    lateinit var presenter: ElementPresenter

    lateinit var accountManager: LicenseManager

    private var presetName: String? = null

    lateinit var sceneRepository: EditorViewModel

    lateinit var prefs: PersistSettings

    lateinit var sceneStore: PersistSettings

    private var isVisible: Boolean = false

    private lateinit var keyableRefs: List<Lens<SceneElement, Keyable<*>>>

    private var easingState: AnimationCurveBinding? = null

    private var elementHolder: UndoHistory.Observer? = null

    private var cueGroups: List<CueButtons> = emptyList()

    private var selectedIndex = -1

    private var lastTime: Float = Float.MIN_VALUE

    private var pending = false

    private var premiumShown = false
    private var trialShown = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isVisible = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The refs come with the instance from newInstance; their text form in the arguments can't be
        // read back (the path texts are hidden), so a panel recreated without them shows nothing.
        if (!::keyableRefs.isInitialized) keyableRefs = emptyList()
        presetName = keyableRefs.joinToString { it.toString() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AnimationCurveBinding.inflate(inflater, container ?: android.widget.FrameLayout(inflater.context), false)
        easingState = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = requireBinding()
        view.setOnTouchListener(ViewTouchListener())
        val disableNonSplittable = arguments?.getBoolean(StringDecoder.decode("", 3)) ?: false
        val disableOvershoot = arguments?.getBoolean(StringDecoder.decode("", 20)) ?: false
        val options = listOf(
            EasingOptionHolder(b.firstRow, b.thirdButton, R.drawable.word_third, b.firstIcon, false, LinearEasing) { UsableEasingPredicate(it) == true },
            EasingOptionHolder(b.secondRow, b.fourthButton, R.drawable.word_fourth, b.secondIcon, false, CubicBezierEasing.EASE_IN) { EaseInCurvePredicate(it) == true },
            EasingOptionHolder(b.thirdRow, b.fifthButton, R.drawable.word_fifth, b.thirdIcon, false, CubicBezierEasing.EASE_OUT) { EaseOutCurvePredicate(it) == true },
            EasingOptionHolder(b.fourthRow, b.sixthButton, R.drawable.word_sixth, b.fourthIcon, false, CubicBezierEasing.EASE_IN_OUT) { EaseInOutCurvePredicate(it) == true },
            EasingOptionHolder(b.fifthRow, b.seventhButton, R.drawable.word_seventh, b.fifthIcon, true, StepEasing(1)) { StepEasingPredicate(it) == true },
            EasingOptionHolder(b.sixthRow, b.ninthButton, R.drawable.word_ninth, b.seventhIcon, true, ElasticStepEasing()) { ElasticStepPredicate(it) == true },
        )
        for (option in options) {
            option.button.setImageResource(option.icon)
            option.button.setOnClickListener(OwnerViewClickListener10(this, option))
            val elastic = option.defaultEasing is ElasticStepEasing
            option.button.isEnabled = !(disableOvershoot && elastic) && !(disableNonSplittable && (elastic || option.defaultEasing is StepEasing))
        }
        // The rows' second slots have no easing of their own.
        for (unused in listOf(b.eighthButton, b.sixthIcon, b.tenthButton, b.eighthIcon, b.secondTryIcon)) unused.visibility = View.GONE
        cueGroups = listOf(
            CueButtons(b.firstButton, b.firstGuideline, null, options.subList(0, 4)),
            CueButtons(b.fourteenthButton, b.secondGuideline, b.firstTryIcon, options.subList(4, 6)),
        )
        for (cue in cueGroups) cue.button.setOnClickListener(CueButtonsClickListener(this, cue))
        b.eleventhButton.setOnClickListener(CardComponents(this))
        b.twelfthButton.setOnClickListener(ListClickListener(this))
        b.curveView.setOnClickListener(EasingCurveClickListener(this))
        b.thirteenthButton.setOnClickListener(EasingCurveClickListenerB(this))
        b.applyButton.setOnClickListener(OwnerViewClickListener(this))
        b.secondButton.setOnClickListener(OwnerViewClickListener9(this))
        b.applyButton.visibility = View.GONE
        SceneHelpers.getFragmentSceneHolder(this)?.subscribe(sceneListener)
        refreshSelection()
        refresh()
    }

    /** The scene changed (an edit, an undo): the panel shows the selected layer again. */
    private val sceneListener: (SceneHolderState) -> Unit = { if (easingState != null && !pending) onPlayheadMoved() }

    override fun onStop() {
        elementHolder?.onStateChanged()
        elementHolder = null
        super.onStop()
    }

    override fun onDestroyView() {
        SceneHelpers.getFragmentSceneHolder(this)?.unsubscribe(sceneListener)
        easingState = null
        isVisible = false
        super.onDestroyView()
    }

    override fun refresh() {
        val b = easingState ?: return
        val easing = currentEasing()
        if (!b.curveView.isEditable) b.curveView.easing = easing
        b.titleText.text = getString(R.string.title_param_dropdown)
        val locked = !accountManager.hasActiveLicense()
        val chosen = cueGroups.flatMap { it.buttons }.firstOrNull { it.predicate(easing) }
        for (option in cueGroups.flatMap { it.buttons }) {
            option.button.isActivated = option === chosen
            option.badge.setImageResource(R.drawable.word_lock)
            option.badge.visibility = if (option.isPremiumFeature && locked) View.VISIBLE else View.INVISIBLE
        }
        refreshCues()
    }

    override fun onPlayheadMoved() {
        val time = SceneHelpers.getElementFractionalTime(this)
        if (time != lastTime) {
            lastTime = time
            refreshSelection()
        }
        refresh()
    }

    override fun getPanelKind(): Int = R.layout.fragment_animation_curve

    override fun getTargetKeyables(): List<Lens<SceneElement, Keyable<*>>> = keyableRefs

    override fun getEditedKeyables(): List<Lens<SceneElement, Keyable<*>>> {
        val element = SceneHelpers.getFragmentSelectedElement(this) ?: return emptyList()
        return keyableRefs.filter { KeyableLookup(element)(it)?.keyed == true }
    }

    private fun requireBinding(): AnimationCurveBinding = easingState ?: throw IllegalStateException("no view")

    /** Shows [defaultEasing] on the curve, as the easing that the next apply gives. */
    private fun selectDefaultEasing(defaultEasing: Easing) {
        val b = easingState ?: return
        b.curveView.isEditable = false
        b.applyButton.visibility = View.GONE
        b.curveView.easing = defaultEasing
    }

    /** The easing of the segment that ends at the selected keyframe, else of the first keyed segment. */
    private fun currentEasing(): Easing {
        val element = SceneHelpers.getFragmentSelectedElement(this) ?: return LinearEasing
        val keyframes = getEditedKeyables().firstNotNullOfOrNull { KeyableLookup(element)(it) }?.keyframes ?: return LinearEasing
        return keyframes.getOrNull(selectedIndex.coerceAtLeast(1))?.easing ?: LinearEasing
    }

    /** Selects the first keyframe at or after the playhead: the end of the segment the playhead is in. */
    private fun refreshSelection() {
        val element = SceneHelpers.getFragmentSelectedElement(this)
        val keyframes = element?.let { el -> getEditedKeyables().firstNotNullOfOrNull { KeyableLookup(el)(it) }?.keyframes }
        val time = SceneHelpers.getElementFractionalTime(this)
        selectedIndex = keyframes?.indexOfFirst { it.time >= time } ?: -1
    }

    /** Shows the cue under the group that holds the current easing; a group of locked easings shows its try icon. */
    private fun refreshCues() {
        val easing = currentEasing()
        val locked = !accountManager.hasActiveLicense()
        val current = cueGroups.firstOrNull { cue -> cue.buttons.any { it.predicate(easing) } } ?: cueGroups.firstOrNull()
        for (cue in cueGroups) {
            cue.cue.visibility = if (cue === current) View.VISIBLE else View.INVISIBLE
            cue.button.isActivated = cue === current
            cue.tryIcon?.visibility = if (locked && !trialShown && cue.buttons.any { it.isPremiumFeature }) View.VISIBLE else View.GONE
        }
    }

    /** Opens the paywall, once per panel. */
    private fun Activity.showUpgrade() {
        if (premiumShown) return
        premiumShown = true
        startActivity(Intent(this, PaywallActivity::class.java))
    }

    /**
     * The easing for the segment that the playhead is in; with the playhead at or before the first
     * keyframe, or after the last, for all keyframes.
     */
    private fun Activity.applyEasing(easing: Easing) {
        if (selectedIndex > 0) applyEasingToKeyframes(easing) else updateElementWithEasingAllKeyframes(easing)
    }

    /** Gives the selected keyframe of each edited value [easing], as one undo step. */
    private fun Activity.applyEasingToKeyframes(easing: Easing) {
        val index = selectedIndex
        edit { keyable ->
            if (index !in keyable.keyframes.indices) keyable
            else (keyable as Keyable<Any?>).copyWith(keyable.keyframes.mapIndexed { i, kf -> if (i == index) kf.copy(easing = easing) else kf } as List<com.prinovo.app.motion.scene.Keyframe<Any?>>)
        }
    }

    /** Gives every keyframe of each edited value [easing], as one undo step. */
    private fun Activity.updateElementWithEasingAllKeyframes(easing: Easing) {
        edit(CopyEasingKeyable(easing))
    }

    /** Runs [update] over each target value that the selected layer keys, as one undo step. */
    private fun edit(update: (Keyable<*>) -> Keyable<*>) {
        val batch = SceneHelpers.beginUndoBatch(this)
        elementHolder = batch
        pending = true
        try {
            SceneHelpers.updateSceneElement(this) { _, element ->
                getEditedKeyables().fold(element) { el, ref -> ref.modify(el, update) ?: el }
            }
        } finally {
            pending = false
            batch.onStateChanged()
            elementHolder = null
        }
        refresh()
    }

    /** A locked easing: shown on the curve once as a try, then the paywall. */
    private fun Activity.showTrialPopup(easing: Easing) {
        if (trialShown) {
            showUpgrade()
            return
        }
        trialShown = true
        selectDefaultEasing(easing)
        refreshCues()
        AlertDialog.Builder(this)
            .setMessage(R.string.hint_try)
            .setPositiveButton(android.R.string.ok) { _, _ -> showUpgrade() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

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
                keyableRefs: List<Lens<out SceneElement, out Keyable<*>>>,
                disableNonSplittableEasing: Boolean = false,
                disableOvershoot: Boolean = false
        ): EasingCurveFragment {
            val fragment = EasingCurveFragment()
            val bundle = Bundle()
            bundle.putStringArray(StringDecoder.decode("", -103), keyableRefs.map { it.toString() }.toTypedArray())
            bundle.putBoolean(StringDecoder.decode("", 3), disableNonSplittableEasing)
            bundle.putBoolean(StringDecoder.decode("", 20), disableOvershoot)
            fragment.arguments = bundle
            @Suppress("UNCHECKED_CAST")
            fragment.keyableRefs = keyableRefs as List<Lens<SceneElement, Keyable<*>>>
            return fragment
        }

        // Accessors and click handlers used by the listener classes.
        @JvmStatic
        fun keyableRefsOf(fragment: EasingCurveFragment): List<Lens<SceneElement, Keyable<*>>> = fragment.keyableRefs

        @JvmStatic
        fun assignElementHolder(fragment: EasingCurveFragment, holder: UndoHistory.Observer?) {
            fragment.elementHolder = holder
        }

        @JvmStatic
        fun elementHolderOf(fragment: EasingCurveFragment): UndoHistory.Observer? = fragment.elementHolder

        @JvmStatic
        fun applyChosenEasing(fragment: EasingCurveFragment, activity: Activity, easing: Easing) = with(fragment) { activity.applyEasing(easing) }

        @JvmStatic
        fun applyPresetEasing(fragment: EasingCurveFragment, activity: Activity, easing: Easing) = with(fragment) { activity.updateElementWithEasingAllKeyframes(easing) }

        @JvmStatic
        fun applyCustomEasing(fragment: EasingCurveFragment, activity: Activity, easing: Easing) = with(fragment) { activity.applyEasing(easing) }

        @JvmStatic
        fun assignPending(fragment: EasingCurveFragment, value: Boolean) {
            fragment.pending = value
        }

        @JvmStatic
        fun showUpgradeFor(fragment: EasingCurveFragment, activity: Activity) = with(fragment) { activity.showUpgrade() }

        @JvmStatic
        fun bindingOf(fragment: EasingCurveFragment): AnimationCurveBinding = fragment.requireBinding()

        @JvmStatic
        fun assignSelectedIndex(fragment: EasingCurveFragment, index: Int) {
            fragment.selectedIndex = index
        }

        @JvmStatic
        fun selectedIndexOf(fragment: EasingCurveFragment): Int = fragment.selectedIndex

        @JvmStatic
        @JvmName("handleEasingOptionClick")
        internal fun handleEasingOptionClick(fragment: EasingCurveFragment, option: EasingOptionHolder, view: View) = onEasingOptionClick(fragment, option, view)

        @JvmStatic
        @JvmName("handleCueClick")
        internal fun handleCueClick(fragment: EasingCurveFragment, cue: CueButtons, view: View) = onCueClick(fragment, cue, view)

        @JvmStatic
        fun handleTouch(view: View, event: MotionEvent): Boolean = consumeTouch(view, event)

        @JvmStatic
        fun handlePreviousClick(fragment: EasingCurveFragment, view: View) = onPreviousClick(fragment, view)

        @JvmStatic
        fun handleCustomEasingClick(fragment: EasingCurveFragment, view: View) = onCustomEasingClick(fragment, view)

        @JvmStatic
        fun handleReapplyClick(fragment: EasingCurveFragment, view: View) = onReapplyClick(fragment, view)

        @JvmStatic
        fun handleBackClick(fragment: EasingCurveFragment, view: View) = onBackClick(fragment, view)

        @JvmStatic
        fun handleCustomAnimationClick(fragment: EasingCurveFragment, view: View) = onCustomAnimationClick(fragment, view)

        @JvmStatic
        fun handleNextClick(fragment: EasingCurveFragment, view: View) = onNextClick(fragment, view)

        /** Moves the playhead to the nearest keyframe before it. */
        @JvmStatic
        private fun onPreviousClick(fragment: EasingCurveFragment, view: View) = seekToKeyframe(fragment, forward = false)

        /** Turns editing of the curve's own control points on or off. */
        @JvmStatic
        private fun onCustomEasingClick(fragment: EasingCurveFragment, view: View) {
            val b = fragment.easingState ?: return
            b.curveView.isEditable = !b.curveView.isEditable
            b.applyButton.visibility = if (b.curveView.isEditable) View.VISIBLE else View.GONE
        }

        /** An easing button: applies its easing, or for a locked one shows the try and the paywall. */
        @JvmStatic
        private fun onEasingOptionClick(fragment: EasingCurveFragment, option: EasingOptionHolder, view: View) {
            val activity = fragment.activity ?: return
            if (option.isPremiumFeature && !fragment.accountManager.hasActiveLicense()) {
                with(fragment) { activity.showTrialPopup(option.defaultEasing) }
                return
            }
            fragment.selectDefaultEasing(option.defaultEasing)
            ApplyEasingAction(fragment, option.defaultEasing).invoke()
        }

        /** Applies the curve as edited. */
        @JvmStatic
        private fun onReapplyClick(fragment: EasingCurveFragment, view: View) = ReapplyEasingAction(fragment).invoke()

        /** Shows the group of easings that [cue] leads to. */
        @JvmStatic
        private fun onCueClick(fragment: EasingCurveFragment, cue: CueButtons, view: View) {
            for (group in fragment.cueGroups) {
                group.cue.visibility = if (group === cue) View.VISIBLE else View.INVISIBLE
                group.button.isActivated = group === cue
                for (option in group.buttons) option.holder.visibility = if (group === cue) View.VISIBLE else View.GONE
            }
        }

        /** The panel keeps its touches from the preview under it. */
        @JvmStatic
        private fun consumeTouch(view: View, event: MotionEvent): Boolean = true

        /** Closes the panel. */
        @JvmStatic
        private fun onBackClick(fragment: EasingCurveFragment, view: View) {
            if (fragment.isAdded) fragment.parentFragmentManager.beginTransaction().remove(fragment).commit()
        }

        /** Gives all keyframes the curve's easing. */
        @JvmStatic
        private fun onCustomAnimationClick(fragment: EasingCurveFragment, view: View) {
            val activity = fragment.activity ?: return
            applyPresetEasing(fragment, activity, fragment.requireBinding().curveView.easing)
        }

        /** Moves the playhead to the nearest keyframe after it. */
        @JvmStatic
        private fun onNextClick(fragment: EasingCurveFragment, view: View) = seekToKeyframe(fragment, forward = true)

        private fun seekToKeyframe(fragment: EasingCurveFragment, forward: Boolean) {
            val element = SceneHelpers.getFragmentSelectedElement(fragment) ?: return
            val now = SceneHelpers.getElementFractionalTime(fragment)
            val times = fragment.getEditedKeyables().flatMap { KeyableLookup(element)(it)?.keyframes.orEmpty() }.map { it.time }
            val target = if (forward) times.filter { it > now }.minOrNull() else times.filter { it < now }.maxOrNull()
            if (target != null) {
                fragment.setCurrentTime(element.startTime + Math.round(target * element.duration))
                fragment.onPlayheadMoved()
            }
        }
    }
}
