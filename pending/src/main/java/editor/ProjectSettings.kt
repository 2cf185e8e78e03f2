package editor

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.ReTimingMethod
import com.prinovo.app.motion.scene.formatTimeMillis
import app.motion.time.SceneHelpers
import util.StringDecoder

class ProjectSettings : InjectableFragmentBase() {

  companion object {
    fun newInstance(isNestedScene: Boolean = false) = ProjectSettings().apply {
      arguments = Bundle().apply {
        putBoolean(StringDecoder.decode("", 1739), isNestedScene)
      }
    }
  }

  private lateinit var retimingLabels: Map<ReTimingMethod, String>
  private lateinit var presetSizes: List<Int>
  private lateinit var aspectEntries: List<Pair<PersistSettings.ColorKeyHolder, Int>>
  private var aspectRatio = 1f
  private var sizeText: String = ""

  private fun restoreSceneSize(oldAspect: String) {
    val scene = SceneHelpers.getFragmentSceneHolder(this)?.rootScene ?: return
    val (oldWidth, oldHeight) = oldAspect.split("").map { it.toIntOrNull() ?: -1 }
    val (width, height) = sizeText.split("").map { it.toIntOrNull() ?: -1 }
    if (oldWidth == width && oldHeight == height) return
    if (oldWidth == -1 && oldHeight == -1) {
      // Keep the scene size when it is one of the presets, otherwise fall back to the device default
      applyResolution(
        minOf(
          scene.width.takeIf { presetSizes.contains(minOf(scene.width, scene.height)) }
          ?: 1080,
          scene.height.takeIf { presetSizes.contains(minOf(scene.width, scene.height)) }
          ?: DeviceCaps.getInstance().screenHeight()
        )
      )
    } else {
      applyResolution(
        minOf(
          scene.width,
          scene.height
        )
      )
    }
  }

  private fun showMessageDialog(title: String, msg: String) {
    val ctx = context ?: return
    AlertDialog.Builder(ctx)
      .setTitle(title)
      .setMessage(msg)
      .setPositiveButton(2132017417, MessageDialogClickListener())
      .create().show()
  }

  private val updateTask = TimeLabelUpdater(this)

  private fun refreshTimeLabel() {
    (activity as? EditActivity)?.let { activity ->
      binding.textNineteen.text = "${resources.getString(2132020235)}${StringDecoder.decode("", 2379)}${activity.elapsedTimeMillis().toInt().formatTimeMillis(StringDecoder.decode("", 1271))}"
      binding.textNineteen.removeCallbacks(updateTask)
      binding.textNineteen.postDelayed(updateTask, 1000)
    }

  }

  private fun toggleCustomSizeLink(view: View) {
    PersistSettings.newProjectCustomSizeLink = !PersistSettings.newProjectCustomSizeLink
    binding.customSizeLinkButton.isActivated = PersistSettings.newProjectCustomSizeLink
  }

  private fun dismissInputFocus(view: View) {
    val binding = binding
    listOf(binding.inputFour, binding.inputThree, binding.inputTwo,
      binding.inputOne).forEach { field ->
      if (field.hasFocus()) {
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        field.clearFocus()
        (context?.getSystemService(StringDecoder.decode("", -75)) as? InputMethodManager)?.hideSoftInputFromWindow(field.windowToken, 0)
        return
      }
    }
    configGrid(binding.container)
  }

}
