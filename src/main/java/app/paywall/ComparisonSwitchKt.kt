/*
 * Draws a pill-shaped segmented switch over a list of price offers, in a large full-width form and
 * a small content-width form. Each switch stores its measured inner size in height and width
 * states through the private onSizeChanged modifier. drawBarContent reads those states to size a
 * sliding highlight to one item's share of the width, and an Animatable offset in pixels places
 * it. Tapping an item calls onSelect and animates the offset to width / count * index, while a
 * LaunchedEffect snaps the offset to the caller's selected index each time the measured width
 * changes.
 */
package app.paywall



import compose.typography.ThemeAccess
import app.paywall2.colorAccentStrong
import app.paywall2.colorBone
import com.prinovo.app.motion.R
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.richtext.TextStyle2
import app.ui.button.textBlock
import app.ui.button.TaggedTransformation
import billing.PriceOffer
import app.paywall2.colorAccentMedium
import app.paywall2.colorBlush
import app.paywall2.colorLilac
import app.paywall2.colorWhite
import com.prinovo.account.PurchasePeriod
import kotlinx.coroutines.launch
import codec.StringCodec
// Sliding pill that marks the selected item; sized to one item and moved by the given x offset.
@Composable
internal fun BoxScope.drawBarContent(
    height: Int,
    width: Int,
    offset: Float,
    count: Int,
    color: Color
) {
    // The pill's height is the full measured height, and its width is the measured width split
    // evenly by count. For example, 600px across 3 offers gives a 200px pill. The pixel offset is
    // turned into dp and counted from the left edge because of CenterStart.
    Surface(
        modifier = Modifier
            .height(with(LocalDensity.current) { height.toDp() })
            .width(with(LocalDensity.current) { width.toDp() } / count)
            .offset(x = with(LocalDensity.current) { offset.toDp() })
            .align(Alignment.CenterStart),
        shape = RoundedCornerShape(50),
        color = color
    ) {}
}

@Composable
private fun comparisonItem(
    modifier: Modifier,
    selected: Boolean,
    offer: PriceOffer,
    highlighted: Boolean,
    background: Color,
    onClick: () -> Unit
) {
    // The background is transparent, so the pill drawn behind the row shows through the item.
    Box(
        modifier = modifier
            .clickable { onClick() }
            .background(Color.Transparent, RoundedCornerShape(50)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A selected item takes the passed background color for its text so it contrasts with
            // the pill. Unselected items always use colorAccentStrong.
            Text(
                text = periodName(offer.pricePeriod),
                color = if (!selected) colorAccentStrong else background,
                textAlign = TextAlign.Center,
                style = ThemeAccess.typography.bodyMedium
            )
            // The price line is only shown when requested
            if (highlighted) {
                // The per-period price label is drawn with an underline style applied to its
                // tagged span.
                textBlock(
                    text = buildPeriodLabel(offer.pricePeriod, offer.price),
                    color = colorAccentMedium,
                    alignment = TextAlign.Center,
                    textStyle = ThemeAccess.typography.titleSmall,
                    textStylesList = listOf(
                        TaggedTransformation(
                            StringCodec.decode("", 715),
                            TextStyle2(underline = true)
                        )
                    )
                )
            }
        }
    }
}

@Composable
private fun buildPeriodLabel(period: PurchasePeriod, price: String): String {
    // Periods are matched by equality against yearly() and monthly(). Every other period falls
    // through to the weekly string.
    val res = when (period) {
        PurchasePeriod.yearly() -> stringResource(R.string.paywall_comparison_per_year, price)
        PurchasePeriod.monthly() -> stringResource(R.string.paywall_comparison_per_month, price)
        else -> stringResource(R.string.paywall_comparison_per_week, price)
    }
    return res
}

