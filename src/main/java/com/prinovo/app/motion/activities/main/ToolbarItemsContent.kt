/*
 * Draws a row of navigation tabs, one clickable column per entry of items, each with an icon over
 * a one-line label. An instance is itself a composable taking an AnimatedContentScope and the
 * current destination, so it fits as AnimatedContent's content lambda; invoke forwards to
 * renderItems, which compares each tab with that destination to pick the selected or plain icon. A
 * click reports its tab through onItemClick. The RANKING tab shows a small coral badge only while
 * showBadge is true, and a fixed spacer follows PROJECTS.
 */
package com.prinovo.app.motion.activities.main

import app.paywall2.colorCoral
import app.paywall2.colorOnSurface
import app.paywall2.colorWhite
import compose.typography.ThemeAccess

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

import app.feed.MainDestinations
import widgets.AppText

/**
 * Items fixes the tab order left to right; showBadge is read on every recomposition, so changing
 * it needs a new instance.
 */
internal class ToolbarItemsContent(
    private val items: Array<MainDestinations>,
    private val onItemClick: (MainDestinations) -> Unit,
    private val showBadge: Boolean
) : @Composable (AnimatedContentScope, MainDestinations) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, item: MainDestinations) {
        renderItems(scope, item)
    }

    @Composable
    fun renderItems(
        scope: AnimatedContentScope,
        item: MainDestinations,
    ) {
        // Passed positionally to padding, these give 8dp left and right and 12dp top and bottom
        // around the whole row.
        val vertical = 12f.dp
        val horizontal = 8f.dp
        val rowModifier = Modifier.padding(horizontal, vertical).fillMaxWidth()
        val rowArrangement = Arrangement.Center
        val tabs = items
        val clickHandler = onItemClick
        val badgeEnabled = showBadge

        // Row holding all tabs
        val rowAlignment = Alignment.Top
        Row(rowModifier, rowArrangement, rowAlignment) {
            for (tab in tabs) {
                // Each tab asks for 158dp, but its weight caps it at an equal share of the row's
                // remaining width; with fill false it may end up narrower than that share and is
                // never stretched.
                val weighted = Modifier.width(158f.dp).weight(1.0f, false)

                // Remembered click handler for this tab
                val onClick = remember(clickHandler, tab) { NavItemClickAction(clickHandler, tab) }
                val columnModifier = weighted.clickable(onClick = onClick)

                // Column with icon and label
                val columnArrangement = Arrangement.Top
                val columnAlignment = Alignment.Start
                Column(columnModifier, columnArrangement, columnAlignment) {
                    val iconBoxModifier = Modifier.align(Alignment.CenterHorizontally)

                    // Box with the tab icon and optional badge
                    Box(iconBoxModifier) {
                        // Identity comparison is enough here because enum entries are single
                        // instances, so only the tab equal to the shown destination gets its
                        // selected icon.
                        val painter = painterResource(if (tab === item) tab.selectedIconRes() else tab.iconRes())
                        Icon(painter, null)

                        // Both conditions must hold: with showBadge false even RANKING shows no
                        // badge.
                        if (tab === MainDestinations.RANKING && badgeEnabled) {
                            // Order matters: offset moves the badge 11.75dp right and 6dp up
                            // before it is clipped and filled, and the padding comes after the
                            // background so the 3dp inset lies inside the coral area around the
                            // text.
                            val badgeModifier = Modifier
                                .height(10.67f.dp)
                                .offset(11.75f.dp, (-6f).dp)
                                .clip(RoundedCornerShape(2.667f.dp))
                                .background(colorCoral)
                                .padding(horizontal = 3f.dp)
                            val badgeBoxModifier = badgeModifier.align(Alignment.TopStart)

                            // Badge box
                            Box(badgeBoxModifier) {
                                // Locale.ROOT keeps the upper-casing the same on every device
                                // locale, avoiding language-specific case rules.
                                val badgeText = stringResource(2132019679).uppercase(Locale.ROOT)
                                val badgeTextColor = colorWhite
                                val badgeStyle = ThemeAccess.typography.bodyXXLarge
                                // Only the font size is overridden; the rest of the bodyXXLarge
                                // style is kept.
                                val badgeFontSize = 6.67.sp
                                AppText.show(
                                    badgeText,
                                    badgeStyle.copy(fontSize = badgeFontSize),
                                    Modifier,
                                    badgeTextColor,
                                )
                            }
                        }
                    }

                    // The 8dp spacer separates the icon box from the label below it.
                    Spacer(Modifier.height(8f.dp))
                    val labelText = stringResource(tab.labelRes())
                    val labelModifier = Modifier.align(Alignment.CenterHorizontally)
                    val typography = ThemeAccess.typography
                    val labelStyle = typography.bodySmall
                    val labelColor = colorOnSurface
                    val labelAlign = TextAlign.Center
                    val labelOverflow = TextOverflow.Ellipsis
                    AppText.show(labelText, labelStyle, labelModifier, labelColor, null, null, labelAlign,
                        labelOverflow, false, 1)
                }

                // Gap after this tab: the round button's room, two tabs on its left and three on its right
                if (tab === MainDestinations.PROJECTS) {
                    // This spacer is a child of the Row, so its 112dp is taken out of the width
                    // that the weighted tabs share.
                    Spacer(Modifier.width(112f.dp))
                }
            }
        }
    }
}
