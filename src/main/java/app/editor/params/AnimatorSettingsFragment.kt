/*
 * Edits the animators and keyframes of the selected scene element for a tabbed toolbar. Subclasses
 * supply the animator bindings, and the animators property narrows them to the current tab.
 * Keyframe edits (add, remove, keep only one) are Function2 objects handed to
 * SceneHelpers.navigateToAction, which passes in the scene and element. onSceneChanged and
 * refreshKeyedState turn each keyframe's fractional time into an absolute frame and compare it
 * with the current frame; the resulting keyed flag picks the keyframe icon and decides whether
 * next/prev adds or removes keyframes. The animator list can open a settings panel for one
 * animator, tracked by pendingEntry so that switching tabs keeps it open.
 */
package app.editor.params

import android.animation.ObjectAnimator
import android.animation.RectEvaluator
import android.app.AlertDialog
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ListView
import androidx.activity.ComponentActivity
import access.AccessRequirement
import app.ui.binding.ListPopupBinding
import app.ui.binding.RecyclerPanelBinding
import app.lens.Lens
import app.logging2.TaggedLog
import app.motion.time.SceneHelpers
import app.util2.showFragmentAlertRes
import app.util2.PopupFactory
import codec.StringCodec
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.animators.ALL_ANIMATORS
import com.prinovo.app.motion.scene.animators.Animator
import com.prinovo.app.motion.scene.animators.AnimatorInfo
import com.prinovo.app.motion.scene.animators.AnimatorOf
import com.prinovo.app.motion.scene.animators.iconResource
import com.prinovo.app.motion.scene.animators.info
import com.prinovo.app.motion.scene.keyframesIfKeyed
import app.timeline2.AnimatorSettingsAdapter
import app.timeline2.KeyableSource
import app.timeline2.Refreshable
import util.StringDecoder
import app.export2.AdEvent
import android.content.Context
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import app.bundle.categoryOf

import app.motion.time.currentFrame
import app.motion.time.currentTime
import app.motion.time.projectId
import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.animators.getIconResource
import com.prinovo.app.motion.scene.copyAddingNewKeyframe
import com.prinovo.app.motion.scene.copyRemovingKeyframe
import com.prinovo.app.motion.scene.copyWithOnlyKeyframe
import com.prinovo.app.motion.scene.fractionalTime
import kotlin.Pair

abstract class AnimatorSettingsFragment : TabbedToolbarFragment(), Refreshable, KeyableSource {
    /**
     * Each call returns the animator captured when the settings panel was opened, so later edits
     * written through the lens are not read back from here.
     */
    class AnimatorProvider(animator: Animator<Any>) : Function0<Animator<Any>> {
            private val animator: Animator<Any> = animator
            override fun invoke() = animator
    }

    // Spinner adapter that shows the icon of each animator type next to its label
    class AnimatorPopupAdapter(private val items: List<Pair<AnimatorOf, AnimatorInfo<*>>>, context: Context, rest: List<String>) : ArrayAdapter<String>(context, R.layout.activity_simple_spinner_item, R.id.text1, rest) {

        /**
         * The base ArrayAdapter fills the label for this position, and the icon comes from items
         * at the same index, so items and the label list must have the same order and length, as
         * showAnimatorPopup builds them; the !! throws if the row layout has no imageView.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val v = super.getView(position, convertView, parent)
            (v.findViewById<ImageView>(R.id.imageView))!!.setImageResource(items[position].first.getIconResource())
            return v
        }
    }

    /**
     * Reports an event for the element's category, then adds a keyframe at the current time to
     * every current-tab binding whose lens yields a keyable on the element; bindings that yield
     * null are skipped.
     */
    class AddKeyframeLambda(private val fragment: AnimatorSettingsFragment) : Function2<Scene, SceneElement, SceneElement?> {

