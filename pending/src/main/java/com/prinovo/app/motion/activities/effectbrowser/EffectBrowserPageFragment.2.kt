/*
 * Builds the effect browser's paged list once the view has been laid out. A posted block measures
 * the container, derives a span count and a spacing value, and hands them to an
 * EffectSectionAdapter on the ViewPager together with the recent and favorite lists. Tabs are
 * bound through TabLayoutMediator, and the last persisted page is restored. Tapping an effect
 * opens a detail dialog as a child fragment. The public lateinit lists and managers must be
 * assigned before the view is created, because the posted block reads them.
 */
package com.prinovo.app.motion.activities.effectbrowser

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cipher.StringCipher
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.databinding.FragmentEffectSectionBinding
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.visualeffect.VisualEffect
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import compat.ContextResourceCompat
import app.timeline2.SpacingItemDecoration
import unlock.FeatureUnlockManager

class EffectBrowserPageFragment : androidx.fragment.app.Fragment() {

    lateinit var iapManager: LicenseManager
    lateinit var featureUnlockManager: FeatureUnlockManager

    lateinit var recentList: List<Pair<VisualEffect, String>>
    lateinit var favoriteList: List<Pair<VisualEffect, String>>

    private lateinit var binding: FragmentEffectSectionBinding

    private lateinit var listener: EffectClickListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentEffectSectionBinding.bind(view)
        // Posted so the container already has its measured width; read directly in onViewCreated
        // it could still be 0.
        binding.viewPager.post {
            // Two items per row; the item width is derived from the space left after the gaps.
            val padding = 2 * resources.getDimensionPixelOffset(R.dimen.screen_horizontal_margin)
            val viewWidth = binding.listContainer.width
            val newWidth = viewWidth - padding
            val space = resources.getDimensionPixelOffset(R.dimen.list_horizontal_gap)/2
            // All of this math is integer division. Example: a 1080 px container with a 16 px
            // margin leaves 1048 px; with an item size of 100 and a half gap of 4, 1048/104 = 10,
            // doubled to a span count of 20.
            val spanCount = newWidth/(resources.getDimensionPixelOffset(R.dimen.unmarked_item_size) + space) * 2
            val spaceDivision = spanCount / 2 * resources.getDimensionPixelOffset(R.dimen.unmarked_item_size)
            // Continuing the example: 20/2*100 = 1000, then (1048-1000)/10 - 1 = 3, and ratio =
            // 3/2 = 1.
            val numberOfColumns = ((newWidth - spaceDivision) / (spanCount / 2)) - 1
            val ratio= numberOfColumns/2

            binding.viewPager.adapter = EffectSectionAdapter(
                recentList,
                favoriteList,
                spanCount,
                ratio,
                ::onEffectSelected,
                listener,
                featureUnlockManager,
                iapManager
            )
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager
            ) { tab: TabLayout.Tab, position: Int ->
                bindTab(tab, position)
            }.attach()

            val itemCount = binding.viewPager.adapter?.itemCount ?: 0
            val currentPosition = PersistSettings.effectRecentFavSelectedPos
            // A saved page index beyond the last page falls back to 0. With 2 pages, a saved 3
            // opens page 0 and a saved 1 stays 1.
            binding.viewPager.setCurrentItem(if (itemCount - 1 < currentPosition) 0 else currentPosition, false)

            // The whole container is hidden when both the recent and favorite lists are empty.
            if (recentList.size + favoriteList.size > 0)binding.listContainer.visibility = View.VISIBLE else binding.listContainer.visibility = View.GONE
        }
    }

    private fun setUpEffectList(effects: List<VisualEffect>) {
        binding.effectList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Selection in this horizontal strip goes through the same detail dialog path as the
        // pager.
        binding.effectList.adapter = EffectListAdapter(effects, featureUnlockManager, ::onEffectSelected, iapManager)
        // Centers the items vertically inside the list.
        val verticalSpacing = (binding.effectList.height - resources.getDimensionPixelOffset(2131165466)) / 2
        // Half of a gap dimension on each side, so adjacent items end up one full gap apart.
        val horizontalSpacing = resources.getDimensionPixelOffset(2131165930) / 2
        binding.effectList.addItemDecoration(SpacingItemDecoration(horizontalSpacing, horizontalSpacing, verticalSpacing, verticalSpacing))
    }

    /**
     * The dialog is shown in the child fragment manager under the tag "detail", so it follows this
     * fragment's lifecycle.
     */
    private fun onEffectSelected(effectList: List<VisualEffect>, selectedIndex: Int, anchorName: String) {
        EffectDetailDialogFragment.newInstance(effectList, selectedIndex, anchorName).show(childFragmentManager, "detail")
    }

    /**
     * Returns a lambda, so the message is only built when invoked. It joins two encoded fragments
     * with the effect's thumbnail and the uri.
     */
    private fun thumbnailMessage(effect: VisualEffect, uri: Uri): () -> String = {
        "${StringCipher.decode("", 18)}${effect.thumbnail}${StringCipher.decode("", 585)}$uri"
    }

    private fun bindTab(tab: TabLayout.Tab, position: Int) {
        // Does nothing once the fragment is detached from its context.
        val context = context?:return
        // Only the first tab gets the selected background, and only when favorites exist. Every
        // other tab, and every tab when favorites are empty, gets the unselected one.
        val backgroundResId = if(favoriteList.size > 0 && position == 0) R.drawable.effect_category_selected else R.drawable.effect_category_unselected
        val backgroundDrawable = ContextResourceCompat.getDrawable(context, backgroundResId)
        tab.view.background = backgroundDrawable
    }

}
