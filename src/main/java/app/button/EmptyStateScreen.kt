/*
 * Renders a centered empty-state block: a title, a body message and an icon stacked in a
 * transparent column with fixed gaps between them. The filter type picks the title and the body
 * strings. For SETTLEMENT, the isFiltered flag picks one of two whole messages. Other types build
 * the body from a shared prefix, a type-specific suffix and two decoded fragments. The body goes
 * to textBlock together with an underline style paired with a decoded tag.
 */
package app.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import compose.typography.ThemeAccess
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.prinovo.app.motion.R
import app.richtext.TextStyle2
import app.paywall2.colorTextSecondary
import app.thumbnails.FilterType
import app.ui.button.TaggedTransformation
import app.ui.button.textBlock
import util.RandomUtils

/**
 * Both parameters have defaults, so a bare call shows the DEFAULT type with isFiltered true.
 * isFiltered is read only when filterType is SETTLEMENT.
 */
@Composable
fun EmptyStateContent(
    filterType: FilterType = FilterType.DEFAULT,
    isFiltered: Boolean = true
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(horizontal = 35.dp)
    ) {
        // This when has no else branch, so as an expression it must cover every FilterType, and
        // any new value has to be mapped here before the code compiles.
        val titleResId = when (filterType) {
            FilterType.DEFAULT, FilterType.SETTLEMENT -> 2132019903
            FilterType.TRANSACTION -> 2132019005
        }
        Text(
            text = stringResource(titleResId),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = colorTextSecondary,
            textAlign = TextAlign.Center,
            style = ThemeAccess.typography.bodyXLarge
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The filtered variant depends on whether a filter is applied; the others are built from two parts
        val emptyStateText = if (filterType == FilterType.SETTLEMENT) {
            if (isFiltered) {
                stringResource(R.string.no_results_try_adjusting_your_search)
            } else {
                stringResource(R.string.list_empty_create_new_button)
            }
        } else {
            // SETTLEMENT is handled above, so else here only ever means DEFAULT.
            val suffixResId = when (filterType) {
                FilterType.TRANSACTION -> 2132019004
                else -> R.string.reference_11223344
            }
            // The parts join in this order: prefix, first fragment, suffix, second fragment. Both
            // decode calls run again on every recomposition.
            stringResource(2132019901) + RandomUtils.decode(3, "") + stringResource(suffixResId) + RandomUtils.decode(88, "")
        }

        textBlock(
            emptyStateText,
            Modifier.align(Alignment.CenterHorizontally),
            colorTextSecondary,
            TextAlign.Center,
            ThemeAccess.typography.titleSmall,
            listOf(TaggedTransformation(RandomUtils.decode(225, ""), TextStyle2(underline = true)))
        )

        Spacer(modifier = Modifier.height(30.dp))

        // With a null contentDescription, accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(2131231945),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
    }
}
