/*
 * Shows a scene's settings panel as a fragment. onCreate reads a nested-scene flag from the
 * arguments and builds label tables for retiming methods, aspect ratios and precompose modes.
 * onCreateView inflates the properties panel binding, and onDestroyView clears it again. On resume
 * it refreshes a time label, and on pause it removes the shared refresh runnable from one of the
 * panel's text views.
 */
package app.editor.params

import com.prinovo.app.motion.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.editor.params.ProjectSettingsFragment
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.PrecomposeType
import com.prinovo.app.motion.scene.ReTimingMethod
import app.ui.binding.PropertiesPanelBinding
import util.StringDecoder
import util.RandomUtils

class SceneSettingsFragment : InjectableFragmentBase() {
    private var binding: PropertiesPanelBinding? = null
    /**
     * One instance is kept for the fragment's lifetime, so onPause removes the same object that
     * may have been posted; removeCallbacks only matches that instance.
     */
    private val updateTask = SceneSettingsRefreshRunnable(this)
    /**
     * Stays false when the arguments are absent or lack the flag.
     */
    private var nestedScene = false

    /**
     * Each aspect key is paired with a string resource id rather than a resolved string, in a
     * fixed order of six entries.
     */
    private lateinit var aspectEntries: List<Pair<PersistSettings.ColorKeyHolder, Int>>

    private lateinit var precomposeLabels: Map<PrecomposeType, String>

    /**
     * Holds the same labels as retimingLabels except that it has no entry for OFF.
     */
    private var retimingLabels2 = mapOf<ReTimingMethod, String>()


    private var retimingLabels = mapOf<ReTimingMethod, String>()


    companion object {
        // The flag goes into the arguments Bundle, which is kept when the system re-creates the
        // fragment, instead of into a constructor parameter.
        fun newInstance(isNestedScene: Boolean = false): SceneSettingsFragment {
            val f = SceneSettingsFragment()
            val args = Bundle()
            args.putBoolean(StringDecoder.decode("", 1739), isNestedScene)
            f.arguments = args
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nestedScene = arguments?.getBoolean(RandomUtils.xorChars(459, "")) ?: false

        // getString needs an attached context, so these maps are filled here and not in field
        // initializers, which run at construction.
        retimingLabels2 = mapOf(
            ReTimingMethod.FREEZE to getString(R.string.scene_retime_freeze),
            ReTimingMethod.STRETCH to getString(R.string.scene_retime_stretch),
            ReTimingMethod.LOOP to getString(R.string.scene_retime_loop),
            ReTimingMethod.LOOP_STRETCH to getString(R.string.scene_retime_loop_stretch),
            ReTimingMethod.BLANK to getString(R.string.scene_retime_blank)
        )

        aspectEntries = listOf(
            PersistSettings.ColorKeyHolder.ASPECT_16_9 to R.string.aspect_16_9,
            PersistSettings.ColorKeyHolder.ASPECT_9_16 to R.string.aspect_9_16,
            PersistSettings.ColorKeyHolder.ASPECT_1_1 to R.string.aspect_1_1,
            PersistSettings.ColorKeyHolder.ASPECT_4_3 to R.string.aspect_4_3,
            PersistSettings.ColorKeyHolder.ASPECT_3_4 to R.string.aspect_3_4,
            PersistSettings.ColorKeyHolder.ASPECT_21_9 to R.string.aspect_21_9
        )


        retimingLabels = mapOf(
            ReTimingMethod.OFF to getString(R.string.scene_retime_off),
            ReTimingMethod.FREEZE to getString(R.string.scene_retime_freeze),
            ReTimingMethod.STRETCH to getString(R.string.scene_retime_stretch),
            ReTimingMethod.LOOP to getString(R.string.scene_retime_loop),
            ReTimingMethod.LOOP_STRETCH to getString(R.string.scene_retime_loop_stretch),
            ReTimingMethod.BLANK to getString(R.string.scene_retime_blank)
        )

        precomposeLabels = mapOf(
            PrecomposeType.DYNAMIC to getString(R.string.param_precompose_mode_dynamic),
            PrecomposeType.FIXED to getString(R.string.param_precompose_mode_fixed)
        )

    }

    /**
     * The binding is created here and stays set until onDestroyView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val nv = PropertiesPanelBinding.inflate(inflater, container, false)
        binding = nv
        return requireBinding().root
    }


    override fun onResume() {
        try {
            refreshTimeLabel()
            super.onResume()
        } catch (e: ProjectSettingsFragment.Exception) {
        }
    }

    override fun onPause() {
        try {
            val nv = requireBinding()
            // Drops any pending posts of updateTask from this view's queue, so it does not run
            // while the fragment is paused.
            nv.textNineteen.removeCallbacks(updateTask)
            super.onPause()
        } catch (e: ProjectSettingsFragment.Exception) {
        }
    }

    override fun onDestroyView() {
        try {
            super.onDestroyView()
            // Cleared after super so the fragment, which can outlive its view, no longer holds the
            // old view hierarchy.
            binding = null
        } catch (e: ProjectSettingsFragment.Exception) {
        }
    }

}
