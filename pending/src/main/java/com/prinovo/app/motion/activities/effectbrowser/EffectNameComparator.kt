package com.prinovo.app.motion.activities.effectbrowser

/**
 * Orders effects by the position of the fragment's search query in their localized names,
 * ignoring case.
 */
class EffectNameComparator(private val fragment: EffectBrowserFragment) : Comparator<EffectListItems.EffectTag> {
    override fun compare(o: EffectListItems.EffectTag?, o1: EffectListItems.EffectTag?): Int {
        // Null items throw here.
        val posQ1 = fragment.resources.getString(o!!.titleRes())
            .indexOf(EffectBrowserFragment.getSearchQuery(fragment), ignoreCase = true)
        val posQ2 = fragment.resources.getString(o1!!.titleRes())
            .indexOf(EffectBrowserFragment.getSearchQuery(fragment), ignoreCase = true)
        // A name without the query gives -1, so it sorts ahead of every name that contains it.
        return compareValues(posQ1, posQ2)
    }
}
