/*
 * Hosts a ViewPager2 that pages through a list of effect names taken from the fragment arguments,
 * with one EffectDetailFragment per page. onViewCreated reads the list, a source string and a
 * start position, builds the adapter and jumps to the start page. Each detail page receives this
 * fragment as its callback, so it can turn the pager's swiping on or off through onEnabledChanged.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.prinovo.app.motion.activities.effectbrowser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.binding.PagerBinding
import util.StringDecoder

class EffectPagerFragment : Fragment(), EffectToggleListener {

    private var binding: PagerBinding? = null

    /**
     * Throws if called before onCreateView or after onDestroyView, and that includes an
     * onEnabledChanged callback arriving late.
     */
    private fun getBinding(): PagerBinding = binding!!

    fun goBack() {
        fragmentManager?.popBackStack()
    }

    override fun onEnabledChanged(enabled: Boolean) {
        // When disabled, the user cannot swipe between pages, but setCurrentItem still changes
        // pages from code.
        getBinding().pager.isUserInputEnabled = enabled
    }

    /**
     * Filled in onViewCreated before the adapter is attached. The adapter reads it live for its
     * count and the name on each page.
     */
    private var items: List<String> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PagerBinding.inflate(inflater, container, false)
        return getBinding().root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing array give an empty list, which makes a pager with zero
        // pages.
        items = arguments?.getStringArray(StringDecoder.xorChars(6, ""))?.toList() ?: emptyList()
        val source = arguments?.getString(StringDecoder.xorChars(451, "")) ?: ""
        // Falls back to page 0 when the argument is absent.
        val startPosition = arguments?.getInt(StringDecoder.xorChars(1749, ""), 0) ?: 0
        val pager = getBinding().pager
        pager.adapter = EffectPagerAdapter(startPosition, this, source)
        // Passing false jumps straight to the start page with no smooth-scroll animation.
        pager.setCurrentItem(startPosition, false)
        pager.setPageTransformer(null)
        // Keeps up to two pages on each side of the current page created and attached.
        getBinding().pager.setOffscreenPageLimit(2)
        getBinding().pager.requestDisallowInterceptTouchEvent(false)
        getBinding().pager.setUserInputEnabled(true)
    }

    private inner class EffectPagerAdapter(
        private var initialPosition: Int,
        fa: Fragment,
        private val source: String
    ) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = items.size

        override fun createFragment(position: Int): Fragment {
            // The position always comes from ViewPager2 within 0 until items.size.
            val assetName = items[position]
            val fragment: EffectDetailFragment = EffectDetailFragment.newInstance(
                assetName,
                position,
                initialPosition,
                source
            )
            fragment.setCallback(this@EffectPagerFragment)
            // After the first createFragment call the stored value becomes -1. Only the page
            // created first gets the real start position, and every page created later receives
            // -1.
            if (initialPosition != -1) {
                initialPosition = -1
            }
            return fragment
        }
    }

}
