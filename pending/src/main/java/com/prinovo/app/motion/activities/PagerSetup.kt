/*
 * Sizes and wires the timeline pager in the edit screen's header panel. It links the tab strip to
 * the pager, works out how many fixed-width tabs fit in the footer row, moves the pager's left
 * padding to take up leftover pixels, and installs a TimelinePagerAdapter built from those
 * numbers. The static entry point configures at once, while invoke first waits for the footer row
 * to have a width. Both routes end quietly on PagerSetupNullPointerException.
 */
package com.prinovo.app.motion.activities

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.logging2.ContextUtils

internal class PagerSetup(private val activity: EditActivity) : Function0<Unit> {

    companion object {

        @JvmStatic
        fun setupPagerSafely(activity: EditActivity) {
            setupPager(activity)
        }

        @JvmStatic
        private fun setupPager(activity: EditActivity) {
            try {
                configurePager(activity)
            } catch (e: PagerSetupNullPointerException) {
            }
        }

        @JvmStatic
        private fun configurePager(activity: EditActivity) {
            val tabLayout: TabLayout = EditActivity.ui(activity).headerPanel.emptyContainer
            val bottomViewPager: ViewPager = EditActivity.ui(activity).headerPanel.rightPanel
// With autoRefresh set to true, the tabs follow the adapter that is assigned at the end of this
// method.
tabLayout.setupWithViewPager(bottomViewPager, true)
            val resources = activity.resources
            // Both widths are dimension resources, read as whole pixels.
            val margin = resources.getDimensionPixelOffset(2131165277)
            val minTabWidth = activity.resources.getDimensionPixelOffset(2131165278)

            val footerW = EditActivity.ui(activity).headerPanel.footerRow.width - margin * 2
            // At least 4 tabs, even when fewer fit. For example, footerW 1048 and minTabWidth 200
            // give 5, while footerW 600 gives 3, which is raised to 4.
            val maxTabs = (footerW / minTabWidth).coerceAtLeast(4)
            val reserve = minTabWidth * maxTabs
            val availforTabs = (footerW - reserve).coerceAtLeast(0)
            // Spare width is shared equally among the tabs and rounded down: 1048 - 1000 = 48, so
            // each tab gets 9. It is 0 whenever maxTabs was raised to 4.
            val rawTabWidth = availforTabs / maxTabs
            val totalTabs = (minTabWidth + rawTabWidth) * maxTabs
            // This is the remainder of that division: 1048 - 5 * 209 = 3. It is negative when
            // maxTabs was raised to 4, so the padding is then left alone.
            val totalMarginTabs = footerW - totalTabs
            // Width left over after the tabs: move the pager's left padding accordingly
            if (totalMarginTabs > 0) {
                val contentWidth = (minTabWidth + rawTabWidth) * maxTabs
                // The offset uses the full row width including both margins, so it equals margin
                // plus half the leftover: (1080 - 1045) / 2 = 17.5.
                val contentOffset = (EditActivity.ui(activity).headerPanel.footerRow
                    .width - contentWidth) / 2f
                val viewLeft = contentOffset + rawTabWidth / 2
                // The example gives 17.5 + 4 - 3 = 18.5, truncated to 18 pixels of left padding.
                // Right padding is set to 0.
                val scrollX = (viewLeft - totalMarginTabs).toInt()
                bottomViewPager.setPadding(scrollX,
                    bottomViewPager.paddingTop, 0, bottomViewPager.paddingBottom)
            }
            // In the example the adapter receives 15 (three times maxTabs), the pager item count,
            // and half the spare width, which is 4.
            bottomViewPager.adapter = EditActivity.TimelinePagerAdapter(
                activity.supportFragmentManager,
                ContextUtils.isRtlLayout(activity),
                maxTabs * 3,
                activity.pagerItems().size,
                if (rawTabWidth > 0) rawTabWidth / 2 else 0)
        }
    }

    fun invoke2() {
        // Before layout the row's width is 0, which would make footerW negative. The work is
        // therefore posted to the row so it runs after pending layout.
        if (EditActivity.ui(activity).headerPanel.footerRow.width <= 0) {
            val bottomViewPager = EditActivity.ui(activity).headerPanel.footerRow
            bottomViewPager.post(PagerLayoutRunnable(activity))
        } else {
            configurePager(activity)
        }
    }

    override fun invoke() = try {
        invoke2()
    } catch (e: PagerSetupNullPointerException) {
    }
}
