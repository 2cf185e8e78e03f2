package app.editor.params

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.prinovo.app.motion.R
import app.editor.params.ProjectSettingsFragment.Exception
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.persist.PersistSettings.ColorKeyHolder
import com.prinovo.app.motion.persist.toSolidColor
import com.prinovo.app.motion.scene.PrecomposeType
import com.prinovo.app.motion.scene.toInt
import com.prinovo.widget.ActionPopup
import app.editor.params.KeyframeHelper

class ProjectSettings : InjectableFragmentBase() {
	
	private var animating = false
	
	private var sizeText = ""
	private var zoom = 1.0f
	
	companion object {
		fun newInstance(isNestedScene: Boolean = false): ProjectSettings {
			val c = ProjectSettings()
			val bundle = Bundle()
			bundle.putBoolean(util.StringDecoder.h("", 1739), isNestedScene)
			c.arguments = bundle
			return c
		}
	}
	
	private lateinit var precomposeLabels: Map<PrecomposeType, String>
	
	private lateinit var aspectEntries: List<Pair<ColorKeyHolder, Int>>
	
	private var aspectRatio = 1.0f
	
	private val updateTask = Runnable {
		refreshSceneInfo()
	}

	private fun animateTopOffset(view: View, anim: ValueAnimator) {
		animating = true

		view.top = anim.animatedValue as Int
	}
	
	private fun animateTopPosition(view: View, anim: ValueAnimator) {
		animating = true

		view.top = anim.animatedValue as Int
	}
	
	private fun showPrecomposeMenu2(view: View) {
		context?.let { c ->
			KeyframeHelper.getFragmentSceneHolder(this)?.let { holder ->
				holder.scene?.let { scene ->
					ActionPopup(c, account, false).apply {
						setWidth(view.width)
						
						precomposeLabels.forEach { (action, label) ->
							addItem(title = label, selected = action == scene.precompose, action = {
								KeyframeHelper.getFragmentSceneHolder(this@ProjectSettings)?.scene = scene.copy(precompose = action)
							})
						}
					}.show(view)
				}
			}
		}
	}

	
	private fun onHeightEditorAction(view: TextView, action: Int, event: KeyEvent?): Boolean {
		
		if(action == EditorInfo.IME_ACTION_DONE) {
			view.clearFocus()
			
			KeyframeHelper.getFragmentSceneHolder(this)?.let { holder ->
				holder.scene?.let { scene ->
					val height = binding.inputOne.text.toString().toIntOrNull() ?: 0
					if(height <= 0 || height > 99999) {
						binding.inputOne.text = scene.height.toString()
						showMessageDialog(getString(R.string.project_dimensions_invalid), getString(R.string.project_dimensions_invalid_desc))
					} else
						KeyframeHelper.getFragmentSceneHolder(this)?.let { holder ->
							holder.scene = scene.copy(height = height)
						}
					
				}
			}
		}
		return false
	}
	
	private fun showBackgroundMenu(view: View) {
		
		KeyframeHelper.getFragmentSceneHolder(this)?.let { holder ->
			
			holder.rootScene?.let { scene ->

				ActionPopup(view.context, account, false).apply {
					setWidth(view.width)
						
					aspectEntries.forEach { (color, labelRes) ->
						addColorItem(title = labelRes, selected = scene.background.toInt() == color.toSolidColor().toInt(), color = color.toSolidColor(), action = {
							KeyframeHelper.getFragmentSceneHolder(this@ProjectSettings)?.rootScene = scene.copy(background = color.toSolidColor())
						})
					}
				}.show(view)
				
			}
		}
	}

	private fun applyResolution(maxRes: Int) {
		try {
			KeyframeHelper.getFragmentSceneHolder(this)?.let { holder ->
				holder.rootScene?.let { scene ->
					val (dw, dh) = sizeText.split("").map { it.toIntOrNull() ?: -1 }
					val (w, h) = if(dw < dh)
						(maxRes) to (dh * maxRes) / dw
					else
						(dw * maxRes) / dh to maxRes
					if(maxRes >= PersistSettings.maxResWithVideo && scene.framesPerHundredSeconds > 3500) {
						KeyframeHelper.getFragmentSceneHolder(this)?.rootScene = scene.copy(width = w, height = h, framesPerHundredSeconds = 3000)
					} else
						KeyframeHelper.getFragmentSceneHolder(this)?.rootScene = scene.copy(width = w, height = h)
					refreshSceneInfo()
				}
			}
		} catch(ignored:Exception) {
		}

	}
}