@Composable
fun largeComparisonSwitch(
    offers: List<PriceOffer>,
    selected: Int,
    onSelect: (Int) -> Unit
) {
    Surface(
        shape = RoundedCornerShape(50),
        color = colorLilac,
        elevation = 0.dp
    ) {
        // The offset starts at 0, so before the first measurement the pill sits on the first item.
        // Until the first layout reports a size, the zero height and width give a zero-sized pill.
        val offset = remember { Animatable(0f) }
        val height = remember { mutableStateOf(0) }
        val width = remember { mutableStateOf(0) }

        // Padding comes before onSizeChanged, so the stored size is the area inside the padding,
        // where both the pill and the row are laid out.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp, vertical = 4.dp)
                .heightIn(min = 56.dp)
                .onSizeChanged(height, width)
        ) {
            // Because the pill is drawn before the Row in the same Box, it stays underneath the
            // item labels.
            drawBarContent(
                height.value,
                width.value,
                offset.value,
                offers.size,
                colorWhite
            )

            Row(
                Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent)
            ) {
                // This scope is tied to the composition, so a running slide is cancelled when the
                // switch leaves the screen.
                val scope = rememberCoroutineScope()
                offers.forEachIndexed { index, offer ->
                    comparisonItem(
                        Modifier.weight(1f),
                        selected == index,
                        offer,
                        true,
                        colorAccentStrong
                    ) {
                        onSelect(index)
                        scope.launch {
                            // The target is computed from the width at the time of the tap. For
                            // example, a width of 600 with 3 offers and index 2 gives 400px.
                            offset.animateTo(width.value.toFloat() / offers.size * index)
                        }
                    }
                }
            }
        }

        // Keep the pill on the initially selected item once the switch has been measured
        LaunchedEffect(Unit) {
            // snapshotFlow emits the current width first and then each change. snapTo jumps there
            // without animating, which also re-anchors the pill after a resize. The key is Unit,
            // so the effect keeps the selected value from the first composition.
            snapshotFlow { width.value }.collect { totalWidth ->
                offset.snapTo(totalWidth.toFloat() / offers.size * selected)
            }
        }
    }
}

@Composable
fun smallComparisonSwitch(
    offers: List<PriceOffer>,
    selected: Int,
    onSelect: (Int) -> Unit
) {
    Surface(
        shape = RoundedCornerShape(50),
        color = colorBlush,
        elevation = 0.dp
    ) {
        val offset = remember { Animatable(0f) }
        val height = remember { mutableStateOf(0) }
        val width = remember { mutableStateOf(0) }
        // There is one slot per offer, set to 0 until each item reports its measured pixel width.
        val itemWidths = remember { mutableStateOf(List(offers.size) { 0 }) }
        // All items take the width of the widest one
        val widestItem = remember { derivedStateOf { itemWidths.value.maxOrNull() ?: 0 } }

        // There is no fillMaxWidth here, so the box wraps the row. The pill's share of width /
        // count matches an item only because all items are widened to the same size.
        Box(
            Modifier
                .padding(2.dp)
                .onSizeChanged(height, width)
        ) {
            // The pill is drawn with colorAccentStrong, and selected text uses colorBone so it
            // contrasts with it.
            drawBarContent(
                height.value,
                width.value,
                offset.value,
                offers.size,
                colorAccentStrong
            )

            Row(
                Modifier
                    .wrapContentWidth()
                    .background(Color.Transparent)
            ) {
                val scope = rememberCoroutineScope()
                offers.forEachIndexed { index, offer ->
                    comparisonItem(
                        Modifier
                            .onSizeChanged { size ->
                                itemWidths.value = itemWidths.value.toMutableList().also { it[index] = size.width }
                            }
                            .widthIn(min = with(LocalDensity.current) { widestItem.value.toDp() }),
                        selected == index,
                        offer,
                        false,
                        colorBone
                    ) {
                        // The tap reports the new index before the pill starts moving. The slide
                        // target still comes from the whole box width split evenly across the
                        // offers.
                        onSelect(index)
                        scope.launch {
                            offset.animateTo(width.value.toFloat() / offers.size * index)
                        }
                    }
                }
            }
        }

        // Keep the pill on the initially selected item once the switch has been measured
        LaunchedEffect(Unit) {
            snapshotFlow { width.value }.collect { totalWidth ->
                offset.snapTo(totalWidth.toFloat() / offers.size * selected)
            }
        }
    }
}

// Stores the measured height and width of the modified layout in the given states.
private fun Modifier.onSizeChanged(
    height: MutableState<Int>,
    width: MutableState<Int>
): Modifier {
    // onGloballyPositioned runs after each placement, not only on size changes. mutableStateOf
    // compares by equality by default, so writing an unchanged size does not trigger
    // recomposition.
    return onGloballyPositioned { coords ->
        val size = coords.size
        height.value = size.height
        width.value = size.width
    }
}

@Composable
private fun periodName(period: PurchasePeriod): String {
    // The mapping is the same as in buildPeriodLabel, with any period other than yearly or monthly
    // shown as weekly.
    val res = when (period) {
        PurchasePeriod.yearly() -> stringResource(R.string.price_offer_pricePeriod_yearly)
        PurchasePeriod.monthly() -> stringResource(R.string.price_offer_pricePeriod_monthly)
        else -> stringResource(R.string.price_offer_pricePeriod_weekly)
    }
    return res
}
