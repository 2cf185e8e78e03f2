/*
 * Shows up to two optional sections for a lazy list item: a promotion card when XML import is
 * enabled, then a premade content list when premade content is enabled. Each shown section is
 * followed by a 24 dp spacer. The state flags, items and callbacks are fixed at construction and
 * read when renderContent composes.
 */
package app.projectlist

import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.button.PromotionCardComposables
import app.content.LinkCard
import app.images.ImageLoader
import app.thumbnails.SelectionState
import com.prinovo.app.motion.activities.main.maintabs.TemplateListState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import premade.ui.PremadeContentList
import androidx.compose.ui.unit.Dp

internal class TemplateListContentLambda(
    private val state: TemplateListState.TemplateListLoaded,
    private val holder: SelectionState.ItemHolder,
    private val onRelease: () -> Unit,
    private val position: Int,
    private val changedBits: Int,
    private val imageLoader: ImageLoader,
    private val onLinkClick: (LinkCard) -> Unit,
    private val onPremadeAction: () -> Unit
) {
    @Composable
    fun renderContent(scope: LazyItemScope) {
        // The two sections are checked independently, so when both flags are false nothing is
        // emitted.
        if (state.isXmlImportEnabled) {
            // Remembered per holder and callback so the card keeps the same click handler across recompositions
            PromotionCardComposables.PromotionCard(remember(holder, onRelease) {
                {
                    // A card click first calls holder.item() and then onRelease, in that order.
                    holder.item()
                    onRelease()
                }
            })
            Spacer(Modifier.height(24.dp))
        }

        if (state.isPremadeContentEnabled) {
            PremadeContentList(
                items = state.premadeContentItems,
                imageLoader = imageLoader,
                onLinkClick = onLinkClick,
                onActionComplete = onPremadeAction
            )
            // The spacer sits inside the enabled branch, so a hidden section leaves no gap.
            Spacer(Modifier.height(24.dp))
        }
    }
}
