/*
 * Shows a scrollable list of five tutorial entries built from string and raw resources, and
 * removes itself when the binding's image view is tapped. onCreateView inflates the binding,
 * onViewCreated fills the list and may adjust the layout's top margin, and onDestroyView clears
 * the binding. getBinding is only valid between onCreateView and onDestroyView.
 */
package com.prinovo.app.motion.activities.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.tutorial.TutorialCommonGuideItem as TutorialItem
import com.prinovo.app.motion.tutorial.TutorialCommonRecyclerAdapter as TutorialItemAdapter
import app.ui.binding.RecyclerItemBinding
import app.timeline2.SpacingItemDecoration
import util.StringDecoder

class GettingStartedFragment : Fragment() {

    /**
     * Holds the view binding only while the view exists and is cleared in onDestroyView, so the
     * fragment keeps no views after they are destroyed.
     */
    private var binding: RecyclerItemBinding? = null
    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun getBinding() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerItemBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first entry has no image but a teal tint, the last adds a note through layerName,
        // and the middle three carry a raw image resource.
        val items = arrayListOf(
            TutorialItem(getString(R.string.txt_tutorial_header), getString(R.string.txt_tutorial_description),
                resId = null, tintColor = resources.getColor(R.color.teal_500, null), layerName = null),
            TutorialItem(getString(R.string.txt_tutorial_interface_header), getString(R.string.txt_tutorial_interface_description),
                resId = R.raw.img_tutorial_interface, tintColor = null, layerName = null),
            TutorialItem(getString(R.string.txt_tutorial_timeline_header), getString(R.string.txt_tutorial_timeline_description),
                resId = R.raw.img_tutorial_timeline, tintColor = null, layerName = null),
            TutorialItem(getString(R.string.txt_tutorial_animate_header), getString(R.string.txt_tutorial_animate_description),
                resId = R.raw.img_tutorial_animate, tintColor = null, layerName = null),
            TutorialItem(getString(R.string.txt_tutorial_dnd_header), getString(R.string.txt_tutorial_dnd_description),
                resId = R.raw.img_tutorial_dnd, tintColor = null, layerName = getString(R.string.txt_tutorial_dnd_note)),
        )

        // Top margin taken from a dimension resource looked up by name, if it exists
        val layoutParams = getBinding().layout.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // The resource name, type and package all come from StringDecoder.decode.
            // getIdentifier returns 0 when nothing matches, so the check below then leaves the
            // margin unchanged.
            val marginId = resources.getIdentifier(
                StringDecoder.decode(118, ""), StringDecoder.decode(8, ""),
                StringDecoder.decode(185, "")
            )
            if (marginId > 0) {
                layoutParams.topMargin = resources.getDimensionPixelSize(marginId)
                // Assigning layoutParams back makes the view request a new layout with the changed
                // margin.
                getBinding().layout.layoutParams = layoutParams
            }
        }

        // The list is only set up while the fragment has a context. Without one it stays without
        // an adapter.
        context?.let { context ->
            getBinding().list.adapter = TutorialItemAdapter(items, context)
            getBinding().list.layoutManager = LinearLayoutManager(context)
            // Only the last of the four spacing values passed to the decoration is non-zero.
            getBinding().list.addItemDecoration(SpacingItemDecoration(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.material_offset_default)))
        }

        getBinding().image.setOnClickListener(::onDismissClick)
    }

    private fun onDismissClick(view: View) {
        // fragmentManager is null when the fragment is detached, so the tap then does nothing.
        // commit schedules the removal rather than running it at once.
        fragmentManager?.beginTransaction()?.remove(this)?.commit()
    }
}
