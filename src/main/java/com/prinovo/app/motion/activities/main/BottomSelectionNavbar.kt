/*
 * A bottom bar of two or three equal-width icon buttons: add, share and close. Each button passes
 * its tap straight to its callback. The share button appears only when `onSecond` is non-null.
 */
package com.prinovo.app.motion.activities.main

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Bottom bar shown while items are selected: one button per action, the middle one only when it is
 * given.
 */
@Composable
fun BottomSelectionNavbar(
    onFirst: () -> Unit,
    onSecond: (() -> Unit)?,
    onThird: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Full width at a fixed 72 dp height, raised with 8 dp elevation above the content behind it.
    Surface(modifier = modifier.fillMaxWidth().height(72.dp), elevation = 8.dp) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Each button takes `weight(1f)`, so three buttons get a third of the width each. When
            // `onSecond` is null, the remaining two get half each.
            IconButton(onClick = onFirst, modifier = Modifier.weight(1f)) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
            // No placeholder is left, so add and close move apart to fill the row.
            if (onSecond != null) {
                IconButton(onClick = onSecond, modifier = Modifier.weight(1f)) {
                    Icon(Icons.Default.Share, contentDescription = null)
                }
            }
            IconButton(onClick = onThird, modifier = Modifier.weight(1f)) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    }
}