        override fun invoke(scene: Scene, element: SceneElement) : SceneElement? {
            var element = element
            fragment.eventListener.onEvent(AdEvent.ProjectLayer(fragment.projectId, element.categoryOf()))
            fragment.visibleItems.forEach { lens ->
                val k = lens.lens.getOrNull(element) as Keyable<Any>?
                if(k!=null) {
                    // Each set starts from the element returned by the previous iteration, so the
                    // keyframes added for all bindings accumulate in the returned element.
                    element = lens.lens.set(element, k.copyAddingNewKeyframe(scene, element, element.fractionalTime(fragment.currentTime))) as SceneElement
                }
            }

            return element
        }
    }

    /**
     * For each keyed binding on the current tab, removes the keyframe that falls on the current
     * frame, if there is one; this lens uses get, so every current-tab binding is expected to
     * resolve on the element.
     */
    class RemoveKeyframeLambda(private val fragment: AnimatorSettingsFragment) : Function2<Scene, SceneElement, SceneElement?> {

        override fun invoke(scene: Scene, element: SceneElement) : SceneElement? {
            var element = element
            fragment.visibleItems.forEach { lens ->
                val k = lens.lens.get(element) as Keyable<Any>
                if(k.keyed) {
                    val keyframes = (k.keyframes)
                    // keyframe whose absolute frame equals the current frame
                    val kf = keyframes.find { val t = (element.startTime.toDouble() + it.time * (element.endTime - element.startTime)).toInt().toLong() * scene.framesPerHundredSeconds / 100000 ; t.toInt() == fragment.currentFrame }
                    if(kf!=null) {
                        (lens.lens.set(element, k.copyRemovingKeyframe(scene, element, kf.time)) as SceneElement?)?.let { element = it }
                    }
                }
            }
            return element
        }
    }

    /**
     * Forwards to updateAnimator, which removes the animator reached by the lens from the selected
     * element.
     */
    class AnimatorFunctionReference(private val receiver: AnimatorSettingsFragment) : Function2<AnimatorOf, Lens<SceneElement, out Animator<*>>, Unit> {

        override fun invoke(animatorOf: AnimatorOf, lens: Lens<SceneElement, out Animator<*>>) {
            receiver.updateAnimator(animatorOf, lens)
        }
    }

    /**
     * Reached from the clear-keyframes dialog: for each keyed current-tab binding with a keyframe
     * on the current frame, keeps only that keyframe; bindings with no keyframe there are left as
     * they are.
     */
    class KeepOnlyKeyframeLambda(private val fragment: AnimatorSettingsFragment) : Function2<Scene, SceneElement, SceneElement?> {

        override fun invoke(scene: Scene, element: SceneElement) : SceneElement? {
            var element = element
            fragment.visibleItems.forEach { lens ->
                val k = lens.lens.get(element) as Keyable<Any>
                if(k.keyed) {
                    val keyframes = (k.keyframes)
                    // keyframe whose absolute frame equals the current frame
                    val kf = keyframes.find { val t = (element.startTime.toDouble() + it.time * (element.endTime - element.startTime)).toInt().toLong() * scene.framesPerHundredSeconds / 100000 ; t.toInt() == fragment.currentFrame }
                    if(kf!=null) {
                        (lens.lens.set(element, k.copyWithOnlyKeyframe(scene, element, kf.time)) as SceneElement?)?.let { element = it }
                    }
                }
            }

            return element
        }
    }


    /** Set by the fragment component (see HiltMoveTransformFragment). */
    lateinit var eventListener: app.export2.EventListener

    /** The animator bindings that the keyframe edits apply to: those of the current tab. */
    private val visibleItems: List<AnimatorLensTabs> get() = animators

    /**
     * The settings layout is inflated into leftPanelView only once and then reused; inflating it
     * again would attach a second copy.
     */
    private var panelInflated = false
    /**
     * True when any current-tab keyable has a keyframe on the current frame; only onSceneChanged
     * and refreshKeyedState write it. It picks remove or add in onNextPrevPressed, and
     * onClearKeyframesClicked does nothing while it is false.
     */
    protected var keyed = false
        private set

