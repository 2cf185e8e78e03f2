/*
 * Shows menu sections as one lazily composed column on the theme background. ItemListContent
 * passes the sections to renderSections, which adds a sticky header for each titled section and
 * one lazy item per entry. Each entry is drawn by Content with a divider below it, and taps reach
 * the caller as that entry's id.
 */
package app.brimedex.ui


import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import menu.state.MenuItem2
import menu.state.MenuSection

@Composable
public fun ItemListContent(
  modifier: Modifier = Modifier,
  items: List<MenuSection>,
  onClick: (String) -> Unit,
) {
  LazyColumn(
    modifier = modifier.background(MaterialTheme.colorScheme.background)
  ) {
    renderSections(items, onClick)
  }
}

// Sections with a title get a sticky header, followed by one entry per item.
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
private fun LazyListScope.renderSections(
  sections: List<MenuSection>,
  onClick: (String) -> Unit,
) {
  sections.forEach { section ->
    section.title?.let { title ->
      stickyHeader { renderTitle(title) }
    }
    // Items get no keys, so entries are identified by position. A section without a title adds its
    // items with no header above them.
    section.items.forEach { item ->
      item { renderEntry(item, onClick) }
    }
  }
}

@Composable
private fun LazyItemScope.renderTitle(title: String) {
  Text(
    title,
    Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background).padding(8.dp),
    color = MaterialTheme.colorScheme.onBackground,
    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
  )
}

@Composable
private fun LazyItemScope.renderEntry(
  item: MenuItem2,
  onClick: (String) -> Unit,
) {
  // The lambda captures this item, so any click from Content calls the caller's handler with this
  // entry's id.
  Content(item = item, onClick = { onClick(item.id) })
  Divider()
}
