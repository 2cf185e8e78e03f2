/*
 * Shows a popup fragment listing projects with trial progress. The companion's show either reuses
 * a fragment found by tag or adds a new one with animations and a back stack entry. In both cases
 * it then passes the project IDs and ad counts to the fragment. The fragment hands them to its
 * view model once started, then renders each Loaded state into the list, status text, progress bar
 * and free-trial button. Click listeners and action observation run through the view model, and
 * hide removes a fragment found by tag.
 */
package com.prinovo.app.motion.activities.edit.fragments.trialList

import app.effectlist.EffectListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinovo.app.motion.R
import app.ui.binding.TrialListFragBinding
import viewmodel.observeActions

/**
 * Popup that lists the user's projects and their trial progress from watched ads.
 */
class TrialListFragment : HiltFragmentBase() {

    private var _binding: TrialListFragBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val viewModelLazy by viewModels<TrialListViewModel>()

    private fun updateContent(content: TrialListState.Loaded) {
        (binding.list.adapter as? EffectListAdapter)?.setItems(content.items) ?: return
        binding.container.isVisible = content.isFreeTrialButtonVisible
        // Fills the string's format arguments in order, watched count first and then the target
        // count.
        binding.statusText.text = getString(
            R.string.projects,
            content.numAdsWatched,
            content.numAdsToWatch,
        )
        binding.progress.setProgressCompat(content.progress, true)
    }

    fun updateArguments(projectIDs: List<String>, numAdsWatched: Int, numAdsToWatch: Int) {
        // Uses the fragment's lifecycle rather than the view's, and suspends until the fragment is
        // at least STARTED. This lets show call this on a fragment whose add transaction has not
        // yet run.
        lifecycleScope.launchWhenStarted {
            viewModelLazy.saveTrialProgress(projectIDs, numAdsWatched, numAdsToWatch)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = TrialListFragBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed view alive while
        // it stays on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.divider.setOnClickListener { viewModelLazy.onDismissClicked() }
        binding.closeButton.setOnClickListener { viewModelLazy.onStartTrialClicked() }
        binding.retryButton.setOnClickListener { viewModelLazy.onBackClicked() }
        binding.container.setOnClickListener { viewModelLazy.onFreeExportButtonClicked() }

        // List of the user's projects and their trial progress
        binding.list.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = EffectListAdapter()
        }

        viewModelLazy.observeActions(viewLifecycleOwner) { action ->
            if (action == TrialListAction.None) {
                // Close the popup if the view model requests it
                parentFragmentManager.popBackStack()
            }
        }
        // Only Loaded states reach the views; any other state leaves them as they were.
        viewModelLazy.getState().observe(viewLifecycleOwner) { state ->
            if (state is TrialListState.Loaded) {
                updateContent(state)
            }
        }
    }

    companion object {

        /**
         * Shows the fragment on top of the specified container ID. If the fragment was already
         * shown, then the arguments will simply be updated.
         */
        fun show(
            fragmentManager: FragmentManager,
            containerId: Int,
            projectIDs: List<String>,
            numAdsWatched: Int,
            numAdsToWatch: Int,
        ) {
            val oldFragment =
                fragmentManager.findFragmentByTag("iizxqNUXJgA")
                    as? TrialListFragment

            // Reusing an existing fragment avoids stacking duplicate popups when show is called
            // again.
            val fragment = if (oldFragment != null) {
                oldFragment
            } else {
                val newFragment = TrialListFragment()

                // commit is asynchronous, so the new fragment is not yet attached when
                // updateArguments runs below.
                fragmentManager.commit {
                    setCustomAnimations(
                        R.anim.shared_menu_background_in,
                        R.anim.shared_menu_close,
                        R.anim.shared_menu_background_out,
                        R.anim.shared_menu_in,
                    )
                    add(containerId, newFragment, "GQecCKYKWTAY9NQF")
                    // The back stack entry lets the back button, or the popBackStack call in
                    // onViewCreated, close the popup.
                    addToBackStack(null)
                }

                newFragment
            }

            fragment.updateArguments(projectIDs, numAdsWatched, numAdsToWatch)
        }

        /**
         * Hides the fragment if it was added to the specified fragment manager.
         */
        fun hide(fragmentManager: FragmentManager): Unit? {
            // Returns null when no fragment has this tag, and Unit once the removal is committed,
            // so callers can tell the two cases apart.
            val fragment = fragmentManager.findFragmentByTag("cfdp5Y8Jjco")
                ?: return null

            fragmentManager.commit {
                remove(fragment)
            }
            return Unit
        }
    }
}
