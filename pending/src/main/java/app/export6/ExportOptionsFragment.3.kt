package app.export6

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import app.monetization.WindowSizeRules
import app.ui.binding.ResolutionSettingsBinding
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.formatSize
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.Scene
import host.ExportNavigationHost

class ExportOptionsFragment : BaseFragment() {

    private var _binding: ResolutionSettingsBinding? = null
    private val binding get() = _binding

    private lateinit var viewModel: ExportModesAdapter
    lateinit var account: LicenseManager
    lateinit var exportSettings: WindowSizeRules

    private var enabled: Boolean = false
    private var fileSize: Long = 0L
    private fun getSceneWidth(): Int = scene?.width ?: 0
    private var estimatedBytes: Long = 0L
    private var audioEnabled: Boolean = false
    private var audioBytes: Long = 0L
    private var scene: Scene? = null

    private lateinit var imageSeqLazy: Lazy<*>
    private lateinit var gifLazy: Lazy<*>
    private var defaultChecked: Boolean = true

    private val buttonModes = mutableMapOf<ExportMenuEntry.ExportItemType, ExportParams2>()

    private var lastFormatKey: Int = 0
    private var exportStartMs: Long = 0
    private var estimatedBytes2: Long =0

    private fun computeFileSize(entry: ExportMenuEntry): Long = when (entry.type) {
        ExportMenuEntry.ExportItemType.VIDEO -> estimateBytesByScene(
            entry.params!!,
            getSceneWidth(),
            getSceneHeight(),
            getFramesPerHundredSeconds(),
            sceneDurationSeconds()
        )
        ExportMenuEntry.ExportItemType.GIF -> estimateBytesByFrameRate(
            entry.params!!,
            getFramesPerHundredSeconds(),
            sceneDurationSeconds()
        )
        ExportMenuEntry.ExportItemType.IMAGE_SEQUENCE -> estimateBytesByFormat(
            entry.params!!,
            getFramesPerHundredSeconds(),
            sceneDurationSeconds()
        )
        ExportMenuEntry.ExportItemType.PROJECT_PACKAGE,
        ExportMenuEntry.ExportItemType.TEMPLATE_PACKAGE,
        ExportMenuEntry.ExportItemType.ELEMENT_PACKAGE -> fileSize + audioBytes + exportStartMs + estimatedBytes
        ExportMenuEntry.ExportItemType.STILL_IMAGE -> getSceneWidth().toLong() * getSceneHeight()
        ExportMenuEntry.ExportItemType.PROJECT_LINK -> fileSize
    }

    private fun onOptionButtonClick(option: PersistSettings.Option, button: Button, view: View) {
        val entry = viewModel.selectedEntry()
        when (entry.type) {
            ExportMenuEntry.ExportItemType.VIDEO -> entry.params!!.setOption(option)
            ExportMenuEntry.ExportItemType.GIF -> entry.params!!.setOption(option)
            ExportMenuEntry.ExportItemType.IMAGE_SEQUENCE -> entry.params!!.setOption(option)
            else -> return
        }
        val frameRate = scaledFrameRate(getFramesPerHundredSeconds(), getCodecButtons().getValue(button)) / 100
        binding!!.frameRateText.text = "$frameRate${util.StringDecoder.h("", 5)}"
        for (other in getCodecButtons().keys) {
            other.isActivated = view == other
        }
        if (entry.type == ExportMenuEntry.ExportItemType.VIDEO) {
            updateSizeLabel(entry.params)
        }
        binding!!.summaryText.text = formatItemSize(entry)
    }

    private fun onSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        handleSwitchChanged(button.isChecked)
    }

    private fun onDialogDismissed(dialog: DialogInterface) {
        binding!!.optionSwitch.isChecked = false
    }

    private fun showNoticeDialog() {
        AlertDialog.Builder(context)
            .setTitle(2132019107)
            .setMessage(2132019108)
            .setPositiveButton(2132017417, DialogOkListener())
            .create()
            .show()
    }

    private fun updateNoticeVisibility(type: ExportMenuEntry.ExportItemType) {
        val isVideo = type == ExportMenuEntry.ExportItemType.VIDEO
        val result = getPresetStore().invoke()
        val isEligible = result == null || result.isEligible()
        val view = binding!!.noticeView
        view.visibility = if (isVideo && isEligible) View.VISIBLE else View.GONE
    }

    private fun onCloseClick(view: View) {
        (activity as? ExportNavigationHost)?.onExportScreenClosed()
        parentFragmentManager.popBackStack()
    }

    private fun bindItem(entry: ExportMenuEntry) {
        when (entry.type) {
            ExportMenuEntry.ExportItemType.PROJECT_PACKAGE,
            ExportMenuEntry.ExportItemType.TEMPLATE_PACKAGE,
            ExportMenuEntry.ExportItemType.ELEMENT_PACKAGE -> {
                binding!!.optionContainer.visibility = View.VISIBLE
                binding!!.rowContainer.visibility = View.GONE

                binding!!.unitText.text= formatSize(audioBytes, true)
                binding!!.hintText.text= formatSize(exportStartMs, true)
                binding!!.bitrateText.text = formatSize(estimatedBytes, true)

                binding!!.labelText.text = formatItemSize(entry)
            }
            else -> {
                binding!!.optionContainer.visibility = View.GONE
                binding!!.rowContainer.visibility    = View.VISIBLE

                binding!!.estimateText.text = formatItemSize(entry)
            }
        }
    }
    private fun getLongerSide(): Int{
        return maxOf(getSceneWidth(), getSceneHeight())
    }

    private fun getShorterSide(): Int{
        return minOf(getSceneWidth(), getSceneHeight())
    }

    private fun saveGifExportInfo(info: ExportParams2) {
        val ns = PersistSettings
        val info1 = parse(ns.gifExportInfo)
        if(info.isReducedResolution().not() && (lastFormatKey==0 || lastFormatKey!=shortDimension(info))) {
            ns.gifExportInfo = info.toString()
            return
        }
        val dims = fitDimensions(shortDimension(info1))
        if (dims != null) {
            val (w, h) = dims
            info.setWidth(w)
            info.setHeight(h)
        }
        ns.gifExportInfo = info.toString()
    }

    private fun disposeExport(info: ExportParams2) {
        val ns = PersistSettings

        var info1 = parse(ns.imgSeExportInfo)
        if(info.isReducedResolution().not() && (lastFormatKey==0 || lastFormatKey!=shortDimension(info))) {
            ns.imgSeExportInfo = info.toString()
            return
        }
        val dims = pairForSequence(shortDimension(info1))
        if (dims != null) {
            val (w, h) = dims
            info.setWidth(w)
            info.setHeight(h)
        }
        ns.imgSeExportInfo = info.toString()
    }

    // Scales the scene so that its shorter side gets the given length.
    private fun fitDimensions(shortDimension: Int): Pair<Int, Int>? {
        if (scene == null) return null
        return if (getSceneWidth() < getSceneHeight()) shortDimension to shortDimension * getLongerSide() / getShorterSide()
        else                  getLongerSide() * shortDimension / getShorterSide() to shortDimension
    }

    private fun pairForSequence(shortDimension: Int): Pair<Int, Int>? {
        if (scene == null) return null
        return if (getSceneWidth() > getSceneHeight())  getSceneWidth() * shortDimension / getSceneHeight() to shortDimension
        else                  shortDimension to getSceneHeight() * shortDimension / getSceneWidth()
    }
}
