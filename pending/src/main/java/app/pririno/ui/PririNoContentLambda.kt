package app.pririno.ui

import Z3.J_2
import Z3.Mk_2
import scene.element.SceneElementRef
import app.thumbnails.SelectionState
import app.timeline3.HighlightTimelineController
import com.prinovo.maineditor.pririno.ui.PririNoState
import h.mVo
import compose.runtime.Composer
import compose.runtime.Dy_2
import compose.runtime.UGh
import compose.runtime.peO
import compose.runtime.tZ
import app.ui.animation.JDF
import app.ui.animation.YRm
import oz.zj
import compose.ui.Modifier
import util.StringDecoder

/**
 * Composable content that slides and fades three panels in and out depending on [isAvailable].
 */
internal class PririNoContentLambda(
    private val isAvailable: Boolean,
    private val index: Int,
    private val densityConverter: Mk_2,
    private val selectionState: SelectionState.ItemHolder,
    private val onDismiss: () -> Unit,
    private val onAction: () -> Unit,
    private val presetState: PririNoState.Loaded,
    private val highlightController: HighlightTimelineController,
    private val elements: List<SceneElementRef>,
    private val onPreview: () -> Unit,
    private val onItemSelected: (SceneElementRef) -> Unit,
    private val yOffset: Dy_2<u.Q8S>,
    private val onElementClick: (SceneElementRef) -> Unit,
    private val yOffsetState: Dy_2<u.Q8S>,
    private val lockedState: UGh<J_2>,
    private val selectedState: UGh<J_2>,
    private val onSelect: (SceneElementRef) -> Unit,
    private val onRename: (SceneElementRef) -> Unit,
    private val onDelete: (SceneElementRef) -> Unit,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit,
    private val flags: Int
) : Function3<mVo, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    fun content(presetItem: mVo, composer: Composer, i: Int) {
        // Skips the whole body when the scope is unchanged and the composer may skip.
        if (((if ((i and 0xe) == 0) i or (if (composer.jk(presetItem)) 4 else 2) else i) and 0x5b) == 18 && composer.J()) {
            composer.qr()
        } else {
            if (peO.BB()) {
                peO.I9A(1394616796, i, -1, StringDecoder.decode(12, ""))
            }

            // Slide distance derived from the density and the layout scope, remembered once.
            composer.GK(-492369756)
            var distanceValue = composer.P()
            if (distanceValue === Composer.XF.XF()) {
                distanceValue = tZ.h(PririNoSlideDistanceLambda(densityConverter, presetItem))
                composer.I4t(distanceValue)
            }
            composer.BB()
            val distanceState = distanceValue as UGh<*>

            val unavailableVisible = !isAvailable
            composer.GK(1157296644)
            val unavailableEnterChanged = composer.jk(distanceState)
            var unavailableEnterOffset = composer.P()
            if (unavailableEnterChanged || unavailableEnterOffset === Composer.XF.XF()) {
                unavailableEnterOffset = PririNoUnavailableEnterOffset(distanceState)
                composer.I4t(unavailableEnterOffset)
            }
            composer.BB()
            val unavailableEnter: JDF = o6.vrp.zq7(null, unavailableEnterOffset as (Int) -> Int, 1, null)
                .r5(o6.vrp.Lpi(zj.f(200, 0, null, 6, null), 0.0f, 2, null))

            composer.GK(1157296644)
            val unavailableExitChanged = composer.jk(distanceState)
            var unavailableExitOffset = composer.P()
            if (unavailableExitChanged || unavailableExitOffset === Composer.XF.XF()) {
                unavailableExitOffset = PririNoUnavailableExitOffset(distanceState)
                composer.I4t(unavailableExitOffset)
            }
            composer.BB()
            app.ui.animation.Q8S.Z(
                unavailableVisible,
                null,
                unavailableEnter,
                o6.vrp.At(null, unavailableExitOffset as (Int) -> Int, 1, null)
                    .r5(o6.vrp.D(zj.f(200, 0, null, 6, null), 0.0f, 2, null)),
                null,
                jz.co.h(
                    composer, -841963852, true,
                    PririNoUnavailableContent(
                        selectionState, onDismiss, onAction, presetState, index, highlightController, presetItem,
                        isAvailable, elements, onPreview, onItemSelected, yOffset, onElementClick, yOffsetState,
                        lockedState, selectedState, onSelect, onRename, onDelete
                    )
                ),
                composer,
                196608,
                18
            )

            val availableVisible = isAvailable
            composer.GK(1157296644)
            val availableEnterChanged = composer.jk(distanceState)
            var availableEnterOffset = composer.P()
            if (availableEnterChanged || availableEnterOffset === Composer.XF.XF()) {
                availableEnterOffset = PririNoAvailableEnterOffset(distanceState)
                composer.I4t(availableEnterOffset)
            }
            composer.BB()
            val availableEnter: JDF = o6.vrp.zq7(null, availableEnterOffset as (Int) -> Int, 1, null)
                .r5(o6.vrp.Lpi(zj.f(200, 0, null, 6, null), 0.0f, 2, null))

            composer.GK(1157296644)
            val availableExitChanged = composer.jk(distanceState)
            var availableExitOffset = composer.P()
            if (availableExitChanged || availableExitOffset === Composer.XF.XF()) {
                availableExitOffset = PririNoAvailableExitOffset(distanceState)
                composer.I4t(availableExitOffset)
            }
            composer.BB()
            val availableExit: YRm = o6.vrp.At(null, availableExitOffset as (Int) -> Int, 1, null)
                .r5(o6.vrp.D(zj.f(200, 0, null, 6, null), 0.0f, 2, null))
            app.ui.animation.Q8S.Z(
                availableVisible,
                null,
                availableEnter,
                availableExit,
                null,
                jz.co.h(
                    composer, 404481387, true,
                    PririNoAvailableContent(
                        onDismiss, onAction, presetState, index, selectionState, isAvailable, elements,
                        onItemSelected, yOffset, onElementClick
                    )
                ),
                composer,
                ((index shr 15) and 0xe) or 0x30000,
                18
            )

            val modifier = presetItem.h(Modifier.qr, compose.ui.JDF.XF.h())
            val actionBarEnter: JDF = o6.vrp.zq7(null, PririNoActionBarEnterOffset, 1, null)
            val actionBarExit: YRm = o6.vrp.At(null, PririNoActionBarExitOffset, 1, null)
            app.ui.animation.Q8S.Z(
                isAvailable,
                modifier,
                actionBarEnter,
                actionBarExit,
                null,
                jz.co.h(composer, 137431596, true, PririNoActionBarContent(onCancel, onConfirm, flags)),
                composer,
                ((index shr 15) and 0xe) or 0x30d80,
                16
            )

            if (peO.BB()) {
                peO.kf()
            }
        }
    }

    override fun invoke(presetItem: mVo, composer: Composer, i: Int) {
        content(presetItem, composer, i)
    }

    companion object {
        @JvmStatic
        fun getSlideDistance(state: UGh<*>): Int {
            return slideDistance(state)
        }

        private fun slideDistance(state: UGh<*>): Int {
            return (state.value as Number).toInt()
        }
    }
}
