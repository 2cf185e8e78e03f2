/*
 * Builds an effect browser page with a two-column grid of effect categories, a pager of recently
 * used and favourite effects, and a horizontal row of recommended effects. onCreate reads the
 * effect types and recommended ids from the arguments, and onViewCreated filters
 * getVisualEffects() and fills the three views from that filtered set and from PersistSettings.
 * Taps go back into the fragment: a category tap reports an AdEvent and pushes an
 * EffectListFragment, and an effect tap pushes an EffectPagerFragment through
 * EffectBrowserActivity. While resumed, the fragment listens to the default SharedPreferences and
 * rebuilds the favourite pages when a matching key changes.
 */
package com.prinovo.app.motion.activities.effectbrowser

import app.export2.EventListener
import app.export2.AdEvent

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EffectBrowserBinding2
import app.ui.binding.RecyclerBinding2
import app.ui.binding.SpaceRowBinding
import app.timeline2.EFFECT_CATEGORIES
import app.timeline2.EFFECT_STRINGS
import app.timeline2.EffectMenuItem
import app.timeline2.SpacingItemDecoration as SpacingDecoration
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.activities.edit.NoScrollGridLayoutManager
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.visualeffect.EffectType
import com.prinovo.app.motion.scene.visualeffect.VisualEffect
import com.prinovo.app.motion.scene.visualeffect.getVisualEffects
import javax.inject.Inject
import app.rewards.FeatureUnlocker2
import app.util2.EnumLookup
import app.strings.StringResources
import app.util2.onLayoutComplete

/**
 * Listens to preference changes itself, so it registers only between onResume and onPause.
 */
