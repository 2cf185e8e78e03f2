/*
 * Declares size-class rules: one ChoiceType lookup and four boolean checks keyed on a short
 * dimension.
 */
package app.monetization

import app.media.assets.ChoiceType

interface WindowSizeRules {
    fun getSizeClass(): ChoiceType
    fun isPremiumResolution(shortDimension: Int): Boolean
    fun isResolutionLocked(shortDimension: Int): Boolean
    fun isExpanded(shortDimension: Int): Boolean
    fun isLarge(shortDimension: Int): Boolean
}
