package app.importpreview

import XK.LZn
import com.prinovo.template.importpreview.ui.ImportPreviewModel.ElementSnapshot
import h.UN
import h.mVo
import compose.runtime.Composer
import compose.runtime.Dy_2
import compose.runtime.UGh
import compose.runtime.peO
import compose.runtime.tZ
import jz.co
import preview.Dp2
import compose.ui.Modifier
import app.callbacks.D_2
import app.callbacks.GK
import app.callbacks.vME
import app.timeline3.HighlightTimelineController
import cipher.StringCipher

internal class PreviewBodyLambda(
    private val snapshot: ElementSnapshot,
    private val onTooltipConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val onBack: () -> Unit,
    private val onItemSelected: (Int) -> Unit,
    private val onImport: () -> Unit,
    private val onEdit: () -> Unit,
    private val timelineController: HighlightTimelineController,
    private val progress: Dy_2<Float>,
    private val tooltipState: UGh<Dp2>
) : (mVo, Composer, Int) -> Unit {
    override fun invoke(
        vo: mVo,
        composer: Composer,
        number: Int
    ) {
        // The scope only counts as changed when the caller has not already told us its state
        val dirty = if ((number and 0xe) == 0) number or (if (composer.jk(vo)) 4 else 2) else number
        if ((dirty and 0x5b) == 18 && composer.J()) composer.qr() else {
            if (peO.BB()) peO.I9A(1597827244, number, -1, StringCipher.decode(36, ""))
            val maxSize = media5.XF()
            val modifier = UN.pdH(Modifier.qr, 0f, 1, null)
            val layoutChanged = 6
            composer.GK(-270267587)

            // Remembered measurer, layout scope and remeasure flag for the layout below
            composer.GK(-3687241)
            var rememberedMeasurer = composer.P()
            if (rememberedMeasurer == Composer.XF.XF()) {
                rememberedMeasurer = vME()
                composer.I4t(rememberedMeasurer)
            }
            composer.BB()
            val measurer = rememberedMeasurer as vME

            composer.GK(-3687241)
            var rememberedScope = composer.P()
            if (rememberedScope == Composer.XF.XF()) {
                rememberedScope = GK()
                composer.I4t(rememberedScope)
            }
            composer.BB()
            val scope = rememberedScope as GK

            composer.GK(-3687241)
            var rememberedState = composer.P()
            if (rememberedState == Composer.XF.XF()) {
                rememberedState = tZ.g(false, null, 2, null)
                composer.I4t(rememberedState)
            }
            composer.BB()
            @Suppress("UNCHECKED_CAST")
            val remeasureState = rememberedState as Dy_2<Boolean>

            val (measurePolicy, onHelpersChanged) = D_2.g(
                257,
                scope,
                remeasureState,
                measurer,
                composer,
                layoutChanged shr 3 and 0xe or 0x11c0
            )
            val semanticsModifier = LZn.h(modifier, false, ApplyActionLambda(measurer), 1, null)
            val content = co.h(
                composer,
                -819894182,
                true,
                PreviewBodyContentLambda(
                    scope,
                    layoutChanged,
                    onHelpersChanged,
                    composer,
                    snapshot,
                    onBack,
                    changed,
                    maxSize,
                    onItemSelected,
                    onImport,
                    onEdit,
                    timelineController,
                    onDismiss,
                    progress
                )
            )
            cP.vME.XF(semanticsModifier, content, measurePolicy, composer, 48, 0)
            composer.BB()
            if (snapshot.isReady()) {
                CropTooltip(
                    onTooltipConfirm,
                    onDismiss,
                    measure(tooltipState),
                    composer,
                    (changed shr 12 and 0x70) or (changed shr 18 and 0xe)
                )
            }
            if (peO.BB()) {
                peO.kf()
            }
        }
    }
}
