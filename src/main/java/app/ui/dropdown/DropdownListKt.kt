/*
 * Renders a generic single-choice dropdown in Compose: an optional label and hint sit above a
 * collapsed field showing the current value's text, and tapping the field toggles a popup list of
 * every option. drawLabeledDropdown only arranges the headers and spacing, then passes everything
 * to DropdownList, which holds the expanded flag and the field's measured size. Both the field and
 * each popup row are drawn by drawItemText. Choosing a row calls onSelect and closes the popup,
 * but the selection is not stored here, so the caller must pass the new value back in.
 */
package app.ui.dropdown


import compose.typography.ThemeAccess
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import app.ui2.thenIf
import app.paywall2.colorShadow
import app.paywall2.colorTextPrimary
import app.paywall2.colorSurfaceRaised

@Composable
fun <T> drawLabeledDropdown(
    list: List<T>,
    value: T,
    itemText: (T, Context) -> String,
    onSelect: (T) -> Unit,
    label: String? = null,
    hint: String? = null
) {
    Column {
        if (label != null) {
            Text(label, color = colorTextPrimary, style = ThemeAccess.typography.bodyMedium)
            // The 2dp gap appears only when both label and hint are present, so a lone label or a
            // lone hint gets no inner gap.
            if (hint != null) {
                Spacer(Modifier.size(2.dp))
            }
        }
        if (hint != null) {
            Text(hint, color = colorTextPrimary, style = ThemeAccess.typography.titleSmall)
        }
        // The 8dp gap before the field appears if either header is shown; with neither, the field
        // starts at the top of the column.
        if (label != null || hint != null) {
            Spacer(Modifier.size(8.dp))
        }
        DropdownList(list, value, itemText, onSelect)
    }
}

@Composable
internal fun <T> DropdownList(
    list: List<T>,
    value: T,
    itemText: (T, Context) -> String,
    onSelect: (T) -> Unit
) {
    Box {
        // Measured size of the collapsed field, used to match the popup width
        var dropdownSize by remember { mutableStateOf(IntSize.Zero) }
        // Neither remembered state is keyed on list or value, so both survive recompositions that
        // change the options.
        var expanded by remember { mutableStateOf(false) }
        val selectedText = itemText(value, LocalContext.current)
        // The shadow is applied only while collapsed. onSizeChanged stores the field's pixel size
        // on every layout, so the popup width stays zero until the field has been measured. The
        // number is passed as itemType, so the field draws that drawable after its text, while
        // popup rows pass none.
        drawItemText(
            selectedText,
            Modifier
                .clickable { expanded = !expanded }
                .thenIf(!expanded) { withDefaultPadding(this) }
                .onSizeChanged { dropdownSize = it }
                .clip(RoundedCornerShape(12.dp)),
            2131231706
        )
        if (expanded) {
            Popup(onDismissRequest = { expanded = false }) {
                val density = LocalDensity.current
                // The popup matches the field's width: for example, a 300px field at density 2.5
                // gives 120dp. Its height is capped at 170dp, about three and a half 48dp rows,
                // after which the list scrolls.
                LazyColumn(
                    modifier = withDefaultPadding(Modifier)
                        .then(Modifier.width(with(density) { dropdownSize.width.toDp() }))
                        .heightIn(max = 170.dp)
                        .clip(RoundedCornerShape(12.dp))
                ) {
                    items(list) { item ->
                        drawItemText(
                            text = itemText(item, LocalContext.current),
                            modifier = Modifier.clickable {
                                // onSelect runs first, then the popup closes in the same click.
                                onSelect(item)
                                expanded = false
                            }
                        )
                    }
                }
            }
        }
    }
}

@Composable
internal fun drawItemText(text: String, modifier: Modifier = Modifier, itemType: Int? = null) {
    // The row has a fixed height of 48dp. The text takes weight 1f, so it fills the space between
    // the 16dp edge spacers and pushes any icon to the end.
    Row(
        modifier = modifier
            .height(48.dp)
            .background(colorSurfaceRaised),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.size(16.dp))
        Text(
            text,
            Modifier.weight(1f),
            color = colorTextPrimary,
            style = ThemeAccess.typography.headlineMediumish
        )
        // The icon and its 12dp leading gap are added only when a resource id is given, and the
        // icon is fitted into 24dp.
        if (itemType != null) {
            Spacer(Modifier.size(12.dp))
            Image(
                painterResource(itemType),
                null,
                Modifier.size(24.dp),
                contentScale = ContentScale.Fit
            )
        }
        Spacer(Modifier.size(16.dp))
    }
}

/**
 * Adds only a 1dp shadow, with 12dp rounded corners and colorShadow as the ambient color; no
 * padding is added.
 */
private fun withDefaultPadding(modifier: Modifier): Modifier {
    return modifier.shadow(1.dp, RoundedCornerShape(12.dp), ambientColor = colorShadow)
}
