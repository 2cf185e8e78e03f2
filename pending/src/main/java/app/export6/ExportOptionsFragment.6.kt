package app.export6

import android.view.View
import android.widget.Button
import app.wellafen.Benefit
import app.export6.ExportMenuEntry.ExportItemType
import app.presets.PresetStore
import app.settings.ExportSettings
import app.telemetry.TelemetryCallback
import app.trial.TrialState
import app.ui.binding.ResolutionSettingsBinding
import com.prinovo.account.LicenseInfo
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.VideoEncoding
import com.prinovo.app.motion.scene.isEncoderSupported
import util.StringDecoder

// One part of the export options fragment. Members it uses that other parts declare:
//   private fun updateSizeLabel(exportParams: ExportParams2)
//   private fun formatItemSize(item: ExportMenuEntry): String
//   private fun getBinding(): ResolutionSettingsBinding
//   private fun getExportTypeMap(): Map<Button, PersistSettings.VideoCodec>
//   private fun getFramesPerHundredSeconds(): Int
//   companion: private fun onCancelClick(fragment: ExportOptionsFragment, view: View)
//   companion: private fun onRootClicked(fragment: ExportOptionsFragment, view: View)
// The lazy button maps are assigned there as well.
class ExportOptionsFragment : BaseFragment() {

    private var _binding: ResolutionSettingsBinding? = null
    lateinit var account: LicenseManager
    lateinit var callback: TelemetryCallback
    lateinit var presetStore: PresetStore
    lateinit var trialState: TrialState
    lateinit var exportSettings: ExportSettings
    private lateinit var licenses: List<LicenseInfo>
    private lateinit var activeFilters: Set<Benefit>
    private var estimatedBytes: Long = 0L
    private var audioBytes: Long = 0L

    private val buttonModes = mutableMapOf<ExportItemType, ExportParams2>()

    private lateinit var viewModel: ExportViewModel

    private val imageSeqRateButtons: Lazy<Map<Button, PersistSettings.AudioFormat>>
    private val framerateButtons: Lazy<Map<Button, PersistSettings.FrameRateOption>>

    private fun bindItem(item: ExportMenuEntry) {
        val exportParams = when (item.type) {
            ExportItemType.Video,
            ExportItemType.Audio,
            ExportItemType.ImageSeq -> item.params!!
            else -> return
        }
        getBinding().resolutionDropdown.setSelectedIndex(getBinding().resolutionDropdown.items.indexOfFirst { it.value == exportParams.shortDimension })
        getBinding().widthText.text = "${frameCountFor(getFramesPerHundredSeconds(), exportParams.frameRate) / 100}${StringDecoder.decode("", 4)}"
        for ((btn, encoding) in getExportTypeMap()) {
            btn.isActivated = encoding == exportParams.codec
        }
        for ((btn, fmt) in getRateButtons()) {
            btn.isActivated = fmt == exportParams.format
        }
        for ((btn, fps) in getCodecButtons()) {
            btn.isActivated = fps == exportParams.frameRate
        }
        getBinding().seekSlider.setValue(exportParams.bitrate)

        if (item.type == ExportItemType.Audio) {
            getBinding().seekSlider.isEnabled = exportParams.format == PersistSettings.AudioFormat.MP3
            getBinding().seekSlider.minValue = 0
            getBinding().seekSlider.maxValue = 100
            getBinding().maxText.text = exportParams.bitrate.toString()
        } else {
            getBinding().seekSlider.isEnabled = true
            getBinding().seekSlider.minValue = 1
            getBinding().seekSlider.maxValue = 100
            updateSizeLabel(exportParams)
        }

        getBinding().counterText.text = formatItemSize(item)

        when(item.type) {

            ExportItemType.Video -> {
                getBinding().noteText.text = resources.getString(2132020312)
                getBinding().middleContainer.visibility = View.VISIBLE
                getBinding().firstContainer.visibility = View.VISIBLE
                getBinding().contentLayout.visibility = View.VISIBLE
                getBinding().settingsLayout.visibility = View.VISIBLE
                getBinding().sliderContainer.visibility = View.GONE
                getBinding().separatorView.visibility = View.GONE

                getBinding().secondButton.isEnabled = isEncoderSupported(VideoEncoding.HEVC, exportParams.width, exportParams.height)
            }
            ExportItemType.Audio -> {
                getBinding().noteText.text = resources.getString(2132019385)
                getBinding().middleContainer.visibility = View.VISIBLE
                getBinding().firstContainer.visibility = View.GONE
                getBinding().contentLayout.visibility = View.VISIBLE
                getBinding().settingsLayout.visibility = View.INVISIBLE
                getBinding().sliderContainer.visibility = View.GONE
                getBinding().separatorView.visibility = View.VISIBLE
            }
            ExportItemType.ImageSeq -> {
                getBinding().noteText.text = resources.getString(2132019434)
                getBinding().middleContainer.visibility = View.VISIBLE
                getBinding().firstContainer.visibility = View.GONE
                getBinding().contentLayout.visibility = View.VISIBLE
                getBinding().settingsLayout.visibility = View.VISIBLE
                getBinding().sliderContainer.visibility = View.VISIBLE
                getBinding().separatorView.visibility = View.GONE
            }
            else -> return
        }

    }

    private fun getRateButtons(): Map<Button, PersistSettings.AudioFormat> {
        return this.imageSeqRateButtons.value
    }

    private fun getCodecButtons(): Map<Button, PersistSettings.FrameRateOption> {
        return this.framerateButtons.value
    }


    private fun loadLicenseState() {

        activeFilters = account.activeTags
        licenses = account.licenses


    }

    companion object {
        fun onFormatClick(fragment: ExportOptionsFragment, view: View) {
            onCancelClick(fragment, view)
        }

        fun onHeightClick(fragment: ExportOptionsFragment, view: View) {
            onRootClicked(fragment, view)
        }
    }
}
