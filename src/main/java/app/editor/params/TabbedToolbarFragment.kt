/*
 * Hosts a settings panel under a toolbar whose icon buttons act as tabs described by
 * subclass-supplied TabEntry lists. onViewCreated inflates the subclass content into the bottom
 * panel or the right panel, depending on the tab count. It then wires each tab button and posts a
 * task that binds the selected scene element and selects the first tab. currentTab is the shared
 * state. onTabClick and setCurrentTab update it, switching between a tab and its alternate or
 * activating one button, and report real changes through onTabChanged.
 */
package app.editor.params

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.fragments.SettingFragmentBase.NullPointerException
import com.prinovo.app.motion.scene.SceneElement
import app.motion.time.SceneHelpers
import app.editor.params.ItemClickListener
import app.presenter.ElementPresenter
import app.ui.binding.PanelListBinding
import app.util2.consumeTouches
import app.viewmodel.EditorViewModel

/**
 * Base class for fragments hosting a toolbar with icon tab buttons and
 * a content panel. Provides reference to the editor [presenter] and
 * applies the selected [SceneElement] through [bindScene].
 */
abstract class TabbedToolbarFragment : SettingsFragmentBase(), ItemClickListener {

    lateinit var presenter: ElementPresenter
    lateinit var scene: EditorViewModel
    /**
     * Set in onViewCreated to the button_toolbar_height dimension, in pixels.
     */
    private var toolbarHeight : Int = 0

    /** When true, tab buttons without a matching tab are hidden. */
    private var editing: Boolean = false

    /** When true, only four tab buttons are used and the close button acts as a done button. */
    protected open val multiTab: Boolean get() = false

    /** Whether the action button is visible. */
    protected open val altLayout: Boolean get() = false

    /**
     * onViewCreated reads this to hide tab buttons beyond the number of tabs; subclasses may
     * override it instead of setting the field.
     */
    protected open fun isEditing() = editing

    /**
     * Must return no more entries than there are tab buttons (four when multiTab, five otherwise),
     * because each entry's button is looked up by its index. An empty list leaves every button
     * unwired, and no tab gets selected.
     */
    protected open fun getTabs() : List<TabEntry> = emptyList()
    /**
     * Each read calls getTabs() again. The JvmName keeps this getter's JVM name from clashing with
     * getTabs().
     */
    private val tabs : List<TabEntry> @JvmName("tabEntries") get() = getTabs()
    /**
     * Only counted by hasMultipleTabs; it never gets a button.
     */
    protected open val altTabs : List<TabEntry> = emptyList()

    /**
     * altTabId 0 means the entry has no alternate. normalIconRsrc is the unselected icon and falls
     * back to iconRsrc. applyTint false clears the button's tint.
     */
    data class TabEntry(val tabId: Int, val iconRsrc: Int, val altTabId: Int = 0, val altIconRsrc: Int = 0, val normalIconRsrc: Int? = null, val applyTint : Boolean = true)

    /**
     * Binds afresh on every access and throws through requireView if the fragment has no view yet.
     */
    protected val binding: PanelListBinding get() = PanelListBinding.bind(requireView())



    /** Apply the given [el] to the panel UI. */
    protected abstract fun bindScene(el: SceneElement)

    /**
     * The NullPointerException caught here and elsewhere in this class is the type imported from
     * SettingFragmentBase. The explicit import takes precedence over the default one, so only that
     * type is swallowed.
     */
    protected open fun onSceneChanged(el:SceneElement)  {
        try {
            bindScene(el)
        } catch (e: NullPointerException) {
        }
    }

    /**
     * Run by canHandleClick.
     */
    protected open fun onAction() {}

    /**
     * Starts at 0, the same value TabEntry uses to mean "no alternate tab".
     */
    private var currentTab: Int = 0

    protected fun getCurrentTab(): Int = currentTab

    /**
     * Rebinds the panel from the currently selected element.
     */
    override fun release() {
        refreshScene()
    }

    /**
     * The guard keeps bindScene from touching views before attachment or after the view is gone.
     * If no element is selected, nothing is bound.
     */
    fun refreshScene() {
        if (isAdded && view != null) {
            val el = SceneHelpers.getFragmentSelectedElement(this)
            if(el != null) {
                onSceneChanged(el)
            }
        }
    }

    /**
     * Called only when the tab id actually changes.
     */
    protected open fun onTabChanged(tabId:Int) { }

