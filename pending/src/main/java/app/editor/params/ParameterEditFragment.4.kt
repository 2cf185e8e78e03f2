package app.editor.params

import android.view.View
import com.prinovo.app.motion.activities.edit.fragments.HiltMoveTransformFragment

class ParameterEditFragment : HiltMoveTransformFragment(), PreviewModes.ElementListener {
    // Shows only the views that belong to the selected tab; the keys are the tab view ids.
    override fun onTabChanged(tabId: Int) {
        if (!isAdded) return

        val tabViews = mapOf(
            2131363812 to listOf(
                                renderHelper.controlPad,
                                renderHelper.labelNine,
                                renderHelper.rotateIconOne,
                                renderHelper.rotateIconTwo,
                                renderHelper.iconThree,
                                renderHelper.iconFour,
                                renderHelper.labelOne,
                                renderHelper.labelTwo,
                                renderHelper.labelThree,
                                renderHelper.labelFour,
                                renderHelper.movementAllSingle,
                                renderHelper.labelFive,
                                renderHelper.movementAllPos,
                                renderHelper.iconFive,
                                renderHelper.iconSix,
                                renderHelper.labelEight
                            ),
            2131363814 to listOf(
                                renderHelper.controlPadTwo,
                                renderHelper.labelSix,
                                renderHelper.rotateIconOne,
                                renderHelper.rotateIconTwo,
                                renderHelper.iconThree,
                                renderHelper.iconFour
                            ),
            2131363817 to listOf(renderHelper.spinnerMovement),
            2131363818 to listOf(
                                renderHelper.spinnerScaleOne,
                                renderHelper.scaleLabelOne,
                                renderHelper.scaleLabelTwo,
                                renderHelper.scaleIconOne,
                                renderHelper.spinnerScaleTwo,
                                renderHelper.spinnerScaleThree,
                                renderHelper.scaleLabelThree,
                                renderHelper.scaleLabelFour,
                                renderHelper.scaleLabelFive
                            ),
            2131363820 to listOf(
                                renderHelper.anchorLabelOne,
                                renderHelper.anchorLabelTwo,
                                renderHelper.spinnerAnchorOne,
                                renderHelper.anchorLabelThree,
                                renderHelper.anchorLabelFour,
                                renderHelper.spinnerAnchorTwo
                            ),
            2131363813 to listOf<View>()
        )

        tabViews.values.flatten().forEach {
            it.visibility = View.INVISIBLE
        }

        tabViews[tabId]?.forEach { itm ->
            itm.visibility = View.VISIBLE
        }

        // On the first tab, the visible views depend on which movement mode is active.
        if (tabId == 2131363812) {
            when {
                renderHelper.movementAllPos.isActivated -> {
                    renderHelper.labelNine.visibility = View.VISIBLE
                    renderHelper.iconFive.visibility = View.INVISIBLE
                    renderHelper.iconSix.visibility = View.INVISIBLE
                    renderHelper.labelEight.visibility = View.INVISIBLE
                }
                renderHelper.movementAllSingle.isActivated -> {
                    renderHelper.labelNine.visibility = View.INVISIBLE
                    renderHelper.iconFive.visibility = View.VISIBLE
                    renderHelper.iconSix.visibility = View.VISIBLE
                    renderHelper.labelEight.visibility = View.VISIBLE
                }
            }
        }

        super.onTabChanged(tabId)

        refreshKeyedState()
        refreshElementViews()
    }

}
