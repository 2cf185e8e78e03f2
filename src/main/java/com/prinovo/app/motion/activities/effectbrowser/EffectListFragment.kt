package com.prinovo.app.motion.activities.effectbrowser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.rewards.FeatureUnlocker2
import app.timeline2.EFFECT_CATEGORIES
import app.ui.binding.RecyclerBinding2
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.visualeffect.VisualEffect
import com.prinovo.app.motion.scene.visualeffect.getVisualEffects
import util.StringDecoder

/**
 * One effect category's effects, by name: the category is the one at the position that the
 * categories page hands over among the category ids it shows. A tap opens the effect's details,
 * paged through the category.
 */
class EffectListFragment : BaseEffectSearchFragment() {

    @JvmField
    var unlockController: FeatureUnlocker2? = null
    @JvmField
    var account: LicenseManager? = null

    private var binding: RecyclerBinding2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RecyclerBinding2.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val effects = updateEffectListByCategory()
        binding!!.list.layoutManager = LinearLayoutManager(requireContext())
        binding!!.list.adapter = EffectBrowserAdapter2(effects, requireContext(), unlockController!!, account!!) { position, _ ->
            openDetails(effects, position)
        }
    }

    /**
     * The usable effects of the category this page shows, by name. The page's arguments name the
     * category by its position among the ids shown; where those arguments share one key (their keys
     * are hidden texts), the category is the one whose title the browser shows for this page.
     */
    fun updateEffectListByCategory(): List<VisualEffect> {
        val args = requireArguments()
        val ids = args.getIntArray(StringDecoder.h(100, ""))
        val title = args.getString(EffectBrowserActivity.ARG_TITLE)
        val category = ids?.getOrNull(args.getInt(StringDecoder.h(6, ""), 0))?.let { id -> EFFECT_CATEGORIES.firstOrNull { it.id == id } }
            ?: EFFECT_CATEGORIES.firstOrNull { getString(it.titleRes) == title }
            ?: return emptyList()
        val experimental = PersistSettings.experimentalEffects
        return getVisualEffects()
            .filter { !it.internal && !it.deprecated && (experimental || !it.experimental) && category.predicate(it, null, true) }
            .sortedBy { it.name.lowercase() }
    }

    /** Opens the details of the effect at [position], from which it is added. */
    private fun openDetails(effects: List<VisualEffect>, position: Int) {
        val effect = effects[position]
        val dest = EffectDetailFragment.newInstance(effect.id, position, position, SOURCE_CATEGORY)
        dest.requireArguments().putString(EffectDetailFragment.ARG_EFFECT_ID, effect.id)
        (activity as? EffectBrowserActivity)?.pushFragment(dest)
    }

    companion object {
        /** The source that the detail pages report for an effect picked from its category. */
        const val SOURCE_CATEGORY = "category"
    }
}
