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
import android.animation.ValueAnimator
import android.view.KeyEvent
import android.widget.TextView
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.PrecomposeType
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.widget.ActionPopup
import javax.inject.Inject
import app.motion.time.getFragmentSceneHolder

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

    @Inject lateinit var account: LicenseManager

    private var zoom = 1f



    private lateinit var precomposeLabels: Map<PrecomposeType, String>
    private lateinit var retimingLabels2: Map<ReTimingMethod, String>

    private fun showPresetMenu(view: View) {
        val sh = getFragmentSceneHolder() ?: return
        val sc = sh.rootScene ?: return

        ActionPopup(view.context, account, false).apply {
            setMenuWidth(view.width)
            val minSide = sc.width.coerceAtMost(sc.height)

                if (PersistSettings.maxLayers2160 > 0) {
                    val i = util.StringDecoder.seed()
                    addItem(util.StringDecoder.h(53, if (i * 5 % i != 0) util.StringDecoder.h(118, "") else ""), checked = minSide == 2160, action = ResizeTo2160SecondTask(this@ProjectSettings))
                } else if (PersistSettings.maxLayers2160 >= 0) {
                    val i = util.StringDecoder.seed()
                    addItem(util.StringDecoder.h(-18, if (i * 4 % i == 0) "" else util.StringDecoder.h(53, "")), checked = minSide == 2160, action = ResizeTo2160Task(this@ProjectSettings))
                }

                if (PersistSettings.maxLayers1440 > 0) {
                    val i = util.StringDecoder.seed()
                    addItem(util.StringDecoder.h(5, if (i * 2 % i == 0) "" else util.StringDecoder.h("", 113)), checked = minSide == 1440, action = ResizeTo1440Task(this@ProjectSettings))
                } else if (PersistSettings.maxLayers1440 >= 0) {
                    val i = util.StringDecoder.seed()
                    addItem(util.StringDecoder.h(21, if (i * 3 % i == 0) "" else util.StringDecoder.h("", 68)), checked = minSide == 1440, action = ResizeTo1440SecondTask(this@ProjectSettings))
                }

                if (PersistSettings.maxLayers1080 > 0) {
                    val i = util.StringDecoder.seed()
                    addItem(util.StringDecoder.h(3, if (i * 2 % i == 0) "" else util.StringDecoder.h("", 62)), checked = minSide == 1080, action = ResizeTo1080SecondTask(this@ProjectSettings))
                } else if (PersistSettings.maxLayers1080 >= 0) {
                    val i = util.StringDecoder.seed()
                    addItem(util.StringDecoder.h(12, if (i * 3 % i != 0) util.StringDecoder.h("", 9) else ""), checked = minSide == 1080, action = ResizeTo1080Task(this@ProjectSettings))
                }

                if (PersistSettings.maxLayers720 > 0) {
                    val i = util.StringDecoder.seed()
                    addItem(util.StringDecoder.h(3, if (i * 2 % i == 0) "" else util.StringDecoder.h("", 12)), checked = minSide == 720, action = SetHeight720Action(this@ProjectSettings))
                } else if (PersistSettings.maxLayers720 >= 0) {
                    val i = util.StringDecoder.seed()
                    addItem(util.StringDecoder.h(49, if (i * 3 % i != 0) util.StringDecoder.h(74, "") else ""), checked = minSide == 720, action = ResizeTo720Task(this@ProjectSettings))
                }

                val i540 = util.StringDecoder.seed()
                addItem(util.StringDecoder.h(495, if (i540 * 4 % i540 != 0) util.StringDecoder.h(123, "") else ""), checked = minSide==540, action = ResizeTo540Task(this@ProjectSettings))
                val i360 = util.StringDecoder.seed()
                addItem(util.StringDecoder.h(-36, if (i360 * 3 % i360 == 0) "" else util.StringDecoder.h(86, "")), checked = minSide==360, action = ResizeTo360Task(this@ProjectSettings))
                val i270 = util.StringDecoder.seed()
                addItem(util.StringDecoder.h(4, if (i270 * 4 % i270 != 0) util.StringDecoder.h(106, "") else Db.pyDm.yubegvTQjMsbWV.whuI), checked = minSide==270, action = ResizeTo270Task(this@ProjectSettings))
                val i180 = util.StringDecoder.seed()
                addItem(util.StringDecoder.h(-2, if (i180 * 4 % i180 == 0) "" else util.StringDecoder.h("", 55)), checked = minSide==180, action = ResizeTo180Task(this@ProjectSettings))
            show(view)
        }
    }

    private fun onSubmit() {
        refreshTimeLabel()
    }

    private fun handleEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            v.clearFocus()
            applySize()
        }
        return false
    }

    fun onAnimationUpdate2(view: View, animation: ValueAnimator) {
        animateTopPosition(view, animation)
    }

    // Applies the typed width and height to the root scene, or restores the fields and
    // explains the allowed range when the values are outside 32..4096.
    private fun applySize() {
        val sh = getFragmentSceneHolder() ?: return
        val sc = sh.rootScene ?: return

        val width = getBinding().screenFourBottomRightText.text.toString().toIntOrNull() ?: 0
        val height = getBinding().screenThreeBottomRightText.text.toString().toIntOrNull() ?: 0
        if (height < 32 || width < 32 || height > 4096 || width > 4096) {
            getBinding().screenFourBottomRightText.text = sc.width.toString()
            getBinding().screenThreeBottomRightText.text = sc.height.toString()

            val sc = getFragmentSceneHolder()?.rootScene
            val msg =
                if (sc?.type == SceneType.ELEMENT) {
                    getString(R.string.element_minimum_size)
                } else {
                    getString(R.string.project_minimum_size)
                }
            showMessageDialog(
                msg,
                getString(R.string.cant_resize)
            )
        } else {
            getFragmentSceneHolder()?.rootScene = sc.copy(width = width, height = height)
        }
    }

    fun onSizeClick(view: View) {
        showBackgroundMenu(view)
    }

    private fun updateAspectRatio2(view: View, checked: Boolean) {
        getFragmentSceneHolder()?.let { sh->
            sh.rootScene?.let { sc->
                if (checked) {
                    aspectRatio = sc.width.toFloat() / sc.height.toFloat()
                }
            }
        }
    }

    fun bindPresets(view: View) {
        relayout(view)
    }
}