    /**
     * Lens of the animator whose settings panel is open; while it is non-null, onTabChanged brings
     * back the panel rather than the list. Collapsing or closing the panel clears it.
     */
    private var pendingEntry: Lens<out SceneElement, out Animator<out Any>>? = null
    /**
     * Optional hook that subclasses set; it runs after each next/prev keyframe action and before
     * the undo batch is told the state changed.
     */
    protected var onReady: (() -> Unit)? = null

    /**
     * The only tab; its id is the one onTabChanged checks to show the animator list or panel.
     */
    private val tabs = listOf(TabbedToolbarFragment.TabEntry(2131363798, 2131231572))
    private val keyframeControlsEnabled = true

    /**
     * Does nothing when no element is selected or when the lens remove returns null.
     */
    private fun updateAnimator(animatorOf: AnimatorOf, animatorLens: Lens<SceneElement, out Animator<*>>) {
        val element = SceneHelpers.getSelectedElement(this) ?: return
        SceneHelpers.getFragmentSceneHolder(this)?.update(animatorLens.remove(element) ?: return)
    }

    /**
     * Hides the list, inflates the panel once, binds title, icon and settings list, then animates
     * the panel from the list entry's height and position out to the full panel.
     */
    private fun showSelectedAnimator(listEntryView: View, animatorOf: AnimatorOf, animatorLens: Lens<SceneElement, Animator<Any>>) {
        val view = view ?: return
        val element = SceneHelpers.getSelectedElement(this) ?: return
        pendingEntry = animatorLens
        animatorList.visibility = View.INVISIBLE
        leftPanelView.visibility = View.VISIBLE
        if (!panelInflated) {
            LayoutInflater.from(view.context).inflate(2131558485, leftPanelView, true)
            panelInflated = true
        }
        // Binds from the fragment's root view, so the panel views inflated into leftPanelView are
        // found beneath it.
        val binding = RecyclerPanelBinding.bind(view)

        val animator = animatorLens.get(element)
        // single throws unless exactly one registered animator info has this animator's class.
        val animatorInfo = ALL_ANIMATORS.single { it.animatorClass == animator::class }
        binding.title.text = animatorLens.get(element).info.getLabel(view.context)
        binding.image.setImageResource(animatorOf.iconResource)

        // Collapses the settings panel back onto the list entry it was opened from
        binding.title.setOnClickListener {
            val panel = binding.emptyLayout
            // Runs the opening animation in reverse. For example, an 800-pixel-tall panel and a
            // 120-pixel entry shrink a Rect-valued panel property from 800 to 120 high over 200
            // ms.
            val fromBounds = Rect(0, 0, leftPanelView.width, leftPanelView.height)
            val toBounds = Rect(0, 0, leftPanelView.width, listEntryView.height)
            panel.translationY = 0f
            val animation = ObjectAnimator.ofObject(panel, StringCodec.decode(49, ""), RectEvaluator(Rect()), fromBounds, toBounds).setDuration(200L)
            animation.addListener(PanelCloseListener(this))
            animation.start()
            // Lines the panel top up with the list entry, minus both paddings: entry y 300, entry
            // padding 8 and panel padding 4 give 288.
            panel.animate().translationY(listEntryView.y - listEntryView.paddingTop - panel.paddingTop).setDuration(200L).start()
            // Cleared at once rather than when the animation ends; PanelCloseListener is what
            // handles the end of the animation.
            pendingEntry = null
        }
        // Goes back to the list without animation and removes this animator from the selected
        // element.
        binding.closeButton.setOnClickListener {
            animatorList.visibility = View.VISIBLE
            leftPanelView.visibility = View.INVISIBLE
            pendingEntry = null
            // Uses the element captured when the panel opened, not one read again at click time.
            SceneHelpers.getFragmentSceneHolder(this)?.update(animatorLens.remove(element) ?: return@setOnClickListener)
        }

        // Every change made in the settings list is written back through the lens into the element
        // captured when the panel opened.
        binding.list.adapter = AnimatorSettingsAdapter(animatorInfo, AnimatorProvider(animator)) { updated: Animator<Any> ->
            SceneHelpers.getFragmentSceneHolder(this)?.update(animatorLens.set(element, updated))
        }

        val viewGroup = binding.emptyLayout
        val bounds = Rect(0, 0, leftPanelView.width, listEntryView.height)
        val newBounds = Rect(0, 0, leftPanelView.width, leftPanelView.height)

        // Expands the settings panel out of the list entry it was opened from
        viewGroup.translationY = listEntryView.y - listEntryView.paddingTop - viewGroup.paddingTop

        val animation = ObjectAnimator.ofObject(viewGroup, StringDecoder.decode("", 121), RectEvaluator(Rect()), bounds, newBounds)
        animation.setDuration(200L).start()

        viewGroup.animate().translationY(0f).setDuration(200L).start()
    }

