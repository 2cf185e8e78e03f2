/*
 * Orders SubsetEntry items by label through compareValues, so any null label sorts first.
 */
package com.prinovo.app.motion.activities

import kotlin.comparisons.compareValues

class FontNameComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues((a as FontBrowserActivity.SubsetEntry).label, (b as FontBrowserActivity.SubsetEntry).label)
}
