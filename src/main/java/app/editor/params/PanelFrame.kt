package app.editor.params

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ListView
import com.prinovo.app.motion.R

/**
 * The keyframe panels' views in a toolbar panel (AnimatorSettingsFragment): the previous, keyframe
 * and next buttons, and for the one-tab and the tabbed layout each the animator list, the panel of
 * the selected animator's settings and the panel of the tab's own controls.
 */
class PanelFrame(root: View) {
    val prevButton: ImageButton = root.findViewById<ImageButton>(R.id.prev_button)!!
    val keyframeButton: ImageButton = root.findViewById<ImageButton>(R.id.keyframe_button)!!
    val nextButton: ImageButton = root.findViewById<ImageButton>(R.id.next_button)!!
    val animatorList: ListView = root.findViewById<ListView>(R.id.animator_list)!!
    val tabbedAnimatorList: ListView = root.findViewById<ListView>(R.id.tabbed_animator_list)!!
    val animatorPanel: FrameLayout = root.findViewById<FrameLayout>(R.id.animator_panel)!!
    val tabbedAnimatorPanel: FrameLayout = root.findViewById<FrameLayout>(R.id.tabbed_animator_panel)!!
    val secondaryPanel: FrameLayout = root.findViewById<FrameLayout>(R.id.secondary_panel)!!
    val tabbedSecondaryPanel: FrameLayout = root.findViewById<FrameLayout>(R.id.tabbed_secondary_panel)!!
}