    /**
     * Example: if currentTab is 0 and the first entry's tabId is also 0, selectFirstTab lands in
     * the else branch. onTabChanged is then not called, and every tab button is repainted with its
     * entry's iconRsrc.
     */
    protected fun setCurrentTab(tabId: Int) {
        if (this@TabbedToolbarFragment.currentTab != tabId) {
            this@TabbedToolbarFragment.currentTab = tabId
            onTabChanged(tabId)
        } else {
            // Make sure the button states are right
            tabs.forEachIndexed { index, ns ->
                val button = if(multiTab) {
                    // The button order must match the tabButtons list built in onViewCreated so
                    // that indices line up.
                    listOf(binding.undoButton, binding.redoButton, binding.zoomInButton, binding.zoomOutButton)[index]
                } else {
                    listOf(binding.undoButton, binding.redoButton, binding.zoomInButton, binding.zoomOutButton, binding.closeButton)[index]
                }
                button.setImageResource(ns.iconRsrc)
            }
        }
    }

    /** Resource id of the container layout to inflate into the fragment view. */
    open val layoutId: Int = R.layout.panel_list_binding

    /** Resource id to inflate for the panel contents. */
    protected abstract val containerId: Int

    /**
     * Example: one tab and no alt tabs gives false, so the content goes into rightPanel. Two tabs
     * give true, so it goes into bottomPanel.
     */
    protected fun hasMultipleTabs() : Boolean {
        return try {
            tabs.size + altTabs.size > 1
        } catch (e: NullPointerException) {
            false
        }
    }

    /**
     * Hook that receives actionButton through onInitButton.
     */
    protected open fun styleButton(butt: View) {
    }

    /**
     * Final, so subclasses change the container through layoutId. The view is inflated unattached
     * because the fragment machinery attaches it.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = try {
        inflater.inflate(layoutId, container, false)
    } catch (e: NullPointerException) {
        null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            toolbarHeight = resources.getDimensionPixelSize(R.dimen.button_toolbar_height)

            // Applied to the root and, in multiTab mode, to both lists.
            root.consumeTouches()

            // In multiTab mode the close button becomes a done button and is no longer used as a
            // tab.
            if (multiTab) {
                primaryList.consumeTouches()
                secondaryList.consumeTouches()
                closeButton.setImageResource(R.drawable.ic_done_24dp)
                closeButton.setOnClickListener(TabbedToolbarClickListener(this@TabbedToolbarFragment))
                closeButton.setOnLongClickListener(LongPressListener(this@TabbedToolbarFragment))
                actionButton.visibility = if (altLayout) View.VISIBLE else View.INVISIBLE
                actionButton.setOnClickListener(InitButtonClickListener(this@TabbedToolbarFragment, this))
                addButton.setOnClickListener { onBack() }
            }

            if(hasMultipleTabs()) {
                bottomPanel.visibility = View.VISIBLE
                // attachToRoot is true, so the content becomes a child of the chosen panel;
                // getContentFrame makes the same choice.
                LayoutInflater.from(context)
                    .inflate(containerId, bottomPanel, true)
            } else {
                rightPanel.visibility = View.VISIBLE
                LayoutInflater.from(context)
                    .inflate(containerId, rightPanel, true)
            }

            backButton.setOnClickListener(TabbedToolbarBackClickListener(this@TabbedToolbarFragment))

            val tabButtons = if(multiTab) {
                listOf(undoButton, redoButton, zoomInButton, zoomOutButton)
            } else {
                listOf(undoButton, redoButton, zoomInButton, zoomOutButton, closeButton)
            }

            // Nothing is selected yet, so each button starts with its unselected icon.
            tabs.forEachIndexed { index, ns ->

                tabButtons[index].setImageResource(ns.normalIconRsrc ?: ns.iconRsrc)
                if (!ns.applyTint) {
                    // A null tint shows the drawable in its own colours.
                    tabButtons[index].imageTintList = null
                }
                tabButtons[index].setOnClickListener(TabClickListener(this@TabbedToolbarFragment, ns, tabButtons, index, tabs))
            }

            // Example: three tabs without multiTab hides zoomOutButton and closeButton (indices 3
            // and 4).
            if(isEditing()) {
                tabButtons.forEachIndexed { index, button ->
                    if(index >= tabs.size) {
                        button.visibility = View.GONE
                    }
                }
            }

            // The keyframe button's click and long press and the next button's click go to the
            // three keyframe hooks.
            if (showsKeyframeControls()) getPanelFrame().apply {
                keyframeButton.setOnClickListener { onNextPrevPressed() }
                keyframeButton.setOnLongClickListener { onKeyframePressed(); true }
                nextButton.setOnClickListener { onClearKeyframesClicked() }
            }

            // Select the first tab by default
            root.post(SelectFirstTabRunnable(this@TabbedToolbarFragment, tabButtons))
        }
    }

    protected open fun onBack() { }

    /** The keyframe panels' form of this toolbar (AnimatorSettingsFragment): its views and hooks. */
    protected fun isMultiTab(): Boolean = multiTab

