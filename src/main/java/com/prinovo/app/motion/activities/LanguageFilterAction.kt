/*
 * Applies a chosen language filter: it stores the id in PersistSettings, shows the matching subset
 * label in the options header and refreshes the font list.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.R
import com.prinovo.app.motion.persist.PersistSettings
import app.ui.binding.OptionsBinding

internal class LanguageFilterAction(
    private val optionsBinding: OptionsBinding,
    private val activity: FontBrowserActivity,
) : Function1<Int, Unit> {

    fun applyLanguageFilter(i: Int) {
        PersistSettings.fontLanguageFilter = i
        // Takes the label of the first subset whose filterId equals i; if no subset matches, it
        // shows the all-languages text instead.
        optionsBinding.firstLabel
            .setText(
                FontBrowserActivity.getSubsetItems(activity).firstOrNull { item ->
                    item.subset.filterId() == i
                }?.label ?: activity.getString(R.string.font_filter_label_all_languages)
            )
        FontBrowserActivity.refreshFromSearch(activity)
    }

    /**
     * OnCreate14Exception is swallowed, so a failure can leave the filter stored but the label or
     * list stale.
     */
    override fun invoke(p1: Int) {
        try {
            applyLanguageFilter(p1)
        } catch (_: OnCreate14Exception) {
        }
    }
}
