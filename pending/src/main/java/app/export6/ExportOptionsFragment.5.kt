package app.export6

import app.export2.EventListener
import android.view.View
import com.prinovo.app.motion.activities.AlertDialogBuilder
import com.prinovo.app.motion.activities.ExportIconSet
import com.prinovo.app.motion.activities.showResolutionDialog
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.getDuration
import com.google.firebase.auth.FirebaseAuth
import exportsession.ExportSession
import app.bundle.CancelAction
import app.export2.AdEvent

import app.ui.binding.ResolutionSettingsBinding

class ExportOptionsFragment : BaseFragment() {
    private var startTime: Long = 0L
    private var isActive: Boolean = false
    private var endTime: Long = 0L
    private var selectedTime: Long = 0L
    private var scene: Scene? = null
    private var _binding: ResolutionSettingsBinding? = null
    lateinit var analytics: EventListener
    private lateinit var viewModel: ExportModesAdapter
    private val exportSession: ExportSession

    private fun sceneDurationSeconds(): Double = scene?.let { getDuration(it) / 1000.0 } ?: 0.0

    private fun onRootClicked(view: View) {
        if (binding.firstImageButton.visibility == View.VISIBLE) {
            animateSectionVisibility()
        }
    }

    private fun onExportItemClicked(item: ExportMenuEntry) {
        val typeCode = item.type.typeCode()
        val audio = binding.enableSwitch.isChecked
        val params: ExportParams2?
        when (item.type) {
            ExportMenuEntry.ExportItemType.VideoButton -> {
                params = item.params
                if (getExportSettings().isLarge(shortDimensionOf(params!!))) {
                    activity?.showResolutionDialog(binding.resolutionDropdown.items, ExportIconSet.DEFAULT, getTrialState(), getExportSettings(), analytics) { index ->
                        binding.resolutionDropdown.selectedIndex = index
                        selectResolution(binding.resolutionDropdown.items[index].shortDimension)
                    }
                    return
                }
            }
            ExportMenuEntry.ExportItemType.GifButton,
            ExportMenuEntry.ExportItemType.PngButton -> {
                params = item.params
            }
            ExportMenuEntry.ExportItemType.AlightRtButton -> {
                val context = context ?: return
                // Exporting this type requires a signed-in user
                if (FirebaseAuth.getInstance().uid == null) {
                    analytics.onEvent(AdEvent.DismissSignInPopup(CancelAction.EXPORT))
                    AlertDialogBuilder(context).setTitle(2132020092).setMessageRes(2132020091).setPositiveButton(2132017434, ExportSaveDialogAction(this, context)).setNeutralButton(2132020090, ExportConfirmDialogAction(this, context)).show()
                    return
                }
                params = null
            }
            ExportMenuEntry.ExportItemType.BcButton -> {
                val context = context ?: return
                // Exporting this type requires a signed-in user
                if (FirebaseAuth.getInstance().uid == null) {
                    analytics.onEvent(AdEvent.DismissSignInPopup(CancelAction.EXPORT))
                    AlertDialogBuilder(context).setTitle(2132020092).setMessageRes(2132020091).setPositiveButton(2132017434, BcSaveDialogAction(this, context)).setNeutralButton(2132020090, BcConfirmDialogAction(this, context)).show()
                    return
                }
                params = null
            }
            else -> {
                params = null
            }
        }
        (activity as ExportDialogListener).openExportDialog(typeCode, params, audio, ExportDialogCallback)
    }

    private fun getFramesPerHundredSeconds(): Int = scene?.framesPerHundredSeconds ?: 3000

    private fun loadVideoExportInfo(): ExportParams2 {
        val resolution: ExportParams2
        if (PersistSettings.videoExportInfo.length > 0) {
            resolution = parse(PersistSettings.videoExportInfo)
        } else {
            resolution = ExportParams2(ExportMenuEntry.ExportItemType.VideoButton.typeCode(), getShorterSide(), getShorterSide(),
                    PersistSettings.VideoCodec.DEFAULT, PersistSettings.ContainerFormat.DEFAULT, PersistSettings.FrameRateOption.DEFAULT, 50, false)
            PersistSettings.videoExportInfo = resolution.toString()
        }
        val recomputed = pairForSequence(getShorterSide())
        if (recomputed != null) {
            val (widthHint, heightHint) = recomputed
            resolution.width = widthHint
            resolution.height = heightHint
        }
        return resolution
    }
}
