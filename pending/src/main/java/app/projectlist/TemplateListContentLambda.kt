package app.projectlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.button.PromotionCardComposables
import app.content.LinkCard
import app.images.ImageLoader
import app.thumbnails.SelectionState
import com.prinovo.app.motion.activities.main.maintabs.TemplateListState
import h.H_2
import h.UN
import P.S_2
import premade.ui.PremadeContentList
import Z3.J_2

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
    fun renderContent(scope: S_2) {
        if (state.isXmlImportEnabled) {
            // Remembered per holder and callback so the card keeps the same click handler across recompositions
            PromotionCardComposables.PromotionCard(remember(holder, onRelease) {
                {
                    holder.item()
                    onRelease()
                }
            })
            H_2.XF(UN.JrO(Modifier, J_2.f(24)))
        }

        if (state.isPremadeContentEnabled) {
            PremadeContentList(
                items = state.premadeContentItems,
                imageLoader = imageLoader,
                onLinkClick = onLinkClick,
                onActionComplete = onPremadeAction
            )
            H_2.XF(UN.JrO(Modifier, J_2.f(24)))
        }
    }
}