    /**
     * Lists every animator info under each category used by the bindings, so an info that belongs
     * to two categories appears twice; choosing one makes a new instance and adds it through the
     * first lens for its category.
     */
    private fun showAnimatorPopup() {
        val view = view ?: return

        val popup = PopupFactory.createPopupWindow(2131558770, view)
        val popupWindow = popup.popupWindow
        val binding = ListPopupBinding.bind(popup.view)

        val animators = ArrayList<Pair<AnimatorOf, AnimatorInfo<*>>>()
        for (animatorOf in animatorCategories) {
            val categoryAnimators = ALL_ANIMATORS.filter { it.categories.contains(animatorOf) }
            animators.addAll(categoryAnimators.map { Pair(animatorOf, it) })
        }

        val context = view.context
        val labels = animators.map { it.second.getLabel(view.context) }
        binding.list.adapter = AnimatorPopupAdapter(animators, context, labels)
        binding.list.setOnItemClickListener { _, _, position, _ ->
            popupWindow.dismiss()
            val (animatorOf, animatorInfo) = animators[position]
            @Suppress("UNCHECKED_CAST") val animator = animatorInfo.makeInstance() as Animator<Any>
            // first throws if lensesFor returns no lens; the default returns at least one here,
            // because categories come from the bindings themselves.
            val animatorLens = lensesFor(animatorOf).first()
            SceneHelpers.navigateToAction(this, AddAnimatorFunction(animatorLens, animator))
            // Refreshes the views after the add action has been dispatched.
            refreshViews()
        }
    }

    protected val prevButton: ImageButton
        get() = getPanelFrame().prevButton

    protected val keyframeButton: ImageButton
        get() = getPanelFrame().keyframeButton

    // Named apart from the base's getNextButton(), so a Java subclass needs no bridge over that final method.
    protected val nextButton: ImageButton
        @JvmName("nextImageButton") get() = getPanelFrame().nextButton

    /**
     * These getters pick the tabbed or the single-panel views each time they are read, depending
     * on isMultiTab().
     */
    protected val animatorList: ListView
        get() = if (isMultiTab()) getPanelFrame().tabbedAnimatorList else getPanelFrame().animatorList

    protected val leftPanelView: FrameLayout
        get() = if (isMultiTab()) getPanelFrame().tabbedAnimatorPanel else getPanelFrame().animatorPanel

    protected val secondaryPanel: FrameLayout
        get() = if (isMultiTab()) getPanelFrame().tabbedSecondaryPanel else getPanelFrame().secondaryPanel

    // Bindings shown on the current tab, or all of them when there is only one tab
    protected val animators: List<AnimatorLensTabs>
        get() {
            // Example: binding A on tabs 1 and 2, and B on tab 2 only; on tab 2 the result is A
            // and B, on tab 1 it is only A, and binding order is kept.
            if (isMultiTab()) {
                val list = mutableListOf<AnimatorLensTabs>()
                for (animatorNode in getAnimatorBindings()) {
                    if (animatorNode.tabIds.contains(getCurrentTab())) {
                        list.add(animatorNode)
                    }
                }
                return list
            }
            return getAnimatorBindings()
        }