    /** Whether an alternative tab (a tab entry's altTabId) is the current one. */
    protected fun isAltTab(): Boolean = getTabs().any { it.altTabId != 0 && it.altTabId == currentTab }

    /**
     * Builds a new PanelFrame from the current view on each call.
     */
    protected fun getPanelFrame(): PanelFrame = PanelFrame(requireView())

    protected fun getActivityRunner(): ActivityRunner = ActivityRunner(this)

    protected fun refreshViews() = refreshScene()

    /** The keyframe button: keys the panel's values at the playhead, or removes their keyframe there. */
    protected open fun onNextPrevPressed() { }

    /** A long press on the keyframe button: the easing between the keyframes. */
    protected open fun onKeyframePressed() { }

    /** The next button: keeps only the keyframe at the playhead, after asking. */
    protected open fun onClearKeyframesClicked() { }

    /** Whether the keyframe buttons show. */
    protected open fun showsKeyframeControls(): Boolean = false

    protected fun getKeyButton(): ImageView = getPanelFrame().keyframeButton

    protected fun getNextButton(): ImageView = getPanelFrame().nextButton

    /** The panel that holds the [containerId] layout. */
    protected fun getContentFrame(): ViewGroup = if (hasMultipleTabs()) binding.bottomPanel else binding.rightPanel

    protected open fun onConfirm() { }

    /** The bodies of the toolbar's listeners (TabbedToolbarClickListener, TabClickListener ...). */
    companion object {
        /**
         * Calls onConfirm and ignores the imported exception type.
         */
        @JvmStatic
        fun onConfirmClick(owner: TabbedToolbarFragment, view: View) {
            try {
                owner.onConfirm()
            } catch (e: NullPointerException) {
            }
        }

        /**
         * Returns true only if onAction completes without that exception.
         */
        @JvmStatic
        fun canHandleClick(owner: TabbedToolbarFragment, view: View): Boolean =
            try {
                owner.onAction()
                true
            } catch (e: NullPointerException) {
                false
            }

        @JvmStatic
        fun onInitButton(owner: TabbedToolbarFragment, binding: PanelListBinding, view: View) {
            owner.styleButton(binding.actionButton)
        }

        /**
         * Does nothing when the fragment has no fragment manager.
         */
        @JvmStatic
        fun onBackClick(owner: TabbedToolbarFragment, view: View) {
            owner.fragmentManager?.popBackStack()
        }

        /**
         * Example: entry tabId 2, altTabId 3. With current 2, the button shows altIconRsrc and the
         * tab becomes 3. A second click switches back to 2 with iconRsrc. Activation is left
         * unchanged by both of these branches.
         */
        @JvmStatic
        fun onTabClick(owner: TabbedToolbarFragment, ns: TabEntry, tabButtons: List<ImageView>, index: Int, tabs: List<TabEntry>, clicked: View) = owner.run {
            if (currentTab == ns.tabId && ns.altTabId != 0) {
                tabButtons[index].setImageResource(ns.altIconRsrc)
                setCurrentTab(ns.altTabId)
            } else if (currentTab == ns.altTabId && ns.altTabId != 0) {
                tabButtons[index].setImageResource(ns.iconRsrc)
                setCurrentTab(ns.tabId)
            } else {
                // Clears every button's activation and shows unselected icons on all buttons
                // except the clicked one. Buttons past the tab count only lose activation.
                for ((buttonIndex, button) in tabButtons.withIndex()) {
                    button.isActivated = false
                    if (buttonIndex >= 0 && buttonIndex < tabs.size) {
                        if (button != clicked) {
                            button.setImageResource(tabs[buttonIndex].normalIconRsrc ?: tabs[buttonIndex].iconRsrc)
                        } else {
                            button.setImageResource(tabs[buttonIndex].iconRsrc)
                        }

                    }
                }
                clicked.isActivated = true
                setCurrentTab(ns.tabId)
            }
        }

        @JvmStatic
        fun selectFirstTab(owner: TabbedToolbarFragment, tabButtons: List<ImageView>) = owner.run {
            // Binds the panel before the first tab is chosen, so onTabChanged sees bound views.
            refreshScene()
            val firstTab = tabs.firstOrNull()
            if(firstTab != null) {
                // Button 0 belongs to the first entry, since buttons are wired by entry index.
                tabButtons[0].isActivated = true
                tabButtons[0].setImageResource(firstTab.iconRsrc)
                setCurrentTab(firstTab.tabId)
            }
        }
    }
}
