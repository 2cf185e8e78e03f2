package com.prinovo.widget

import android.graphics.drawable.Drawable
import app.wellafen.Benefit
import com.prinovo.app.motion.scene.SolidColor

/**
 * One entry of a [PopupMenu]: a plain item, a toggle, a row of grouped [children], or a submenu
 * that shows its [selected] child. [action] runs when it is picked and [value], when not 0, goes
 * to the menu's change listener. An item whose [requiredBenefits] the user lacks shows a badge.
 */
data class WidgetData(
    val state: TabState = TabState.ITEM,
    val icon: Drawable? = null,
    val swatchColor: SolidColor? = null,
    val checked: Boolean = false,
    val centered: Boolean = false,
    val separateBackground: Boolean = false,
    val enabled: Boolean = true,
    val label: String = "",
    val children: List<WidgetData> = emptyList(),
    val action: (() -> Unit)? = null,
    val changeListener: ((Int) -> Unit)? = null,
    val value: Int = 0,
    val selected: Int = 0,
    val toggled: Boolean = false,
    val hasIcon: Boolean = false,
    val requiredBenefits: Set<Benefit> = emptySet(),
    val hasCheck: Boolean = false,
) {
    /** How an entry shows in the menu. */
    enum class TabState { ITEM, GROUP, SUBMENU, TOGGLE }
}