    /**
     * Duplicate categories collapse into one, and Kotlin's toSet keeps first-occurrence order, so
     * the popup follows binding order.
     */
    protected val animatorCategories: Set<AnimatorOf>
        get() = getAnimatorBindings().map { it.animator }.toSet()

    protected abstract fun getAnimatorBindings(): List<AnimatorLensTabs>

    protected open fun useAltLayout(): Boolean = false

    protected open fun canGoPrevious(): Boolean = false

    protected open fun useAltTabs(): Boolean = false

    /**
     * By default returns the lenses of every binding with this category, in binding order.
     */
    protected open fun lensesFor(animatorOf: AnimatorOf): List<Lens<SceneElement, com.prinovo.app.motion.scene.Keyable<out Any>>> {
        return getAnimatorBindings().filter { it.animator == animatorOf }.map { it.lens }
    }

    /**
     * The list tab shows the open settings panel if pendingEntry is set, otherwise the animator
     * list; any other tab shows only the secondary panel.
     */
    override fun onTabChanged(tabId: Int) {
        if (tabId == 2131363798) {
            if (pendingEntry != null) {
                animatorList.visibility = View.INVISIBLE
                leftPanelView.visibility = View.VISIBLE
                secondaryPanel.visibility = View.INVISIBLE
            } else {
                animatorList.visibility = View.VISIBLE
                leftPanelView.visibility = View.INVISIBLE
                secondaryPanel.visibility = View.INVISIBLE
            }
        } else {
            animatorList.visibility = View.INVISIBLE
            leftPanelView.visibility = View.INVISIBLE
            secondaryPanel.visibility = View.VISIBLE
        }
        super.onTabChanged(tabId)
    }

    override fun onKeyframePressed() {
        val element = SceneHelpers.getSelectedElement(this) ?: return
        // The easing editor opens only if some current-tab binding has at least two keyframes;
        // otherwise an alert is shown.
        val hasKeyframes = animators.any { it.lens.get(element).keyframesIfKeyed.size >= 2 }
        if (!hasKeyframes) {
            showFragmentAlertRes(2132019703, 2132019702)
            return
        }
        // Replaces the container with an EasingCurveFragment for the current-tab lenses and adds
        // it to the back stack; with no fragment manager nothing happens.
        fragmentManager?.also { fm ->
            val transaction = fm.beginTransaction()
            val lenses = animators.map { it.lens }
            transaction.replace(2131362697, EasingCurveFragment.newInstance(lenses, useAltTabs(), useAltLayout())).addToBackStack(null).commit()
        }
    }

    /**
     * Wraps the edit in an undo batch. When the current frame is keyed, its keyframes are removed;
     * otherwise the add runs inside runWithActivity, so it happens only when that runner calls
     * back, while onReady and the batch notice run at once.
     */
    override fun onNextPrevPressed() {
        val undoBatch = SceneHelpers.beginUndoBatch(this)
        if (keyed) {
            SceneHelpers.navigateToAction(this, RemoveKeyframeLambda(this))
        } else {
            getActivityRunner().runWithActivity(AccessRequirement.DEFAULT) { _: ComponentActivity ->
                SceneHelpers.navigateToAction(this, AddKeyframeLambda(this))
            }
        }
        onReady?.invoke()
        undoBatch.onStateChanged()
    }

    /**
     * Recomputes keyed, sets the keyframe icon, rebuilds the list adapter for this element,
     * refreshes button state, and only then calls super.
     */
    override fun onSceneChanged(el: SceneElement) {
        val scene = SceneHelpers.getScene(this) ?: return
        val framesPerHundredSeconds = scene.framesPerHundredSeconds
        val duration = (el.endTime - el.startTime).toDouble()

        // Keyed when any keyable has a keyframe on the current frame
        val keyables = animators.mapNotNull { it.lens.getOrNull(el) }
        keyed = keyables.any { keyable ->
            keyable.keyed && keyable.keyframes.any { keyframe ->
                ((el.startTime + keyframe.time * duration).toInt().toLong() * framesPerHundredSeconds / 100000).toInt() ==
                        SceneHelpers.getCurrentFrame(this)
            }
        }

        // Debug log of the current frame and the keyed flag.
        TaggedLog.d(this) {
            StringDecoder.decode("", 5) + SceneHelpers.getCurrentFrame(this) + StringDecoder.decode("", 88) + keyed
        }

        keyframeButton.setImageResource(if (keyed) 2131231022 else 2131230998)
        // A fresh adapter is built for each scene change, bound to this element and to the popup,
        // remove and open-panel callbacks.
        animatorList.adapter = AnimatorListAdapter(el, getAnimatorBindings(), ::showAnimatorPopup, ::updateAnimator, ::showSelectedAnimator)

        vW()
        super.onSceneChanged(el)
    }

