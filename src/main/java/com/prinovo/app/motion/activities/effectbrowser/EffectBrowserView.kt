package com.prinovo.app.motion.activities.effectbrowser

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.rewards.FeatureUnlocker2
import app.strings.StringResources
import app.ui.binding.SearchFragmentBinding
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.main.ScrollListener
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.visualeffect.VisualEffect
import com.prinovo.app.motion.scene.visualeffect.getVisualEffects

/**
 * The effect browser's search page: the effects whose names hold the typed text, those that begin
 * with it first; a result opens its details, from which it is added.
 */
class EffectBrowserView : EffectBrowserViewBase() {

    @JvmField
    var featureUnlockManager: FeatureUnlocker2? = null
    @JvmField
    var licenseManager: LicenseManager? = null

    private var binding: SearchFragmentBinding? = null
    private var pendingSearch: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SearchFragmentBinding.inflate(inflater, container, false)!!
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.resultsList.layoutManager = LinearLayoutManager(requireContext())
        binding.resultsList.setOnScrollChangeListener(ScrollPositionListener(this))
        binding.backButton.setOnClickListener(BucketIdProvider(this))
        // The search runs once typing pauses, on the text as it is then.
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                pendingSearch?.let { binding.searchInput.removeCallbacks(it) }
                pendingSearch = CloseClickListener2(this@EffectBrowserView, s).also { binding.searchInput.postDelayed(it, SEARCH_DELAY_MS) }
            }
        })
        binding.searchInput.requestFocus()
    }

    /** Lists the usable effects whose names hold [query]; an empty query lists none. */
    private fun searchEffect(query: String) {
        val binding = binding ?: return
        val context = requireContext()
        val experimental = PersistSettings.experimentalEffects
        val results = if (query.isEmpty()) emptyList() else getVisualEffects()
            .filter { !it.internal && !it.deprecated && (experimental || !it.experimental) }
            .map { it to StringResources.resolveLocalizedString(it.localizedStrings, context, it.name) }
            .filter { (_, name) -> name.contains(query, ignoreCase = true) }
            .sortedWith(compareBy({ (_, name) -> name.indexOf(query, ignoreCase = true) }, { (_, name) -> name.lowercase() }))
            .map { it.first }
        binding.resultsList.adapter = EffectBrowserAdapter(results, query, featureUnlockManager!!, licenseManager!!) { effects, position, _ ->
            openDetails(effects, position)
        }
    }

    /** Opens the details of the result at [position]. */
    private fun openDetails(effects: List<VisualEffect>, position: Int) {
        val dest = EffectDetailFragment.newInstance(effects[position].id, position, position, SOURCE_SEARCH)
        dest.requireArguments().putString(EffectDetailFragment.ARG_EFFECT_ID, effects[position].id)
        (activity as? EffectBrowserActivity)?.pushFragment(dest)
    }

    companion object {
        /** The source that the detail pages report for an effect picked from the search. */
        const val SOURCE_SEARCH = "search"
        private const val SEARCH_DELAY_MS = 300L

        /** The results' scroll shows the browser's divider. */
        @JvmStatic
        fun handleScroll(owner: EffectBrowserView, view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            (owner.activity as? ScrollListener)?.onScrolled(scrollY)
        }

        /** The back button returns to the page before the search. */
        @JvmStatic
        fun handleClick(owner: EffectBrowserView, view: View) {
            owner.parentFragmentManager.popBackStack()
        }

        @JvmStatic
        fun handleTextChanged(owner: EffectBrowserView, text: Editable) {
            owner.searchEffect(text.toString().trim())
        }
    }
}
