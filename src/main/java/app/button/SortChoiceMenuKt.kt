/*
 * Draws a card of sort options inside a box and converts between the on-screen SortOption and the
 * stored PersistSettings.SortOrder. The caller passes the current option, typically from
 * toSortOption, and receives taps through onSelect, where toSortOrder gives the value to store.
 * The card holds no selection state, so the new option has to come back through selected before a
 * row shows as chosen. sortedFor then orders the project list for the chosen option.
 */
package app.button



import compose.typography.ThemeAccess
import app.paywall2.colorShadow
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.button.StyledText
import app.ui.button.coloredShadow
import com.prinovo.app.motion.persist.PersistSettings

/** Corner radius shared by the menu background, its shadow and its surface. */
private val spacing = 12.dp

/**
 * Card aligned inside [shapes] that lists the project sort options,
 * one row with a label and a radio button per option.
 */
@Composable
fun SortChoiceMenu(
    shapes: BoxScope,
    selected: SortOption,
    onSelect: (SortOption) -> Unit,
    maxHeight: Dp = 0.dp
) {
    // List order is the row order from top to bottom; a new option also needs a label and branches
    // in toSortOrder and sortedFor.
    val options = listOf(
        SortOption.Primary,
        SortOption.Secondary
    )

    // BoxScope.align is only reachable inside the scope
    val menuStyle = with(shapes) {
        // maxHeight moves the card down from the top edge; the default of 0.dp leaves it flush
        // with that edge.
        Modifier
            .offset(y = maxHeight)
            .padding(horizontal = 16.dp)
            .align(Alignment.TopEnd)
    }

    val menuBackground = Color.Black

    // Padding comes before fillMaxWidth, so the 60% is taken of the width left after 32dp of
    // padding, e.g. a 400dp box gives 0.6 × 368 = 220.8dp.
    val menuBorderModifier = menuStyle
        .background(menuBackground, RoundedCornerShape(spacing))
        .fillMaxWidth(0.6f)
        .coloredShadow(colorShadow, 0.dp, spacing)

    // Zero elevation leaves coloredShadow as the only shadow.
    Surface(
        modifier = menuBorderModifier,
        shape = RoundedCornerShape(spacing),
        elevation = 0.dp
    ) {
        Column {
            // The whole row and its radio button both report the same option, and tapping the
            // option that is already chosen still calls onSelect.
            options.forEach { sort ->
                Row(
                    modifier = Modifier
                        .selectable(selected = sort == selected, onClick = { onSelect(sort) })
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    StyledText(sortOptionLabel(sort), ThemeAccess.typography.headlineMediumish)
                    // Takes the remaining width, which pushes the radio button to the end of the
                    // row.
                    Spacer(Modifier.weight(1f))
                    RadioButton(
                        selected = sort == selected,
                        onClick = { onSelect(sort) },
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }
    }
}

/** Any stored order other than [PersistSettings.SortOrder.Primary] falls back to [SortOption.Secondary]. */
fun PersistSettings.SortOrder.toSortOption(): SortOption =
    when (this) {
        PersistSettings.SortOrder.Primary -> SortOption.Primary
        else -> SortOption.Secondary
    }

/** [this] in [option]'s order: by title, or newest first. */
fun <T : com.prinovo.app.motion.project.ProjectInfo> List<T>.sortedFor(option: SortOption): List<T> =
    when (option) {
        // Lowercasing makes the order ignore case, so "beta" sorts before "Zeta", which a plain
        // comparison would reverse.
        SortOption.Primary -> sortedBy { it.title.lowercase() }
        // Both sorts are stable, so items with equal keys keep their input order.
        SortOption.Secondary -> sortedByDescending { it.lastModified }
    }

@Composable
fun sortOptionLabel(option: SortOption): String = sortOptionLabelText(option)

/**
 * Each option maps to the stored order of the same name, so toSortOption undoes this mapping.
 */
fun SortOption.toSortOrder(): PersistSettings.SortOrder =
    when (this) {
        SortOption.Primary -> PersistSettings.SortOrder.Primary
        SortOption.Secondary -> PersistSettings.SortOrder.Secondary
    }

@Composable
private fun sortOptionLabelText(option: SortOption): String =
    when (option) {
        // Labels are looked up as string resources, which is why this function and sortOptionLabel
        // must run inside a composition.
        SortOption.Primary -> stringResource(2132019665)
        SortOption.Secondary -> stringResource(2132017671)
    }