    /**
     * Acts only while the current frame is keyed; after confirmation it keeps only the keyframes
     * on the current frame.
     */
    override fun onClearKeyframesClicked() {
        if (!keyed) return
        AlertDialog.Builder(activity)
                .setTitle(2132017719)
                .setPositiveButton(2132017708) { dialog, _ ->
                    dialog.dismiss()
                    SceneHelpers.navigateToAction(this, KeepOnlyKeyframeLambda(this))
                }
                .setNegativeButton(2132017434) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }

    override fun refresh() {
        refreshViews()
    }

    /**
     * Updates the selection and timeline first, then stops if the fragment is detached. With no
     * element or scene, keyed keeps its old value, but the icon and buttons are still refreshed.
     */
    protected fun refreshKeyedState() {
        SceneHelpers.updateSelectedElement(this)
        SceneHelpers.updateTimeline(this)
        if (!isAdded) return
        val element = SceneHelpers.getSelectedElement(this)
        if (element != null) {
            val scene = SceneHelpers.getScene(this)
            if (scene != null) {
                val framesPerHundredSeconds = scene.framesPerHundredSeconds
                val duration = (element.endTime - element.startTime).toDouble()
                val keyables = animators.mapNotNull { it.lens.getOrNull(element) }
                keyed = keyables.any { keyable ->
                    keyable.keyed && keyable.keyframes.any { keyframe ->
                        ((element.startTime + keyframe.time * duration).toInt().toLong() * framesPerHundredSeconds / 100000).toInt() ==
                                SceneHelpers.getCurrentFrame(this)
                    }
                }
            }
        }
        keyframeButton.setImageResource(if (keyed) 2131231022 else 2131230998)
        vW()
    }

    @Suppress("UNCHECKED_CAST")
    override fun keyables(): List<Lens<SceneElement, com.prinovo.app.motion.scene.Keyable<*>>> {
        // An unchecked cast that relies on every binding lens targeting a Keyable.
        return animators.map { it.lens } as List<Lens<SceneElement, com.prinovo.app.motion.scene.Keyable<*>>>
    }

    /**
     * Built again from the current tab's bindings on each call.
     */
    override fun keyableCount(): Int = keyables().size

    override fun additionalKeyables(): List<Lens<SceneElement, com.prinovo.app.motion.scene.Keyable<*>>> = emptyList()

    /**
     * Enables keyframe and next when any binding exists on any tab, and dims them to 0.15 alpha
     * when none do; previous is enabled only on the alternate tab when canGoPrevious() allows, and
     * its alpha is left unchanged.
     */
    private fun vW() {
        if (!isAdded) return

        val hasAnimators = getAnimatorBindings().isNotEmpty()
        keyframeButton.isEnabled = hasAnimators
        nextButton.isEnabled = hasAnimators
        prevButton.isEnabled = isAltTab() && canGoPrevious()
        keyframeButton.alpha = if (hasAnimators) 1f else 0.15f
        nextButton.alpha = if (hasAnimators) 1f else 0.15f
    }

    /**
     * Always true, so keyframe controls are always shown.
     */
    override fun showsKeyframeControls(): Boolean {
        return keyframeControlsEnabled
    }

    override fun getTabs(): List<TabbedToolbarFragment.TabEntry> {
        return tabs
    }
}
