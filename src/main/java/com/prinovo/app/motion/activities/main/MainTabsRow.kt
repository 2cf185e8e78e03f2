/*
 * Draws a bottom navigation area: a 72dp bar pinned to the bottom of an 88dp box, with a round
 * image button layered over it. The bar's contents animate whenever the selected destination
 * changes, while the button only reports taps through onBack.
 */
package com.prinovo.app.motion.activities.main

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.button.coloredShadow
import app.feed.MainDestinations
import theme.MenuButtonShadowColor
import theme.NavBarShadowColor

@Composable
fun MainTabsRow(
    items: Array<MainDestinations>,
    onSelect: (MainDestinations) -> Unit,
    onBack: () -> Unit,
    selected: MainDestinations,
    index: Int,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // The bar takes the lowest 72dp. The button is lifted 32dp from the bottom, so it starts
    // inside the bar and can rise into the 16dp above it.
    Box(modifier.height(88.dp).fillMaxWidth()) {
        // Box draws its children in order, so the bar must come first for the Surface below to
        // appear on top of it.
        NavBar(items, onSelect, selected, enabled, Modifier.align(Alignment.BottomCenter))
        // Round button drawn over the bar
        Surface(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 32.dp)
                .coloredShadow(MenuButtonShadowColor, 70.dp, 30.dp)
                .clickable { onBack() },
            shape = CircleShape
        ) {
            // `index` is used directly as a drawable resource id. Crop fills the circle, and a
            // null description leaves the button unlabeled for accessibility services.
            Image(
                painter = painterResource(index),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
internal fun NavBar(
    items: Array<MainDestinations>,
    onSelect: (MainDestinations) -> Unit,
    selected: MainDestinations,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier
            .background(Color.White)
            .height(72.dp)
            .coloredShadow(NavBarShadowColor, 0.dp, 30.dp),
        shape = RectangleShape
    ) {
        // The content lambda gets the state being shown, which can be the old or the new selection
        // during a transition. That is why `renderItems` receives `item` rather than `selected`.
        AnimatedContent(
            targetState = selected,
            transitionSpec = { NavItemBuilder(this) },
            content = { item -> ToolbarItemsContent(items, onSelect, enabled).renderItems(this, item) }
        )
    }
}
