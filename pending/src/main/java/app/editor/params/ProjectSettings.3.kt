package app.editor.params

import app.motion.time.SceneHelpers

import android.os.Bundle
import android.view.View
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.persist.PersistSettings.ColorKeyHolder
import com.prinovo.app.motion.persist.toSolidColor
import com.prinovo.app.motion.persist.labelResId
import com.prinovo.app.motion.scene.PrecomposeType
import com.prinovo.app.motion.scene.ReTimingMethod
import com.prinovo.app.motion.scene.makeSwatch
import com.prinovo.app.motion.scene.toInt
import util.StringDecoder.Codec
import app.editor.params.Table

class ProjectSettings : InjectableFragmentBase() {
    companion object { fun newInstance(nestedScene: Boolean = false): ProjectSettings = ProjectSettings().apply { arguments = Bundle().apply { putBoolean(Table.key("", 1739), nestedScene) } } }
    private var preciseSize: Boolean = false
    private var nestedScene: Boolean = false

    private lateinit var presetSizes: List<Int>
    private lateinit var aspectEntries: List<Pair<ColorKeyHolder, Int>>
    private lateinit var retimingLabels: Map<ReTimingMethod, String>
    private lateinit var retimingLabels2: Map<ReTimingMethod, String>
    private lateinit var precomposeLabels: Map<PrecomposeType, String>
    
    private var sizeText: String = ""

    private fun refreshSceneInfo() {
        val holder = SceneHelpers.getFragmentSceneHolder(this)
        if (holder == null) return
        val scene = if (!nestedScene) holder.rootScene else holder.scene
        if (scene == null) return
        if (!nestedScene) {
            val wh = sizeText.split(*arrayOf("")).map { it.toIntOrNull() ?: -1 }
            val w = wh[0]
            val h = wh[1]
            val show = w > 0 && h > 0
            // Custom size inputs are shown only when the stored size is not a valid preset
            listOf(binding.customSizeWidth, binding.customSizeHeight, binding.customSizeLinkButton).forEach { it.visibility = if (!show) View.VISIBLE else View.INVISIBLE }
            listOf(binding.textSizeLabel).forEach { it.visibility = if (show) View.VISIBLE else View.INVISIBLE }
            binding.customSizeWidth.setText(scene.width.toString())
            binding.customSizeHeight.setText(scene.height.toString())
            val aspect = aspectEntries.first { (key, _) -> scene.background.toInt() == toSolidColor(key).toInt() }.first
            binding.customSizeRatio.text = getString(labelResId(aspect))
            binding.textSizeLabel.text = "${minOf(scene.width, scene.height)}p"
            binding.customSizeFps.text = (scene.framesPerHundredSeconds / 100).toString() + Codec.decode(259, "")
            binding.customSizeRatioIcon.setImageBitmap(toSolidColor(aspect).makeSwatch(60, 60, 0.0f, 8f, 3, 0x44000000))
            binding.customSizeLinkButton.isActivated = PersistSettings.newProjectCustomSizeLink
            binding.projectSettingReTtimingLabel.text = retimingLabels2[scene.reTimingMethod]
            binding.projectSettingPrecompLabel.text = precomposeLabels[scene.precompose]
        } else {
            binding.nestedSceneWidth.text = scene.width.toString()
            binding.nestedSceneHeight.text = scene.height.toString()
            binding.nestedSceneReTtiming.text = retimingLabels[scene.reTimingMethod]
            binding.nestedScenePrecompose.text = precomposeLabels[scene.precompose]
            val aspect = aspectEntries.first { (key, _) -> scene.background.toInt() == toSolidColor(key).toInt() }.first
            binding.nestedSceneRatio.text = getString(labelResId(aspect))
            binding.nestedSceneRatioIcon.setImageBitmap(toSolidColor(aspect).makeSwatch(60, 60, 0.0f, 8f, 3, 0x44000000))
        }
    }

}