class EffectBrowserPageFragment : BaseEffectBrowserPageFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    @Inject lateinit var actionDispatcher: EventListener
    @Inject lateinit var featureUnlockManager: FeatureUnlocker2
    /**
     * Consulted in the filters and in EffectGridHolder, where an active license hides the lock
     * icon.
     */
    @Inject lateinit var iapManager: LicenseManager

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: EffectBrowserBinding2? = null

    private lateinit var effectTypes: List<EffectType>
    private lateinit var recommendList: List<String>
    /**
     * Throws NullPointerException if used while no view exists, for example after onDestroyView.
     */
    private val requireBinding get() = binding!!

    private lateinit var effects: List<EffectMenuItem>

    /**
     * Readable from outside, but set only by onViewCreated and refreshEffects.
     */
    var favoriteList: List<Pair<VisualEffect, String?>> = emptyList()
        private set
    /**
     * Set only in onViewCreated, so refreshEffects keeps the list built when the view was created.
     */
    var recentList: List<Pair<VisualEffect, String?>> = emptyList()
        private set

    /**
     * Stays null unless the host context implements EffectPresetListener. The grid adapters
     * receive it as addListenr.
     */
    private var listener: EffectPresetListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EffectPresetListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Names that EnumLookup cannot match are dropped by mapNotNull. A missing argument or
        // array falls back to a list holding only SHADER.
        effectTypes = (arguments?.getStringArray(util.StringDecoder.h("", 817))?.mapNotNull {
            EnumLookup.findEnumByName<EffectType>(
                EffectType.values(),
                it
            )
        }?: listOf(EffectType.SHADER))

        // Without the argument, the first six EFFECT_STRINGS entries are used as recommendations.
        recommendList = arguments?.getStringArray(util.StringDecoder.h("", -87))?.toList() ?: EFFECT_STRINGS.subList(0, 6)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EffectBrowserBinding2.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }


    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        // Stores the selected tab so onViewCreated can restore the pager page. This needs the
        // binding, so it must run before onDestroyView.
        PersistSettings.effectRecentFavSelectedPos = requireBinding.tabLayout.selectedTabPosition
        // Pairs with the registration in onResume, so refreshEffects runs only while the fragment
        // is resumed.
        PreferenceManager.getDefaultSharedPreferences(context)
            .unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        PreferenceManager.getDefaultSharedPreferences(context)
            .registerOnSharedPreferenceChangeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Declared var because it is later narrowed to the effects that pass the id 1 category
        // predicate.
        var allVisualEffects = getVisualEffects()
        val isEnableExperimentalEffects = PersistSettings.experimentalEffects

        // Categories other than id 1 that offer at least one usable effect
        effects = EFFECT_CATEGORIES.filter { menuItem ->
            allVisualEffects.any { visualEffect ->
                if (menuItem.id != 1 && !visualEffect.internal && !visualEffect.deprecated &&
                    (isEnableExperimentalEffects || !visualEffect.experimental)
                ) {
                    iapManager.hasActiveLicense()
                    menuItem.predicate(visualEffect, null, true)
                } else {
                    false
                }
            }
        }

        // Category taps reach onEffectClicked with the adapter position, which indexes the same
        // effects list.
        requireBinding.firstList.apply {
            layoutManager = NoScrollGridLayoutManager(this@EffectBrowserPageFragment.context, 2, RecyclerView.VERTICAL, false)
            adapter = EffectCategoryAdapter(effects, ::onEffectClicked)
            val offsets = this@EffectBrowserPageFragment.resources.getDimensionPixelOffset(2131165318)
            addItemDecoration(SpacingDecoration(offsets, offsets, offsets, offsets))
        }

        // The category with id 1 filters the effects of the recent and favourite sections
        val recentEffectCategory = EFFECT_CATEGORIES.first { it.id == 1 }
        // Same visibility rules as the category filter, but only the id 1 category predicate
        // decides. The recent, favourite and recommended lists all look up ids in this narrowed
        // list.
        allVisualEffects = allVisualEffects.filter { visualEffect ->
            if (!visualEffect.internal && !visualEffect.deprecated &&
                (!visualEffect.experimental || isEnableExperimentalEffects)
            ) {
                iapManager.hasActiveLicense()
                recentEffectCategory.predicate(visualEffect, null, true)
            } else {
                false
            }
        }

        // Splits each stored entry into an effect id and an optional preset id. Entries whose
        // effect id is not in the filtered list are dropped, so unknown, hidden or experimental
        // effects never appear.
        recentList = PersistSettings.recentlyUsedEffects.data.mapNotNull { entry ->
            val hasPreset = entry.contains("")
            val effectId = if (hasPreset) entry.substringBefore("") else entry
            val presetId = if (hasPreset) entry.substringAfter("") else null
            allVisualEffects.firstOrNull { it.id == effectId }?.let { it to presetId }
        }
        // The copy into a set removes duplicate stored entries before they are mapped.
        favoriteList = PersistSettings.favoriteEffects.toMutableSet().mapNotNull { entry ->
            val hasPreset = entry.contains("")
            val effectId = if (hasPreset) entry.substringBefore("") else entry
            val presetId = if (hasPreset) entry.substringAfter("") else null
            allVisualEffects.firstOrNull { it.id == effectId }?.let { it to presetId }
        }

        // The pager adapter is built inside the onLayoutComplete callback for the content frame.
        // Eight effects per page and the spacing dimension are passed to EffectSectionAdapter.
        requireBinding.contentFrame.onLayoutComplete {
            requireBinding.viewPager.apply {
                adapter = EffectSectionAdapter(favoriteList, recentList,
                    8,
                    resources.getDimensionPixelOffset(2131165318),
                    ::openEffectList, listener, featureUnlockManager, iapManager)
                // Keeps up to four pages on each side of the current one alive instead of
                // recreating them during swipes.
                offscreenPageLimit = 4
                // Posted so the saved position is applied after the adapter change has been
                // handled. A position past the last page is left to ViewPager2's own clamping.
                post {
                    currentItem = PersistSettings.effectRecentFavSelectedPos
                }
            }
        }
        // Keeps the order of recommendList. Ids with no match in the filtered effects are skipped.
        val recommendedEffects = recommendList.mapNotNull { lang -> allVisualEffects.find { it.id == lang } }
        requireBinding.secondList.onLayoutComplete {
            requireBinding.secondList.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = EffectGridAdapter(
                    recommendedEffects.map { effect -> Pair<VisualEffect, String?>(effect, null) },
                    featureUnlockManager, ::openEffectList, listener, false, iapManager,
                )
            }
        }
        // Shows bottomDivider when the row can scroll back (direction -1) and topDivider when it
        // can scroll forward (direction 1).
        requireBinding.secondList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                requireBinding.bottomDivider.visibility =
                    if (recyclerView.canScrollHorizontally(-1)) View.VISIBLE else View.INVISIBLE
                requireBinding.topDivider.visibility =
                    if (recyclerView.canScrollHorizontally(1)) View.VISIBLE else View.INVISIBLE
            }
        })
        // Nested scrolling is turned off for the recommended row, the pager and the tabs, so none
        // of them takes part in nested scrolling with an enclosing parent.
        ViewCompat.setNestedScrollingEnabled(requireBinding.secondList, false)
        ViewCompat.setNestedScrollingEnabled(requireBinding.viewPager, false)
        ViewCompat.setNestedScrollingEnabled(requireBinding.tabLayout, false)
    }

    companion object Factory{
        /** The sources that the detail pages report: a recently used effect, a favourite. */
        const val SOURCE_RECENT = "recent"
        const val SOURCE_FAVORITE = "favorite"

        /**
         * Stores the enum names and recommended ids in the arguments, which onCreate reads back
         * after the fragment is created.
         */
        fun newInstance(effectTypes: List<EffectType>, recommendList: List<String>) = EffectBrowserPageFragment()
            .apply {
                arguments = Bundle().apply {
                    putStringArray(
                        util.StringDecoder.h("", -36), effectTypes
                        .map { it.name }.toTypedArray())

                    putStringArray(
                        util.StringDecoder.h("", 3), recommendList.toTypedArray())
                }
            }
    }

    /**
     * Reports an analytics-style event for the tapped category, then opens that category's list.
     * Nothing happens once the fragment is no longer added.
     */
    private fun onEffectClicked(position: Int) {
        if (!isAdded) return
        val menuItem = this.effects.getOrNull(position)

        if (menuItem != null) {
            // Only the listed category ids produce an event, each tagged with the host's source
            // name. Any other id yields null, and nothing is sent.
            var adEvent: AdEvent? =
                when (menuItem.id) {
                    0 -> AdEvent.Opened2(getSourceName())
                    101 -> AdEvent.Created2(getSourceName())
                    102 -> AdEvent.TemplateProjectId(getSourceName())
                    103 -> AdEvent.LocalProjectId(getSourceName())
                    104 -> AdEvent.ArchivedProjectId(getSourceName())
                    105 -> AdEvent.Saved(getSourceName())
                    106 -> AdEvent.CloudProjectId(getSourceName())
                    107 -> AdEvent.ExportedProjectId(getSourceName())
                    108 -> AdEvent.ImportedProjectId(getSourceName())
                    109 -> AdEvent.RemoteProjectId(getSourceName())
                    111 -> AdEvent.Closed3(getSourceName())
                    112 -> AdEvent.DraftProjectId(getSourceName())
                    else -> null
                }
            adEvent?.let { actionDispatcher.onEvent(it) }
        }

        // Passes the tapped position, the ids of all shown categories in grid order and the effect
        // type names, so the list screen can rebuild the same categories. It is pushed with the
        // category's title only when the host is an EffectBrowserActivity.
        val dest = EffectListFragment().apply {
            arguments = Bundle().apply {
                putInt(util.StringDecoder.h(6, ""), position)
                putIntArray(util.StringDecoder.h(100, ""),
                    this@EffectBrowserPageFragment.effects.map { it.id }.toIntArray()
                )
                putStringArray(util.StringDecoder.h(175, ""),
                    this@EffectBrowserPageFragment.effectTypes.map { it.name }.toTypedArray()
                )
            }
        }

        (activity as? EffectBrowserActivity)?.pushFragmentWithTitle(dest, util.StringDecoder.h(-36, ""),
            resources.getString(effects[position].titleRes))
    }

    /**
     * Only keys that end with one particular suffix trigger a rebuild. A null key is ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        key?.let {
            if(it.endsWith(util.StringDecoder.h("", 21))){
                refreshEffects()
            }
        }
    }

    /**
     * Re-reads the favourite effects with the same filtering as onViewCreated and updates the
     * existing pager adapter in place instead of creating a new one.
     */
    private fun refreshEffects() {
        val isEnableExperimentalEffects = PersistSettings.experimentalEffects
        val recentEffectCategory = EFFECT_CATEGORIES.first { it.id == 1 }

        val allVisualEffects = getVisualEffects()
            .filter { visualEffect ->
                if (!visualEffect.internal && !visualEffect.deprecated &&
                    (!visualEffect.experimental || isEnableExperimentalEffects)
                ) {
                    iapManager.hasActiveLicense()
                    recentEffectCategory.predicate(visualEffect, null, true)
                } else {
                    false
                }
            }

        // Uses the same entry parsing and duplicate removal as onViewCreated.
        this@EffectBrowserPageFragment.favoriteList = PersistSettings.favoriteEffects.toMutableSet().mapNotNull { entry ->
            val hasPreset = entry.contains("")
            val effectId = if (hasPreset) entry.substringBefore("") else entry
            val presetId = if (hasPreset) entry.substringAfter("") else null
            allVisualEffects.firstOrNull { it.id == effectId }?.let { it to presetId }
        }

        // The content frame is shown whenever either list has entries and hidden when both are
        // empty.
        if((favoriteList.size + recentList.size) > 0){
            val localBinding = requireBinding
            if(localBinding.contentFrame.visibility == View.GONE) localBinding.contentFrame.visibility = View.VISIBLE
            val adapter = localBinding.viewPager.adapter as? EffectSectionAdapter
            adapter?.apply {
                // The page count is read before updateList because getItemCount depends on
                // favoriteList. For example, going from 9 to 8 favourites with recent entries
                // changes it from 3 to 2.
                val oldCount = this.itemCount
                updateList(this@EffectBrowserPageFragment.favoriteList)
                if(oldCount > itemCount)
                    notifyItemRemoved(oldCount)
                notifyDataSetChanged()
            }
        }else {
            requireBinding.contentFrame.visibility = View.GONE
        }
    }

    /**
     * Asks the hosting activity for its current source name. Any other host gives null, which the
     * AdEvent constructors receive as is.
     */
    private fun getSourceName(): String? {
        return when (val current = activity) {
            is EditActivity -> current.currentSourceName()
            is EffectBrowserActivity -> current.currentSourceName()
            else -> null
        }
    }

    /**
     * Opens the pager of effect details at the given index. The ids are passed as strings and
     * source is one of SOURCE_RECENT or SOURCE_FAVORITE. Nothing is pushed unless the host is an
     * EffectBrowserActivity.
     */
    private fun openEffectList(list: List<VisualEffect>, position: Int, source: String) {
        val dest = EffectPagerFragment().apply {
            arguments = Bundle().apply {
                putStringArray(util.StringDecoder.h(1517, ""),
                    list.map { it.id }.toTypedArray()
                )
                putInt(util.StringDecoder.h(125, ""), position)
                putString(util.StringDecoder.h(212, ""), source)
            }
        }
        (activity as? EffectBrowserActivity)?.pushFragment(dest)
    }

    /**
     * Lays out the pager pages: an optional recent page first, then the favourites cut into pages
     * of childCount effects. Each page is a horizontal two-row grid.
     */
    private class EffectSectionAdapter(
        favoriteList: List<Pair<VisualEffect, String?>>,
        val recentList: List<Pair<VisualEffect, String?>>,
        val childCount: Int,
        private val decoration: Int,
        val detailListener: ((list: List<VisualEffect>, position: Int, source: String) -> Unit)?,
        val addListenr: EffectPresetListener?,
        val featureUnlockManager: FeatureUnlocker2,
        val iapManager: LicenseManager,

        ) :
        RecyclerView.Adapter<EffectSectionAdapter.SectionViewHolder>() {

        var favoriteList: List<Pair<VisualEffect, String?>> = favoriteList
            private set

        fun updateList(list: List<Pair<VisualEffect, String?>>){
            favoriteList = list
        }

        override fun getItemCount(): Int {
            // With childCount 8, 17 favourites and a non-empty recent list this gives 1 + 17/8 + 1
            // = 1 + 2 + 1 = 4 pages. Empty lists add no page.
            return (if (recentList.isNotEmpty()) 1 else 0) +
            (if (favoriteList.isNotEmpty()) favoriteList.size / childCount + (if (favoriteList.size % childCount > 0) 1 else 0) else 0)
        }

        override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
            holder.bind(position)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SectionViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return SectionViewHolder(RecyclerBinding2.inflate(inflater, parent, false)).apply {
                binding.list.layoutManager =
                    NoScrollGridLayoutManager(itemView.context, 2, RecyclerView.HORIZONTAL, false)
                if(decoration > 0)
                    binding.list.addItemDecoration(
                    SpacingDecoration(decoration, decoration, 0, 0)
                )
            }
        }

        inner class SectionViewHolder(val binding: RecyclerBinding2) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(position: Int) {
                // Position 0 is the recent page only when recent entries exist. Otherwise
                // favourite paging starts at position 0.
                val isRecent = recentList.isNotEmpty() && position == 0
                val (list, start, end) =
                    when {
                        isRecent -> {
                            // The recent section shows at most 8 effects
                            val end = if (recentList.size <= 8) {
                                recentList.size
                            } else {
                                8
                            }
                            Triple(recentList, 0, end)
                        }
                        else -> {
                            // Favourite pages follow the recent page when there is one
                            val page = if (recentList.isNotEmpty()) position - 1 else position
                            // With a recent page and childCount 8, position 1 is favourite page 0
                            // (start 0), and position 3 is page 2 (start 16).
                            val start = page * childCount
                            // The last page ends at the list size, so 17 favourites give the range
                            // 16 to 17 there. Earlier pages always hold a full childCount.
                            val end = if (position == itemCount - 1) {
                                favoriteList.size
                            } else {
                                start + childCount
                            }
                            Triple(favoriteList, start, end)
                        }
                    }


                binding.list.apply {
                    visibility = View.VISIBLE
                    // A fresh EffectGridAdapter is created on every bind, over a subList view of
                    // the section's slice.
                    adapter = EffectGridAdapter(
                        list.subList(
                            fromIndex = start,
                            toIndex = end
                        ), featureUnlockManager, detailListener, addListenr, isRecent, iapManager
                    )
                    ViewCompat.setNestedScrollingEnabled(binding.list, false)
                }
            }

        }

    }

    /**
     * Shows one row per effect with its optional preset code. Taps report the whole backing list
     * and the tapped index, together with the source tag.
     */
    class EffectGridAdapter(
        private val list: List<Pair<VisualEffect, String?>>,
        private val featureUnlockManager: FeatureUnlocker2,
        private val detailListener: ((list: List<VisualEffect>, position: Int, source: String) -> Unit)?,
        private val addListenr: EffectPresetListener?,
        private val isRecent: Boolean,
        private val iapManager: LicenseManager,
        ) : RecyclerView.Adapter<EffectGridAdapter.EffectGridHolder>(){

        /**
         * The list is fixed at construction. To change the rows, the owner builds a new adapter.
         */
        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: EffectGridHolder, position: Int) {
            holder.Z(position, list[position])
        }
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): EffectGridHolder {
            val inflater = LayoutInflater.from(parent.context)
            return EffectGridHolder(SpaceRowBinding.inflate(inflater, parent, false))
        }

        inner class EffectGridHolder(private val binding: SpaceRowBinding) : RecyclerView.ViewHolder(binding.root){

            /** Shows the effect's name and thumbnail, its lock when unpaid, and opens its details on a tap. */
            fun Z(position: Int, data: Pair<VisualEffect, String?>) {
                // The preset code is null when the stored entry had no preset part, and then the
                // detail text is hidden.
                val (effect, presetCode) = data
                val context = binding.root.context
                // The effect name serves as the fallback passed to the localized string lookup.
                binding.titleText.text = StringResources.resolveLocalizedString(effect.localizedStrings, context, effect.name)
                binding.detailText.text = presetCode ?: ""
                binding.detailText.visibility = if (presetCode != null) View.VISIBLE else View.GONE
                // The thumbnail URI is the effect's URI with the thumbnail appended as a path
                // segment. Effects without a thumbnail pass null.
                binding.photoView.setImageURI(effect.thumbnail?.let { effect.uri.buildUpon().appendPath(it).build() }, null)
                // Locked means no active license and no unlock for this effect id. Either one
                // clears the lock icon.
                val locked = !iapManager.hasActiveLicense() && !featureUnlockManager.isEffectUnlocked(effect.id)
                binding.endIcon.visibility = if (locked) View.VISIBLE else View.GONE
                binding.root.setOnClickListener {
                    // Sends every effect of this adapter's list, not just the tapped one, so the
                    // detail pager can page through its neighbours. The tag is SOURCE_RECENT for
                    // the recent page and SOURCE_FAVORITE for all other lists.
                    detailListener?.invoke(list.map { it.first }, position, if (isRecent) SOURCE_RECENT else SOURCE_FAVORITE)
                }
            }
        }
    }
}
