/*
 * Renders a full-screen question-and-answer page: a colored status bar, a header whose start item
 * calls onBack, an intro text, and a scrolling list with one expandable entry per QaPair. The
 * extension at the end maps localized QA items into the QaPair list that the page consumes.
 */
package com.prinovo.app.motion.activities.creatorprogram.qas.ui


import app.paywall2.colorBlush
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.button.ExpandableText
import components.StatusBarColor
import app.selection.HeaderPlacement
import app.selection.HeaderStyle
import app.selection.MenuItem2.ResourceMenuItem
import app.selection.PageHeader
import app.qa.LocalizedQaItem
import compose.typography.ThemeAccess

@Composable
fun QAsContent(title: String, text: String, list: List<QaPair>, onBack: () -> Unit) {
    Column(modifier = Modifier.background(color = colorBlush).fillMaxSize()) {
        // Uses the same colorBlush as the Column background, so the status bar blends with the
        // page.
        StatusBarColor(color = colorBlush)
        PageHeader(
                title = title,
                placement = HeaderPlacement.Default,
                style = HeaderStyle.Default,
                startMenuItem = ResourceMenuItem(
                    icon = 2131231644,
                    onClick = { onBack() }
                )
        )
        Text(
                text = text,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                style = ThemeAccess.typography.titleSmall
        )
        // Only visible entries are composed; spacedBy puts 16dp between entries, not before the
        // first one.
        LazyColumn(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The index is ignored, and each question becomes the entry's title, with its answer
            // as the expandable text.
            itemsIndexed(list) { _, item -> ExpandableText(title = item.question, text = item.answer) }
        }
    }
}

/**
 * Keeps the source order and size, so an empty list yields an empty page list.
 */
fun List<LocalizedQaItem>.toItems(): List<QaPair> {
    return map { QaPair(question = it.question, answer = it.answer) }
}
