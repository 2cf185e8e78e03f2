package app.monetization

import app.media.assets.ChoiceType

interface WindowSizeRules {
    fun getSizeClass(): ChoiceType
    /**
     * Each check takes the shorter dimension, not the width.
     */
    fun isCompact(shortDimension: Int): Boolean
    fun isMedium(shortDimension: Int): Boolean
    fun isExpanded(shortDimension: Int): Boolean
    fun isLarge(shortDimension: Int): Boolean
}
