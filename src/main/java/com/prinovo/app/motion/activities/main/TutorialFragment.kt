/*
 * Shows a fixed list of five tutorial steps with a close icon. The view binding lives from
 * onCreateView to onDestroyView. onViewCreated builds the steps, adds a looked-up top margin when
 * that resource exists, and then attaches the adapter, layout manager and spacing. The close icon
 * removes this fragment through a transaction.
 */
package com.prinovo.app.motion.activities.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.tutorial.TutorialCommonGuideItem
import com.prinovo.app.motion.tutorial.TutorialCommonRecyclerAdapter
import com.prinovo.app.motion.tutorial.TutorialActivity
import app.ui.binding.RecyclerPanelBinding2
import app.timeline2.SpacingItemDecoration
import text.StringTable

class TutorialFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; holding it longer would keep a
     * destroyed view alive.
     */
    private var _binding: RecyclerPanelBinding2? = null

    /**
     * Throws if read outside the view lifecycle, so use it only while the view exists.
     */
    private val binding: RecyclerPanelBinding2
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RecyclerPanelBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the fragment can outlive its view on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each step pairs a title, a description and an illustration; the last two arguments stay
        // null for every step here.
        val items = arrayListOf(
            TutorialCommonGuideItem(
                resources.getString(R.string.tutorial_help_item_title_01),
                resources.getString(R.string.tutorial_help_item_desctiption_01),
                com.prinovo.app.motion.R.drawable.tutorial_step1,
                null,
                null,
            ),
            TutorialCommonGuideItem(
                resources.getString(R.string.tutorial_help_item_title_02),
                resources.getString(R.string.tutorial_help_item_desctiption_02),
                com.prinovo.app.motion.R.drawable.tutorial_step2,
                null,
                null,
            ),
            TutorialCommonGuideItem(
                resources.getString(R.string.action_add),
                resources.getString(R.string.tutorial_help_item_desctiption_03),
                com.prinovo.app.motion.R.drawable.tutorial_step3,
                null,
                null,
            ),
            TutorialCommonGuideItem(
                resources.getString(R.string.action_save),
                resources.getString(R.string.tutorial_help_item_desctiption_04),
                com.prinovo.app.motion.R.drawable.tutorial_step4,
                null,
                null,
            ),
            TutorialCommonGuideItem(
                resources.getString(R.string.share_label),
                resources.getString(R.string.tutorial_help_item_desctiption_05),
                com.prinovo.app.motion.R.drawable.tutorial_step5,
                null,
                null,
            ),
        )

        // Only margin-aware layout params can take a top margin, so other kinds are left as they
        // are.
        if (binding.containerLayout.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = binding.containerLayout.layoutParams as ViewGroup.MarginLayoutParams
            val id = resources.getIdentifier(
                StringTable.decode("", 399),
                StringTable.decode("", 103),
                StringTable.decode("", 1125)
            )
            // getIdentifier returns 0 when no resource matches, and then the margin is left as
            // laid out.
            if (id > 0) {
                layoutParams.topMargin = resources.getDimensionPixelSize(id)
                // Reassigning the params makes the view lay itself out again with the new margin.
                binding.containerLayout.layoutParams = layoutParams
            }
        }

        // Skipped when the fragment has no context, which leaves the list without an adapter or
        // layout manager.
        context?.let {
            // On the home screen's tutorials tab a step opens the tutorials screen, whose own guide shows the same steps.
            binding.recyclerList.adapter = TutorialCommonRecyclerAdapter(items, it, if (activity is MainActivity) ::openTutorial else null)
            binding.recyclerList.layoutManager = LinearLayoutManager(it)
            // Only the last of the four offsets is non-zero, and it is set from the spacing_16
            // dimension.
            val spacingDecoration = SpacingItemDecoration(
                0, 0, 0,
                resources.getDimensionPixelOffset(R.dimen.spacing_16)
            )
            binding.recyclerList.addItemDecoration(spacingDecoration)
        }

        binding.iconImage.setOnClickListener(CloseClickListener(this))
    }

    private fun openTutorial() {
        startActivity(Intent(requireContext(), TutorialActivity::class.java))
    }

    companion object CloseClickListener {
        private fun dismiss(fragment: TutorialFragment, view: View) {
            // Does nothing if the fragment has no manager; the removal does not touch the back
            // stack.
            fragment.fragmentManager?.beginTransaction()?.remove(fragment)?.commit()
        }

        @JvmStatic
        fun onCloseClick(fragment: TutorialFragment, view: View) {
            dismiss(fragment, view)
        }
    }
}
