package com.prinovo.app.motion.activities.main

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.HomeScreenBinding

/**
 * The home screen and the app's launcher: a drawer layout whose toolbar opens the side menu, and
 * the project, template and tutorial tabs, each shown in its own container.
 */
class MainActivity : HiltBaseActivity() {

    lateinit var binding: HomeScreenBinding
        private set

    /** The tab containers, in tab order: projects, templates, tutorials. */
    private lateinit var tabContainers: List<FrameLayout>

    /** Index of the shown tab, or -1 before the first one is shown. */
    var selectedTab = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeScreenBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        setupToolbar()
        setupTabs()
        selectTab(savedInstanceState?.getInt(KEY_SELECTED_TAB) ?: TAB_PROJECTS)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SELECTED_TAB, selectedTab)
    }

    private fun setupToolbar() {
        binding.menuButton.setOnClickListener(ToolbarClickListener(this))
        binding.closeButton.setOnClickListener(ItemLongClickListener(this))
    }

    /**
     * The tab containers of the layout. The tab fragments (TabFragmentFactory3 for projects,
     * TabFragmentFactory4 for templates, WelcomeFragmentFactory for tutorials) are added to them
     * as they join the build.
     */
    private fun setupTabs() {
        tabContainers = listOf(binding.frameEight, binding.frameNine, binding.frameTen)
    }

    /** Shows the tab at [index] and hides the others. */
    fun selectTab(index: Int) {
        require(index in tabContainers.indices) { "no tab $index" }
        tabContainers.forEachIndexed { i, container ->
            container.visibility = if (i == index) View.VISIBLE else View.GONE
        }
        selectedTab = index
    }

    open class IOException : RuntimeException()

    companion object {
        const val TAB_PROJECTS = 0
        const val TAB_TEMPLATES = 1
        const val TAB_TUTORIALS = 2

        private const val KEY_SELECTED_TAB = "selected_tab"

        /** The toolbar's menu button opens the side menu. */
        @JvmStatic
        fun onToolbarClick(activity: MainActivity, view: View) {
            activity.binding.drawerLayout.openDrawer(activity.binding.navigationView)
        }

        /** The side menu's close button closes it. */
        @JvmStatic
        fun onCloseClick(activity: MainActivity, view: View) {
            activity.binding.drawerLayout.closeDrawer(activity.binding.navigationView)
        }
    }
}
