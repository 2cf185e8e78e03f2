package app.export6

import app.export2.EventListener
import android.view.View
import android.widget.Button
import app.wellafen.Benefit
import app.wellafen.PurchaseStateListener
import app.settings2.OracleResultHandler
import app.ui.binding.ResolutionSettingsBinding
import app.monetization.WindowSizeRules

import ads.trial.AdController
import com.prinovo.account.LicenseInfo
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.formatBitrate
import com.prinovo.app.motion.activities.formatSizeSimple
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.VideoEncoding
import com.prinovo.app.motion.scene.isEncoderSupported

class ExportOptionsFragment : BaseFragment() {

    private var lastFormatKey: Int = 0

    private var exportStartMs: Long = 0L

    lateinit var presetStore: OracleResultHandler
    lateinit var exportSettings: WindowSizeRules
    lateinit var trialState: AdController
    lateinit var account: LicenseManager
    lateinit var callback: EventListener

    private lateinit var viewModel: ExportModesAdapter

    private val limits: MutableMap<ExportMenuEntry.ExportItemType, ExportParams2> = LinkedHashMap()

    private var selectedItems: Set<Benefit>? = null
    private var licenses: List<LicenseInfo>? = null

    private var isDefaultPreset = true

    private var estimatedBytes: Long = 0L
    private var audioBytes: Long = 0L
    private var imageBytes: Long = 0L
    private var duration: Long = 0L
    private var audioEnabled = false
    private var isMuted = false

    private var scene: Scene? = null

    private var _binding: ResolutionSettingsBinding? = null

    // Button maps
    private val gifLazy = lazy {
        mapOf(
            binding.maxText to PersistSettings.VideoCodec.H264,
            binding.secondButton to PersistSettings.VideoCodec.HEVC
        )
    }
    private val imageSeqLazy = lazy {
        mapOf(
            binding.firstFormatButton to PersistSettings.ContainerFormat.DEFAULT,
            binding.actionButton to PersistSettings.ContainerFormat.CUSTOM
        )
    }
    private val codecButtons = lazy {
        mapOf(
            binding.firstButton to PersistSettings.FrameRateOption.ORIGINAL,
            binding.okButton to PersistSettings.FrameRateOption.MEDIUM,
            binding.applyButton to PersistSettings.FrameRateOption.LOW
        )
    }

    private val listener: PurchaseStateListener = LicenseStateListener(this)

    /**
     * Shows the estimated bitrate of a video export at the chosen resolution and frame rate.
     */
    private fun updateSizeLabel(params: ExportParams2) {
        if (viewModel.selectedItem.type == ExportMenuEntry.ExportItemType.VIDEO) {
            val width = getSceneWidth() * shortSideOf(params) / getShorterSide()
            val pixels = width * (getSceneHeight() * shortSideOf(params) / getShorterSide())
            val videoFrameRate = convertFrameRate(getFramesPerHundredSeconds(), params.frameRate) / 100
            val bitrate = computeBitrate(pixels, videoFrameRate, params)
            binding.bitrateText.text = formatBitrate(bitrate, true)
        }
    }

    private fun cancelExport(params: ExportParams2) {
        PersistSettings.videoExportInfo = params.toString()
    }

    private fun getSceneHeight(): Int = scene?.height ?: 0

    /**
     * Sets the output size from the requested short side, keeping the scene's aspect ratio.
     */
    private fun applyResolution(resolutionShortDimension: Int) {
        val s = viewModel.selectedItem
        val size = when (s.type) {
            ExportMenuEntry.ExportItemType.IMAGE -> {
                if (getSceneWidth() < getSceneHeight()) {
                    resolutionShortDimension to resolutionShortDimension * getLongerSide() / getShorterSide()
                } else {
                    getLongerSide() * resolutionShortDimension / getShorterSide() to resolutionShortDimension
                }
            }
            else -> {
                if (getSceneWidth() > getSceneHeight()) {
                    getSceneWidth() * resolutionShortDimension / getSceneHeight() to resolutionShortDimension
                } else {
                    resolutionShortDimension to getSceneHeight() * resolutionShortDimension / getSceneWidth()
                }
            }
        }

        when (s.type) {
            ExportMenuEntry.ExportItemType.VIDEO -> {
                val params = s.params!!
                params.requestedWidth = size.first
                params.requestedHeight = size.second
                params.isCustomResolution = false
                binding.secondButton.isEnabled =
                    isEncoderSupported(VideoEncoding.HEVC, size.first, size.second)
                updateSizeLabel(params)
                viewModel.notifyItemChanged(viewModel.items.indexOf(s))
            }
            ExportMenuEntry.ExportItemType.IMAGE, ExportMenuEntry.ExportItemType.GIF -> {
                val params = s.params!!
                params.requestedWidth = size.first
                params.requestedHeight = size.second
                params.isCustomResolution = false
                viewModel.notifyItemChanged(viewModel.items.indexOf(s))
            }
            else -> {}
        }

        bindItem(s)
        refreshItemOptions(s)
        binding.counterText.text = formatItemSize(s)
    }

    private fun onEncodingOptionClick(j_: PersistSettings.ContainerFormat, view: View) {
        val selectedItem = viewModel.selectedItem
        when {
            selectedItem.type == ExportMenuEntry.ExportItemType.GIF -> {
                selectedItem.params!!.format = j_
                binding.seekSlider.isEnabled = j_ != PersistSettings.ContainerFormat.DEFAULT
                // activate button chosen among existing choices
                val existingOptions = getRateButtons().map { (button, _) -> button }
                for (button in existingOptions) button.isActivated = view == button
                binding.counterText.text = formatItemSize(selectedItem)
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onResetClick(view: View) {
        resetItem(viewModel.selectedItem)
    }

    private fun formatItemSize(item: ExportMenuEntry) = formatSizeSimple(computeFileSize(item), true)

    @Suppress("UNUSED_PARAMETER")
    private fun onRefreshClick(view: View) {
        showConfirmDialog()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClick(view: View) {
        animateSectionVisibility()
    }

    private fun getExportTypeMap(): Map<Button, PersistSettings.VideoCodec> = gifLazy.value
}
