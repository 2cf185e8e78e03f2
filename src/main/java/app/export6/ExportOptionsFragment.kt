/*
 * Runs a screen that sets export options for one scene. onCreate loads the scene, either from the
 * fragment's scene holder or by reading a named project file, and adds up media sizes by MIME
 * prefix. onViewCreated reads the licences and builds an ExportModesAdapter from the menu entries
 * and the resolution choices. Buttons, the slider and the dropdown then change the ExportParams2
 * of the adapter's selected entry and refresh the size, bitrate and frame-rate labels. The params
 * for each media type are held in buttonModes, loaded from PersistSettings while the view is built
 * and written back in onDestroy. The listener objects call back into the companion's static
 * functions, and FirebaseAuth sign-in state gates the template toggle and the TEMPLATE and
 * CLOUD_BACKUP exports.
 */
package app.export6

import android.content.Context
import android.content.DialogInterface
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import app.bundle.CancelAction
import app.bundle.ConfirmAction
import app.export2.AdEvent
import app.export6.ExportMenuEntry.ExportItemType
import app.signin.startSignIn
import com.google.firebase.analytics.FirebaseAnalytics
import text.StringTable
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
import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import app.settings2.getDefaultMenuItems
import app.settings2.getDefaultMultishareMenuItems
import cipher.StringCipher
import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.duration
import wellafen.BenefitType
import com.prinovo.app.motion.activities.formatSizeSimple
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.VideoEncoding
import com.prinovo.app.motion.scene.isEncoderSupported
import android.app.AlertDialog
import android.widget.CompoundButton
import com.prinovo.app.motion.activities.formatSize
import host.ExportNavigationHost
import android.os.StatFs
import androidx.recyclerview.widget.LinearLayoutManager
import app.export6.BitrateCalculator
import util.StringDecoder
import com.prinovo.account.LicenseType
import com.prinovo.app.motion.activities.ChoiceItem
import com.prinovo.app.motion.scene.hasAnyVideo
import com.prinovo.app.motion.activities.AlertDialogBuilder
import com.prinovo.app.motion.activities.ExportIconSet
import com.prinovo.app.motion.activities.showResolutionDialog
import com.google.firebase.auth.FirebaseAuth
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.wellafen.registerPurchaseStateObserver
import app.wellafen.unregisterPurchaseStateObserver
import app.motion.time.SceneHelpers
import app.util2.projectFileByName
import util.runAsync
import util.then
import com.prinovo.app.motion.scene.MediaUriInfo
import com.prinovo.app.motion.scene.serializer.MalformedSceneException
import com.prinovo.app.motion.scene.serializer.unserializeScene
import java.util.ArrayList
import kotlin.io.readText
import text.TextDecoder

/*
 * Export options screen: the bindings for its buttons, slider and lists,
 * and the setup of the export type, resolution and menu entries.
 */
class ExportOptionsFragment : BaseFragment() {
    // Orders items by descending sort key; items without a key come last.
    class ValueComparator: Comparator<ChoiceItem> {
        /**
         * The arguments are swapped so the larger resolution sorts first. With a at 720 and b at
         * 1080, compareValues(1080, 720) is positive, so b is placed before a.
         */
        override fun compare(a: ChoiceItem, b: ChoiceItem): Int {
            return compareValues(b.resolution, a.resolution)
        }
    }

    /**
     * Passed as the onSuccess callback of openExportDialog in onExportItemClicked, so nothing runs
     * here after a successful export.
     */
    object NoOpFragmentCallback: (FragmentActivity)->Unit {
        override fun invoke(activity: FragmentActivity) {  }
    }

    /**
     * An inner class, so it can reach viewModel and binding. Slider progress is written straight
     * into the bitrate of the selected entry for VIDEO, GIF and IMAGE_SEQUENCE. Any other type
     * returns early and leaves the size label as it was.
     */
    inner class SettingSeekBarListener: SeekBar.OnSeekBarChangeListener {
        /**
         * Runs on every progress change and never checks fromUser. The params!! calls assume that
         * the three handled types always carry params.
         */
        override fun onProgressChanged(
            seekBar: SeekBar?,
            progress: Int,
            fromUser: Boolean
        ) {
            val adapter = viewModel
            val sel = adapter.selectedItem
            when(sel.type) {
                ExportItemType.VIDEO -> {
                    var opts = sel.params!!
                    opts.bitrate = progress
                    // Only VIDEO refreshes the bitrate label, because updateSizeLabel only acts
                    // when the selected entry is VIDEO.
                    updateSizeLabel(opts)
                    }
                ExportItemType.GIF -> {
                    var opts = sel.params!!
                    opts.bitrate = progress
                }
                ExportItemType.IMAGE_SEQUENCE -> {
                    var opts = sel.params!!
                    opts.bitrate = progress
                    // An image sequence also shows the raw progress number in valueText.
                    binding.valueText.text = progress.toString()
                }
                else -> return
            }
            // Reached only for the three handled types. The total is estimated again by
            // computeFileSize from the new bitrate.
            binding.counterText.text = formatItemSize(sel)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    }

    /**
     * Handed to ExportModesAdapter. When the adapter reports a chosen short side, the selected
     * entry is resized through selectResolution and then applyResolution.
     */
    class ProgressChangeFunction(private val fragment: ExportOptionsFragment): (Int)->Unit {
        override fun invoke(value: Int) {
            fragment.selectResolution(value)
        }
    }

    /**
     * Adapter callback for a change of type. It only sets the visibility of the template-toggle
     * container, through updateVisibility.
     */
    class ModeChangeFunction(private val fragment: ExportOptionsFragment): (ExportItemType)->Unit {
        override fun invoke(type: ExportItemType) {
            fragment.onTypeChanged(type)
        }
    }

    /**
     * Positive button of the sign-in dialog that handleSwitchChanged opens. It reports the cancel
     * event, logs an analytics event and closes the dialog without starting sign-in.
     */
    inner class DismissAndLogAction(private val context: Context): (DialogInterface)->Unit {
        override fun invoke(dialog: DialogInterface) {
            presenter.onEvent(AdEvent.SignInPopupParams(CancelAction.TEMPLATE_TOGGLE))
            FirebaseAnalytics.getInstance(context).logEvent(StringTable.decode("", 305), null)
            dialog.dismiss()
        }
    }

    /**
     * Sets enabled before leaving for sign-in. On return, onResume checks the switch if a uid now
     * exists, and then clears the flag.
     */
    inner class ConfirmDismissAction(private val context: Context): (DialogInterface)->Unit {
        override fun invoke(dialog: DialogInterface) {
            enabled = true
            presenter.onEvent(AdEvent.SignInPrompted(ConfirmAction.TEMPLATE_TOGGLE))
            FirebaseAnalytics.getInstance(context).logEvent(StringTable.decode("", 2295), null)
            dialog.dismiss()
            activity?.startSignIn()
        }
    }

    /**
     * Same flow for the export sign-in dialog. It does not set enabled, so onResume changes
     * nothing after this sign-in.
     */
    inner class ExportConfirmAction(private val context: Context): (DialogInterface)->Unit {
        override fun invoke(dialog: DialogInterface) {
            presenter.onEvent(AdEvent.SignInPrompted(ConfirmAction.EXPORT))
            FirebaseAnalytics.getInstance(context).logEvent(StringTable.decode("", 3), null)
            dialog.dismiss()
            activity?.startSignIn()
        }
    }

    private var lastFormatKey: Int = 0

    private var exportStartMs: Long = 0L

    /**
     * Receives the sign-in and toggle events from the switch and its dialog. It is lateinit, so it
     * must be set before handleSwitchChanged or the dialog actions run.
     */
    lateinit var presenter: EventListener

    /**
     * Invoked each time remote presets are needed. A null result counts as "no presets": the
     * toggle container may show, and the default menu item lists are used.
     */
    lateinit var presetStore: OracleResultHandler
    /**
     * isExpanded(resolution) marks a resolution as locked. Locked choices get the lock badge, and
     * a VIDEO export at such a size opens the resolution dialog instead of exporting.
     */
    lateinit var exportSettings: WindowSizeRules
    /**
     * Passed on to showResolutionDialog when a locked video size is exported.
     */
    lateinit var trialState: AdController
    /**
     * Source of benefits and licences in loadLicenseState.
     */
    lateinit var account: LicenseManager
    lateinit var callback: EventListener

    /**
     * The list adapter. It owns the selected entry that every handler reads. It is assigned in
     * bindListeners, which is why refreshViews checks isInitialized first.
     */
    internal lateinit var viewModel: ExportModesAdapter

    private val limits: MutableMap<ExportMenuEntry.ExportItemType, ExportParams2> = LinkedHashMap()

    internal var selectedItems: Set<Benefit>? = null
    /**
     * Read in bindListeners. With no Subscription licence, or with null or empty licences, locked
     * choices get BADGE_ICON; otherwise they get TRAILING_ICON.
     */
    internal var licenses: List<LicenseInfo>? = null

    private var isDefaultPreset = true

    private var estimatedBytes: Long = 0L
    private var audioBytes: Long = 0L
    private var imageBytes: Long = 0L
    private var duration: Long = 0L
    private var audioEnabled = false
    private var isMuted = false

    /**
     * Stays null when neither the scene holder nor the project file yields a scene. All widths and
     * heights then read as 0, buttonModes is not filled, and both resolution lists are empty.
     */
    private var scene: Scene? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Code that may run outside that window
     * uses _binding? instead of binding.
     */
    private var _binding: ResolutionSettingsBinding? = null

    // Button maps
    private val gifLazy = lazy {
        // Lazy, because the buttons exist only once the binding has been inflated. It maps the two
        // codec buttons to H264 and HEVC.
        mapOf(
            binding.firstButton to PersistSettings.VideoCodec.H264,
            binding.secondButton to PersistSettings.VideoCodec.HEVC
        )
    }
    private val imageSeqLazy = lazy {
        // Maps the two container-format buttons to DEFAULT and CUSTOM. It is read through
        // getRateButtons and is used by the GIF settings.
        mapOf(
            binding.actionButton to PersistSettings.ContainerFormat.DEFAULT,
            binding.cancelButton to PersistSettings.ContainerFormat.CUSTOM
        )
    }
    private val codecButtons = lazy {
        // Maps the three frame-rate buttons to FULL, HIGH and LOW. It is read through
        // getCodecButtons.
        mapOf(
            binding.okButton to PersistSettings.FrameRateOption.FULL,
            binding.resetButton to PersistSettings.FrameRateOption.HIGH,
            binding.applyButton to PersistSettings.FrameRateOption.LOW
        )
    }

    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so purchase updates reach
     * this fragment only while its view exists.
     */
    private val listener: PurchaseStateListener = LicenseStateListener(this)

    /**
     * Shows the estimated bitrate of a video export at the chosen resolution and frame rate.
     */
    private fun updateSizeLabel(params: ExportParams2) {
        // Scales the scene so that its shorter side becomes the params' short side, using integer
        // division. For a 1920×1080 scene at short side 720, the width is 1920*720/1080 = 1280 and
        // the height is 1080*720/1080 = 720, giving 921600 pixels.
        if (viewModel.selectedItem.type == ExportMenuEntry.ExportItemType.VIDEO) {
            val width = getSceneWidth() * params.shortDimension() / getShorterSide()
            val pixels = width * (getSceneHeight() * params.shortDimension() / getShorterSide())
            // The scene rate is counted per hundred seconds; the default of 3000 means 30 fps. The
            // converted value is divided by 100 with integer division, which gives whole frames
            // per second.
            val videoFrameRate = FrameRateConverter.convertFrameRate(getFramesPerHundredSeconds(), params.frameRate) / 100
            val bitrate = BitrateCalculator.computeBitrate(pixels, videoFrameRate, params)
            binding.bitrateText.text = formatBitrate(bitrate, true)
        }
    }

    private fun cancelExport(params: ExportParams2) {
        // Stores only the text form of the video params. onDestroy calls this with the VIDEO entry
        // of buttonModes.
        PersistSettings.videoExportInfo = params.toString()
    }

    /**
     * Returns 0 without a scene, and every size computed from it then collapses to 0.
     */
    private fun getSceneHeight(): Int = scene?.height ?: 0

    /**
     * Sets the output size from the requested short side, keeping the scene's aspect ratio.
     */
    private fun applyResolution(resolutionShortDimension: Int) {
        // Both branches give the same size. A 1920×1080 scene at 720 gives 1280×720. A 1080×1920
        // scene at 480 gives 480×853, because 1920*480/1080 = 853.33 is truncated. A square scene
        // gives s×s.
        val s = viewModel.selectedItem
        val size = when (s.type) {
            ExportMenuEntry.ExportItemType.GIF -> {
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
                params.width = size.first
                params.height = size.second
                // Choosing a size by hand clears the reduced flag, which the loaders set when they
                // clamp saved params to a smaller scene.
                params.isReducedResolution = false
                // The HEVC button is enabled only if the encoder supports the new width and
                // height.
                binding.secondButton.isEnabled =
                    isEncoderSupported(VideoEncoding.HEVC, size.first, size.second)
                updateSizeLabel(params)
                // Redraws the adapter row of this entry, so the row shows the new size.
                viewModel.notifyItemChanged(viewModel.items.indexOf(s))
            }
            ExportMenuEntry.ExportItemType.IMAGE_SEQUENCE, ExportMenuEntry.ExportItemType.GIF -> {
                val params = s.params!!
                params.width = size.first
                params.height = size.second
                params.isReducedResolution = false
                viewModel.notifyItemChanged(viewModel.items.indexOf(s))
            }
            else -> {}
        }

        // Refreshes the panel, the notice visibility and the total estimate for the new size.
        bindItem(s)
        refreshItemOptions(s)
        binding.counterText.text = formatItemSize(s)
    }

    /**
     * Only a GIF entry reacts; other types ignore the click. A DEFAULT format disables the slider
     * and CUSTOM enables it, as bindMediaItem also does when it binds a GIF.
     */
    private fun onEncodingOptionClick(j_: PersistSettings.ContainerFormat, view: View) {
        val selectedItem = viewModel.selectedItem
        when {
            selectedItem.type == ExportMenuEntry.ExportItemType.GIF -> {
                selectedItem.params!!.format = j_
                binding.seekSlider.isEnabled = j_ != PersistSettings.ContainerFormat.DEFAULT
                // activate button chosen among existing choices
                val existingOptions = getRateButtons().map { (button, _) -> button }
                // Activates only the tapped button of the two format buttons.
                for (button in existingOptions) button.isActivated = view == button
                binding.counterText.text = formatItemSize(selectedItem)
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onResetClick(view: View) {
        resetItem(viewModel.selectedItem)
    }

    /**
     * Formats the per-type estimate from computeFileSize for the labels.
     */
    internal fun formatItemSize(item: ExportMenuEntry) = computeFileSize(item).formatSizeSimple(true)

    @Suppress("UNUSED_PARAMETER")
    private fun onRefreshClick(view: View) {
        showConfirmDialog()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClick(view: View) {
        animateSectionVisibility()
    }

    /**
     * Returns the codec buttons, built on first use.
     */
    private fun getExportTypeMap(): Map<Button, PersistSettings.VideoCodec> = gifLazy.value

    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView.
     */
    internal val binding get() = _binding!!

    private fun getBinding() = binding


    /**
     * Set by ConfirmDismissAction before the sign-in flow. onResume reads it and clears it, and
     * checks the switch if sign-in succeeded.
     */
    private var enabled: Boolean = false
    /**
     * Byte length of the project file read in onCreate, or the argument value when that length is
     * 0. Project-type estimates start from it.
     */
    private var fileSize: Long = 0L
    private fun getSceneWidth(): Int = scene?.width ?: 0

    private var defaultChecked: Boolean = true

    /**
     * Holds the params for VIDEO, GIF and IMAGE_SEQUENCE. bindListeners fills it only when a scene
     * exists and passes it to build. onDestroy reads all three with getValue under the same scene
     * check, so it relies on bindListeners having run.
     */
    private val buttonModes = mutableMapOf<ExportMenuEntry.ExportItemType, ExportParams2>()

    private var estimatedBytes2: Long =0

    /**
     * Video, GIF and image sequence sizes come from the estimators, fed with the scene size, rate
     * and duration. Project types add fileSize to the three media totals. STILL_IMAGE and PNG use
     * width times height, so 1920×1080 gives 2073600. The remaining types return fileSize. There
     * is no else branch, so a new type needs its own branch here.
     */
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
        ExportMenuEntry.ExportItemType.TEMPLATE,
        ExportMenuEntry.ExportItemType.PROJECT -> fileSize + primaryMediaBytes + secondaryMediaBytes + tertiaryMediaBytes
        ExportMenuEntry.ExportItemType.STILL_IMAGE, ExportMenuEntry.ExportItemType.PNG -> getSceneWidth().toLong() * getSceneHeight()
        ExportMenuEntry.ExportItemType.PROJECT_SHARE, ExportMenuEntry.ExportItemType.CLOUD_BACKUP,
        ExportMenuEntry.ExportItemType.XML, ExportMenuEntry.ExportItemType.IDENTIFY -> fileSize
    }

    /**
     * Sets the frame rate of the selected entry for the three media types. Any other type returns
     * before any label changes.
     */
    private fun onOptionButtonClick(option: PersistSettings.FrameRateOption, button: Button, view: View) {
        val entry = viewModel.selectedItem
        when (entry.type) {
            ExportMenuEntry.ExportItemType.VIDEO -> entry.params!!.frameRate = option
            ExportMenuEntry.ExportItemType.GIF -> entry.params!!.frameRate = option
            ExportMenuEntry.ExportItemType.IMAGE_SEQUENCE -> entry.params!!.frameRate = option
            else -> return
        }
        // The label reads the rate that the tapped button maps to in getCodecButtons. Converted
        // and divided by 100, it is shown with a suffix decoded at runtime.
        val frameRate = FrameRateConverter.convertFrameRate(getFramesPerHundredSeconds(), getCodecButtons().getValue(button)) / 100
        binding!!.widthText.text = "$frameRate${util.StringDecoder.h("", 5)}"
        // Activates only the tapped frame-rate button.
        for (other in getCodecButtons().keys) {
            other.isActivated = view == other
        }
        if (entry.type == ExportMenuEntry.ExportItemType.VIDEO) {
            updateSizeLabel(entry.params!!)
        }
        binding!!.counterText.text = formatItemSize(entry)
    }

    private fun onSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        // Passes on the button's current state. In a checked-change callback this equals
        // isChecked.
        handleSwitchChanged(button.isChecked)
    }

    private fun onDialogDismissed(dialog: DialogInterface) {
        // Unchecks the switch when the sign-in dialog closes. If sign-in then succeeds, onResume
        // checks it again through the enabled flag.
        binding!!.enableSwitch.isChecked = false
    }

    private fun showNoticeDialog() {
        // Reached from the top section through onSecondaryClick, onRefreshClick and
        // showConfirmDialog. Its texts are given as raw resource ids.
        AlertDialog.Builder(context)
            .setTitle(2132019107)
            .setMessage(2132019108)
            .setPositiveButton(2132017417, DialogClickDelegate())
            .create()
            .show()
    }

    private fun updateNoticeVisibility(type: ExportMenuEntry.ExportItemType) {
        // The toggle container shows only for VIDEO, and only when the presets are missing or
        // allow the template toggle. GIF, for example, always hides it.
        val isVideo = type == ExportMenuEntry.ExportItemType.VIDEO
        val result = presetStore.invoke()
        val isEligible = result == null || result.templateExportToggleEnabled
        val view = binding!!.toggleContainer
        view.visibility = if (isVideo && isEligible) View.VISIBLE else View.GONE
    }

    private fun onCloseClick(view: View) {
        (activity as? ExportNavigationHost)?.onExportScreenClosed()
        parentFragmentManager.popBackStack()
    }

    /**
     * Project, package and template types show the option container with the three media totals
     * and the overall estimate. Every other type shows the row container and is handed to
     * bindMediaItem, which returns early for types without params.
     */
    private fun bindItem(entry: ExportMenuEntry) {
        when (entry.type) {
            ExportMenuEntry.ExportItemType.PROJECT_PACKAGE,
            ExportMenuEntry.ExportItemType.TEMPLATE,
            ExportMenuEntry.ExportItemType.PROJECT -> {
                binding!!.optionContainer.visibility = View.VISIBLE
                binding!!.rowContainer.visibility = View.GONE

                binding!!.unitText.text= primaryMediaBytes.formatSize(true)
                binding!!.hintText.text= secondaryMediaBytes.formatSize(true)
                binding!!.bitrateText.text = tertiaryMediaBytes.formatSize(true)

                binding!!.labelText.text = formatItemSize(entry)
            }
            else -> {
                binding!!.optionContainer.visibility = View.GONE
                binding!!.rowContainer.visibility    = View.VISIBLE

                binding!!.durationText.text = formatItemSize(entry)
                bindMediaItem(entry)
            }
        }
    }
    private fun getLongerSide(): Int{
        // Returns 0 when there is no scene, as do both side getters.
        return maxOf(getSceneWidth(), getSceneHeight())
    }

    private fun getShorterSide(): Int{
        return minOf(getSceneWidth(), getSceneHeight())
    }

    /**
     * Writes the GIF params on destroy. Params that are not reduced, and whose short side differs
     * from lastFormatKey or meet a lastFormatKey of 0, are saved as they are. Otherwise, when the
     * stored text parses, the stored short side is refitted to the scene and copied into info
     * first, so a size clamped on load is not written over the stored choice.
     */
    private fun saveGifExportInfo(info: ExportParams2) {
        val ns = PersistSettings
        val info1 = ns.gifExportInfo.savedParams()
        if(info.isReducedResolution.not() && (lastFormatKey==0 || lastFormatKey!=info.shortDimension())) {
            ns.gifExportInfo = info.toString()
            return
        }
        val dims = info1?.let { fitDimensions(it.shortDimension()) }
        if (dims != null) {
            val (w, h) = dims
            info.width = w
            info.height = h
        }
        ns.gifExportInfo = info.toString()
    }

    /**
     * Same rule as saveGifExportInfo, applied to the image-sequence params and using
     * pairForSequence for the refit.
     */
    private fun disposeExport(info: ExportParams2) {
        val ns = PersistSettings

        var info1 = ns.imgSeExportInfo.savedParams()
        if(info.isReducedResolution.not() && (lastFormatKey==0 || lastFormatKey!=info.shortDimension())) {
            ns.imgSeExportInfo = info.toString()
            return
        }
        val dims = info1?.let { pairForSequence(it.shortDimension()) }
        if (dims != null) {
            val (w, h) = dims
            info.width = w
            info.height = h
        }
        ns.imgSeExportInfo = info.toString()
    }

    // Scales the scene so that its shorter side gets the given length.
    private fun fitDimensions(shortDimension: Int): Pair<Int, Int>? {
        if (scene == null) return null
        // For a 1080×1920 portrait scene at 480 this gives 480×853; for a 1920×1080 scene at 720
        // it gives 1280×720. The division truncates.
        return if (getSceneWidth() < getSceneHeight()) shortDimension to shortDimension * getLongerSide() / getShorterSide()
        else                  getLongerSide() * shortDimension / getShorterSide() to shortDimension
    }

    /**
     * Gives the same size as fitDimensions, computed from width and height instead of the longer
     * and shorter side. A 1280×720 scene at 720 gives 1280×720, and a square scene gives s×s.
     */
    private fun pairForSequence(shortDimension: Int): Pair<Int, Int>? {
        if (scene == null) return null
        return if (getSceneWidth() > getSceneHeight())  getSceneWidth() * shortDimension / getSceneHeight() to shortDimension
        else                  shortDimension to getSceneHeight() * shortDimension / getSceneWidth()
    }

    private var customResolution: Int = 0
    private var enabledFlag: Boolean = false
    private var timestamp: Long = 0L


    private lateinit var activeFilters: Set<Benefit>

    /**
     * Builds the whole list screen, and requestRefresh runs it again. It returns without doing
     * anything when there is no context. Each run sets the click listeners again, replaces the
     * buttonModes entries with params freshly loaded from PersistSettings, and installs a new
     * adapter.
     */
    private fun bindListeners() {
        val context = this.context ?: return
        // none() on an empty list is true, so missing licences count as having no subscription.
        val noSubscription = licenses.orEmpty().none { it.type == LicenseType.Subscription }
        binding.emptyText.visibility = View.GONE
        val imageLock = if(noSubscription) BadgeType.BADGE_ICON else BadgeType.TRAILING_ICON


        for ((b, item) in getExportTypeMap()) {
            // Each listener keeps the fragment and its value, and calls back through the
            // companion's static functions.
            b.setOnClickListener(CategoryClickListener(this, item))
        }
        for((button, fps) in getRateButtons()) {
            button.setOnClickListener(FormatClickListener(this, fps))
        }
        for((button, codec) in getCodecButtons()) {
            button.setOnClickListener(FrameRateButtonClickListener(this, codec, button))
        }
        // A new listener object is set on each run; it always acts on whatever entry the adapter
        // currently has selected.
        binding.seekSlider.setOnSeekBarChangeListener(SettingSeekBarListener())

        // Without a scene, buttonModes stays empty, so build receives no params.
        if(scene != null) {
            buttonModes[ExportItemType.VIDEO] = loadVideoExportInfo()
            buttonModes[ExportItemType.GIF] = loadGifExportSettings()
            buttonModes[ExportItemType.IMAGE_SEQUENCE] = loadImageSequenceSettings()
        }



        // Entries flagged as new in the presets are passed to build; null presets give an empty
        // list.
        val presets = presetStore.invoke()
        val mainItems = presets?.featuresWithNewBadge ?: emptyList()
        val items = build(mainItems, buttonModes)
        val allowedFormats = arguments?.getIntegerArrayList(StringDecoder.decode("", 6))
        // the format check does not narrow the list: every entry is kept
        val filteredBySubset = if (allowedFormats != null)
            items.filter { allowedFormats.contains(it.type.id) || true }
        else
            items
        // requireArguments throws if the fragment has no arguments. The boolean chooses the
        // multi-share menu. A missing or empty remote list falls back to the defaults.
        val menuItems = if(requireArguments().getBoolean(StringDecoder.decode("", 561))){
            presetStore.invoke()?.exportMenuItemsMultishare?.ifEmpty { getDefaultMultishareMenuItems() }
                ?: getDefaultMultishareMenuItems()
        }else{
            presetStore.invoke()?.exportMenuItems?.ifEmpty { getDefaultMenuItems() }
                ?: getDefaultMenuItems()
        }
        // The order follows menuItems. Built items with no menu slot are dropped. A menu item
        // listed twice adds the same entry twice, because both lookups return the first match.
        val filteredByMenuOrder = ArrayList<ExportMenuEntry>()
        for(item in menuItems) {
            val match = filteredBySubset.firstOrNull { it.menuItem == item }
            if(match != null)
                filteredByMenuOrder.add(match)
        }

        // If no choice equals the scene's shorter side, that size is added as a new choice and
        // stored in customResolution. Locked sizes then get the badge, and the list is sorted
        // largest first.
        val videoChoices = if(scene != null) {
            val items = listFor(scene!!.hasAnyVideo())
            val merged = if(items.any { it.resolution == getShorterSide() }) items else {
                customResolution = getShorterSide()
                items + ChoiceItem(getShorterSide())
            }
            merged.map { ci -> if (exportSettings.isExpanded(ci.resolution)) ci.copy(badge = imageLock) else ci }.sortedWith(ValueComparator())
        } else {
            emptyList()
        }

        // Takes the BitrateCalculator resolutions plus the scene's shorter side, removes
        // duplicates, drops anything above the shorter side and sorts largest first. With values
        // 360 and 720 and a 480-pixel shorter side, the result is 480 then 360. Each choice is
        // labelled with its fitted width and height.
        val gifChoices =  if(scene != null) (BitrateCalculator.values().map { r -> r.resolution } + getShorterSide())
            .toSet()
            .filter { res -> res <= getShorterSide() }
            .sortedDescending()
            .map {
                val wh = if(getSceneWidth() < getSceneHeight())
                    Pair(it, (it * getLongerSide()) / getShorterSide())
                else
                    Pair((it * getLongerSide()) / getShorterSide(), it)
                ChoiceItem(it, "${wh.first}${wh.second}")
            }
        else
            emptyList()

        binding.itemList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // The adapter gets both choice lists and activeFilters. activeFilters is lateinit, so
        // loadLicenseState must run first, or reading it throws
        // UninitializedPropertyAccessException.
        viewModel = ExportModesAdapter(
                context,
                filteredByMenuOrder,
                ExportItemsUpdater(this, videoChoices, gifChoices),
                ExportStateRefHandler(this),
                ModeChangeFunction(this),
                ProgressChangeFunction(this),
                getFramesPerHundredSeconds(),
                gifChoices,
                videoChoices,
                activeFilters)

        binding.itemList.adapter = viewModel
        binding.enableSwitch.setOnCheckedChangeListener(AudioCheckedChangeListener(this))
        // Binds the panel for the adapter's initial selection.
        selectItem(viewModel.selectedItem)
        val firstType = filteredByMenuOrder.firstOrNull()
        // Notice visibility follows the first entry of the ordered list; with an empty list
        // nothing changes.
        updateVisibility(firstType?.type)

        binding.middleContainer.setOnClickListener(PrimaryClickListener(this))
        binding.topContainer.setOnClickListener(SecondaryClickListener(this))
        binding.columnContainer.setOnClickListener(PlayClickListener(this))
        binding.secondImageButton.setOnClickListener(QualityClickListener(this))

        // Creates the cache subdirectory if it is missing; the result of mkdir is not checked.
        val cacheDir = context.cacheDir.resolve(StringDecoder.decode("", 5))
        if(!cacheDir.exists()) {
            cacheDir.mkdir()
        }

        // Free space is the available block count times the block size of the file system under
        // the cache directory. It is shown in two labels, and bindItem later writes the estimate
        // over durationText for media types.
        val stat = StatFs(context.cacheDir.resolve(StringDecoder.decode("", 81)).absolutePath)
        val size = stat.getAvailableBlocksLong() * stat.getBlockSizeLong()
        binding.statusText.setText(size.formatSizeSimple(true))
        binding.durationText.setText(size.formatSizeSimple(true))
        binding.root.setOnClickListener(EncodingClickListener(this))
        binding.resolutionDropdown.setItems(videoChoices)
        // Choosing in the dropdown resizes the selected entry, exactly as the adapter callback
        // does.
        binding.resolutionDropdown.setOnItemSelectedListener { ci ->
            selectResolution(ci.resolution)
        }
    }

    private var startTime: Long = 0L
    private var isActive: Boolean = false
    private var endTime: Long = 0L
    private var selectedTime: Long = 0L
    lateinit var analytics: EventListener

    /**
     * Converts the scene duration from milliseconds to seconds, so 2500 becomes 2.5. It is 0.0
     * without a scene.
     */
    private fun sceneDurationSeconds(): Double = scene?.let { it.duration / 1000.0 } ?: 0.0

    private fun onRootClicked(view: View) {
        // Toggles only in the state where animateSectionVisibility has shown firstImageButton.
        if (binding.firstImageButton.visibility == View.VISIBLE) {
            animateSectionVisibility()
        }
    }

    /**
     * Hands the type id, the params (null for non-media types) and the switch state to the
     * activity. The activity must implement ExportDialogListener, or the cast throws. A locked
     * video size, and a signed-out TEMPLATE or CLOUD_BACKUP export, stop earlier and never reach
     * the export.
     */
    private fun onExportItemClicked(item: ExportMenuEntry) {
        val typeCode = item.type.id
        val audio = binding.enableSwitch.isChecked
        val params: ExportParams2?
        when (item.type) {
            ExportMenuEntry.ExportItemType.VIDEO -> {
                params = item.params
                // A locked size opens the resolution dialog instead. Picking an index there moves
                // the dropdown and resizes the entry, and the export is not started.
                if (exportSettings.isExpanded(params!!.shortDimension())) {
                    activity?.showResolutionDialog(binding.resolutionDropdown.items, ExportIconSet.REMOVE_ADS, trialState, exportSettings, analytics) { index ->
                        binding.resolutionDropdown.selectedIndex = index
                        selectResolution(binding.resolutionDropdown.items[index].shortDimension)
                    }
                    return
                }
            }
            ExportMenuEntry.ExportItemType.GIF,
            ExportMenuEntry.ExportItemType.IMAGE_SEQUENCE -> {
                params = item.params
            }
            ExportMenuEntry.ExportItemType.TEMPLATE -> {
                val context = context ?: return
                // Exporting this type requires a signed-in user
                if (FirebaseAuth.getInstance().uid == null) {
                    // Reports the sign-in prompt before showing the dialog. Its two buttons carry
                    // this fragment and the context.
                    analytics.onEvent(AdEvent.SignInPopupAltParams(CancelAction.EXPORT))
                    AlertDialogBuilder(context).setTitle(2132020092).setMessageRes(2132020091).setPositiveButton(2132017434, ExportSaveDialogAction(this, context)).setNeutralButton(2132020090, ExportConfirmDialogAction(this, context)).show()
                    return
                }
                params = null
            }
            ExportMenuEntry.ExportItemType.CLOUD_BACKUP -> {
                val context = context ?: return
                // Exporting this type requires a signed-in user
                if (FirebaseAuth.getInstance().uid == null) {
                    // Same flow as TEMPLATE, but the neutral button gets a different action.
                    analytics.onEvent(AdEvent.SignInPopupAltParams(CancelAction.EXPORT))
                    AlertDialogBuilder(context).setTitle(2132020092).setMessageRes(2132020091).setPositiveButton(2132017434, ExportSaveDialogAction(this, context)).setNeutralButton(2132020090, ExportAltDialogAction(this, context)).show()
                    return
                }
                params = null
            }
            else -> {
                params = null
            }
        }
        (activity as ExportDialogListener).openExportDialog(typeCode, params, audio, NoOpFragmentCallback)
    }

    /**
     * Defaults to 3000 per hundred seconds, which is 30 fps, when there is no scene.
     */
    private fun getFramesPerHundredSeconds(): Int = scene?.framesPerHundredSeconds ?: 3000

    /**
     * The saved settings, or null when there are none or they can't be read back: [parse] splits them
     * on a hidden text, read as stored (empty), so it fails on every saved value, and the screen
     * (which reads them when it opens and closes) starts from the defaults instead of ending the app.
     */
    private fun String.savedParams(): ExportParams2? =
        if (isEmpty()) null else try { parse() } catch (e: NumberFormatException) { null }

    /**
     * When nothing usable is saved, the default is H264, the DEFAULT container, the FULL rate,
     * bitrate 50 and both sides at the shorter side, and it is saved at once. Either way the size
     * is then refitted to the scene's shorter side, so a saved 720 on a 1920×1080 scene comes back
     * as 1920×1080.
     */
    private fun loadVideoExportInfo(): ExportParams2 {
        val resolution: ExportParams2
        val saved = PersistSettings.videoExportInfo.savedParams()
        if (saved != null) {
            resolution = saved
        } else {
            resolution = ExportParams2(ExportMenuEntry.ExportItemType.VIDEO.id, getShorterSide(), getShorterSide(),
                    PersistSettings.VideoCodec.H264, PersistSettings.ContainerFormat.DEFAULT, PersistSettings.FrameRateOption.FULL, 50, false)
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




    private val imageSeqRateButtons: Lazy<Map<Button, PersistSettings.ContainerFormat>> = imageSeqLazy
    private val framerateButtons: Lazy<Map<Button, PersistSettings.FrameRateOption>> = codecButtons

    /**
     * Copies the params into every control: the dropdown index, the frame-rate label, the active
     * state of each button group and the slider. Types without params return before anything
     * changes. indexOfFirst gives -1 when no choice matches the short side.
     */
    private fun bindMediaItem(item: ExportMenuEntry) {
        val exportParams = when (item.type) {
            ExportItemType.VIDEO,
            ExportItemType.GIF,
            ExportItemType.IMAGE_SEQUENCE -> item.params!!
            else -> return
        }
        getBinding().resolutionDropdown.selectedIndex = (getBinding().resolutionDropdown.items.indexOfFirst { it.shortDimension == exportParams.shortDimension() })
        getBinding().widthText.text = "${FrameRateConverter.convertFrameRate(getFramesPerHundredSeconds(), exportParams.frameRate) / 100}${StringDecoder.decode("", 4)}"
        for ((btn, encoding) in getExportTypeMap()) {
            btn.isActivated = encoding == exportParams.codec
        }
        for ((btn, fmt) in getRateButtons()) {
            btn.isActivated = fmt == exportParams.format
        }
        for ((btn, fps) in getCodecButtons()) {
            btn.isActivated = fps == exportParams.frameRate
        }
        getBinding().seekSlider.value = exportParams.bitrate

        // For GIF, the slider runs from 0 to 100 and is enabled only for a non-DEFAULT format, and
        // maxText shows the bitrate. The other two types use 1 to 100, always enabled, and refresh
        // the bitrate label.
        if (item.type == ExportItemType.GIF) {
            getBinding().seekSlider.isEnabled = exportParams.format != PersistSettings.ContainerFormat.DEFAULT
            getBinding().seekSlider.min = 0
            getBinding().seekSlider.maxValue = 100
            getBinding().maxText.text = exportParams.bitrate.toString()
        } else {
            getBinding().seekSlider.isEnabled = true
            getBinding().seekSlider.min = 1
            getBinding().seekSlider.maxValue = 100
            updateSizeLabel(exportParams)
        }

        getBinding().counterText.text = formatItemSize(item)

        // Each media type shows its own set of sections and note text. VIDEO also gates the HEVC
        // button on the current size.
        when(item.type) {

            ExportItemType.VIDEO -> {
                getBinding().noteText.text = resources.getString(2132020312)
                getBinding().middleContainer.visibility = View.VISIBLE
                getBinding().firstContainer.visibility = View.VISIBLE
                getBinding().contentLayout.visibility = View.VISIBLE
                getBinding().settingsLayout.visibility = View.VISIBLE
                getBinding().sliderContainer.visibility = View.GONE
                getBinding().separatorView.visibility = View.GONE

                getBinding().secondButton.isEnabled = isEncoderSupported(VideoEncoding.HEVC, exportParams.width, exportParams.height)
            }
            ExportItemType.GIF -> {
                getBinding().noteText.text = resources.getString(2132019385)
                getBinding().middleContainer.visibility = View.VISIBLE
                getBinding().firstContainer.visibility = View.GONE
                getBinding().contentLayout.visibility = View.VISIBLE
                getBinding().settingsLayout.visibility = View.INVISIBLE
                getBinding().sliderContainer.visibility = View.GONE
                getBinding().separatorView.visibility = View.VISIBLE
            }
            ExportItemType.IMAGE_SEQUENCE -> {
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

    private fun getRateButtons(): Map<Button, PersistSettings.ContainerFormat> {
        return this.imageSeqRateButtons.value
    }

    private fun getCodecButtons(): Map<Button, PersistSettings.FrameRateOption> {
        return this.framerateButtons.value
    }


    /**
     * Must run before bindListeners, which reads both values: the licences for the badge choice
     * and activeFilters for the adapter.
     */
    private fun loadLicenseState() {

        activeFilters = account.getBenefits()
        licenses = account.getLicenses()


    }

    companion object {
        /**
         * An overload of the three-argument onFormatClick. This form only toggles the sections.
         */
        fun onFormatClick(fragment: ExportOptionsFragment, view: View) {
            fragment.onCancelClick(view)
        }

        /**
         * Goes back to the list only when the settings footer is showing.
         */
        fun onHeightClick(fragment: ExportOptionsFragment, view: View) {
            fragment.onRootClicked(view)
        }

        // The Java listeners of the screen's controls call these.
        @JvmStatic
        fun onAudioSwitchChanged(fragment: ExportOptionsFragment, button: CompoundButton, isChecked: Boolean) = fragment.onSwitchChanged(button, isChecked)

        /**
         * Applies the codec only when the selected entry is VIDEO.
         */
        @JvmStatic
        fun onCodecClick(fragment: ExportOptionsFragment, codec: PersistSettings.VideoCodec, view: View) = fragment.onVideoCodecClicked(codec, view)

        /**
         * Applies the format only when the selected entry is GIF.
         */
        @JvmStatic
        fun onFormatClick(fragment: ExportOptionsFragment, format: PersistSettings.ContainerFormat, view: View) = fragment.onEncodingOptionClick(format, view)

        /**
         * Applies the frame rate to VIDEO, GIF or IMAGE_SEQUENCE entries.
         */
        @JvmStatic
        fun selectMode(fragment: ExportOptionsFragment, frameRate: PersistSettings.FrameRateOption, button: Button, view: View) = fragment.onOptionButtonClick(frameRate, button, view)

        @JvmStatic
        fun onDialogPositiveClick(dialog: DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun onOptionsDismissed(fragment: ExportOptionsFragment, dialog: DialogInterface) = fragment.onDialogDismissed(dialog)

        /** The middle section resets the selected format's settings. */
        @JvmStatic
        fun onPrimaryClick(fragment: ExportOptionsFragment, view: View) = fragment.onResetClick(view)

        /** The top section shows the notice. */
        @JvmStatic
        fun onSecondaryClick(fragment: ExportOptionsFragment, view: View) = fragment.onRefreshClick(view)

        /** The list's section switches to the selected format's settings. */
        @JvmStatic
        fun onPlayClick(fragment: ExportOptionsFragment, view: View) = fragment.onCancelClick(view)

        /** The header's action exports the selected format. */
        @JvmStatic
        fun onQualityClick(fragment: ExportOptionsFragment, view: View) = fragment.onExportItemClicked(fragment.viewModel.selectedItem)

        /** A tap on the screen outside its controls goes back from the settings to the list. */
        @JvmStatic
        fun onEncodingClick(fragment: ExportOptionsFragment, view: View) = fragment.onRootClicked(view)

        // Creates the fragment with its arguments; the bundle keys are decoded at runtime.
        fun newInstance(
            projectId: String? = null,
            showOverflow: Boolean = true,
            itemList: ArrayList<Int>,
            listHeight: Int = 0,
            xmlSize: Long = 0L,
            multiSelectMediaSize: Long = 0L,
            selectedProjectIds: List<String> = emptyList(),
            isMultiProjectExport: Boolean = false
        ): ExportOptionsFragment {
            // parseInt("0") is 0, so the condition is false and a fragment is always created,
            // which the later !! relies on.
            val fragment = if (Integer.parseInt("0") != 0) null else ExportOptionsFragment()
            val bundle = Bundle()
            // Each bundle key is computed at runtime by StringDecoder; onCreate and bindListeners
            // read the values back through decoded keys.
            val seed1 = StringDecoder.seed()
            bundle.putString(
                StringDecoder.decode(4, if (seed1 * 4 % seed1 != 0) StringDecoder.decode(88, "") else ""),
                projectId
            )
            val seed2 = StringDecoder.seed()
            bundle.putBoolean(
                StringDecoder.decode(30, if (seed2 * 2 % seed2 != 0) StringDecoder.decode(42, "") else ""),
                showOverflow
            )
            val seed3 = StringDecoder.seed()
            bundle.putIntegerArrayList(
                StringDecoder.decode(125, if (seed3 * 3 % seed3 == 0) "" else StringDecoder.decode(39, "")),
                itemList
            )
            val seed4 = StringDecoder.seed()
            bundle.putInt(
                StringDecoder.decode(94, if (seed4 * 3 % seed4 == 0) "" else StringDecoder.decode(66, "")),
                listHeight
            )
            val seed5 = StringDecoder.seed()
            bundle.putLong(
                StringDecoder.decode(667, if (seed5 * 4 % seed5 == 0) "" else TextDecoder.decode("", 16)),
                xmlSize
            )
            val seed6 = StringDecoder.seed()
            bundle.putLong(
                StringDecoder.decode(495, if (seed6 * 4 % seed6 != 0) TextDecoder.decode("", 23) else ""),
                multiSelectMediaSize
            )
            val seed7 = StringDecoder.seed()
            bundle.putStringArray(
                StringDecoder.decode(86, if (seed7 * 4 % seed7 == 0) "" else StringDecoder.decode(36, "")),
                selectedProjectIds.toTypedArray()
            )
            val seed8 = StringDecoder.seed()
            bundle.putBoolean(
                StringDecoder.decode(4, if (seed8 * 5 % seed8 != 0) TextDecoder.decode("", 44) else ""),
                isMultiProjectExport
            )
            fragment!!.arguments = bundle

            return fragment
        }
    }


    lateinit var licenseManager: LicenseManager


    private var primaryMediaBytes: Long = 0
    private var secondaryMediaBytes: Long = 0
    private var tertiaryMediaBytes: Long = 0




    /**
     * Prefers the scene held by the fragment's scene holder. Only without one, and only with
     * arguments, does it read the named project file and take its length as fileSize. A
     * MalformedSceneException leaves scene null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = this.arguments
        scene = SceneHelpers.getFragmentSceneHolder(this)?.rootScene
        if(scene == null && arguments != null) {
            val projectFile = arguments.getString(StringDecoder.decode(4, ""))
            if (projectFile != null) {
                try {
                    val f = activity?.projectFileByName(projectFile)
                    this.fileSize = f?.length() ?: 0L
                    scene = f?.readText()?.let { unserializeScene(it) }
                } catch(e: MalformedSceneException) {
                    scene = null
                }
            }
        }
        // Falls back to the size passed in the arguments when no file length was read.
        if (fileSize == 0L) {
            fileSize = arguments?.getLong(StringDecoder.decode(78, "")) ?: 0L
        }
        // Sorts the scene's media sizes into three totals by MIME prefix. Each item counts toward
        // the first prefix it matches only, and an item that matches none is not counted.
        scene?.mediaInfo?.let { mediaInfo ->
            for (item in mediaInfo) {
                val mime = item.value.mime ?: ""

                when {
                    mime.startsWith(StringDecoder.decode(64, "")) -> primaryMediaBytes += item.value.size
                    mime.startsWith(StringDecoder.decode(6, "")) -> secondaryMediaBytes += item.value.size
                    mime.startsWith(StringDecoder.decode(3, "")) -> tertiaryMediaBytes += item.value.size
                }
            }
        }
        // For a list of project names, each file is read and parsed in runAsync. When the fragment
        // is detached, activity? yields null and mapNotNull drops that project.
        arguments?.getStringArray(StringDecoder.decode(5, ""))?.let { projectNames ->
            // Collect the media info of the listed projects off the main thread
            runAsync {
                projectNames.mapNotNull { name ->
                    activity?.projectFileByName(name)?.readText()?.let { unserializeScene(it).mediaInfo }
                }
            }.then { e: List<Map<Uri, MediaUriInfo>> ->
                setLoading(true)
                // Each URI is counted once across all projects, so media shared between projects
                // adds its size a single time.
                val encountered = ArrayList<Uri>()
                for(info in e) {
                    for (item in info) {
                        val mime = item.value.mime ?: ""

                        when {
                            item.key !in encountered && mime.startsWith(StringDecoder.decode(75, "")) -> {
                                primaryMediaBytes += item.value.size
                                encountered.add(item.key)
                            }
                            item.key !in encountered && mime.startsWith(StringDecoder.decode(5, "")) -> {
                                secondaryMediaBytes += item.value.size
                                encountered.add(item.key)
                            }
                            item.key !in encountered && mime.startsWith(StringDecoder.decode(5, "")) -> {
                                tertiaryMediaBytes += item.value.size
                                encountered.add(item.key)
                            }
                        }
                    }
                }
                // Uses _binding? so that a result arriving after onDestroyView does nothing. The
                // is-check is false for a null adapter. Rebinding the selected entry refreshes the
                // project sizes.
                _binding?.itemList?.adapter.let {
                    if(it is ExportModesAdapter) {
                        val selected = it.selectedItem
                        onExportSelected(selected)
                    }
                }
            }
        }

        estimatedBytes = arguments?.getLong(StringDecoder.decode(116, "")) ?: 0L

        defaultChecked = arguments?.getBoolean(StringDecoder.decode(43, "")) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ResolutionSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Persists the three media params only when a scene exists. getValue throws
     * NoSuchElementException unless bindListeners has filled buttonModes.
     */
    override fun onDestroy() {
        scene?.apply {
            cancelExport(buttonModes.getValue(ExportItemType.VIDEO))
            saveGifExportInfo(buttonModes.getValue(ExportItemType.GIF))
            disposeExport(buttonModes.getValue(ExportItemType.IMAGE_SEQUENCE))
        }
        super.onDestroy()
    }

    /**
     * Implemented by the host activity; onExportItemClicked casts the activity to it.
     */
    interface ExportDialogListener {
        fun openExportDialog(id: Int, exportInfo: ExportParams2? = null, isTemplateToggledOn: Boolean = false, onSuccess: (FragmentActivity) -> Unit = {})
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops purchase updates before the binding is dropped, so the listener never reaches a
        // null binding.
        unregisterPurchaseStateObserver(listener)
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // After a sign-in started from the toggle dialog, the switch is checked only if a uid is
        // now present. The flag is cleared either way.
        if(this.enabled) {
            val auth = FirebaseAuth.getInstance()
            if(auth.uid != null) {
                binding.enableSwitch.isChecked = true
            }
            this.enabled = false;
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: setUpViews creates the adapter that refreshViews reads, and the
        // observer is registered only after the views are filled.
        setUpViews()
        refreshViews()
        registerPurchaseStateObserver(listener)
    }

    /** Reads the licences, then fills the screen: the export list, its settings and the controls' listeners. */
    private fun setUpViews() {
        loadLicenseState()
        bindListeners()
    }

    /** Shows the selected export's settings. */
    private fun refreshViews() {
        if (!::viewModel.isInitialized) return
        bindItem(viewModel.selectedItem)
        refreshItemOptions(viewModel.selectedItem)
    }

    private fun selectResolution(shortDimension: Int) = applyResolution(shortDimension)

    private fun onTypeChanged(type: ExportItemType) = updateVisibility(type)

    private fun updateVisibility(type: ExportItemType?) {
        if (type != null) updateNoticeVisibility(type)
    }

    private fun selectItem(item: ExportMenuEntry) = onExportSelected(item)

    private fun refreshItemOptions(item: ExportMenuEntry) = updateNoticeVisibility(item.type)

    /**
     * Binds the panel of the given entry and does not change which entry the adapter has selected.
     */
    internal fun onExportSelected(item: ExportMenuEntry) = bindItem(item)

    /** The settings of the export chosen in the list: shown in place of the list. */
    internal fun refreshExportState(item: ExportMenuEntry) {
        bindItem(item)
        refreshItemOptions(item)
    }

    internal fun onCloseClicked() = animateSectionVisibility()

    private fun setLoading(loading: Boolean) {
        // Records the loading state when the project media arrive; the view does not read it.
        isActive = loading
    }

    /** Puts the format's settings back to the defaults that a first export starts from. */
    private fun resetItem(item: ExportMenuEntry) {
        // Types without params are left alone. Bitrate returns to 80 for an image sequence and 50
        // otherwise, as in the loaders. The format is not reset. The resize to the shorter side
        // then rebinds the panel.
        val params = item.params ?: return
        params.codec = PersistSettings.VideoCodec.H264
        params.frameRate = PersistSettings.FrameRateOption.FULL
        params.bitrate = if (item.type == ExportItemType.IMAGE_SEQUENCE) 80 else 50
        applyResolution(getShorterSide())
    }

    private fun showConfirmDialog() = showNoticeDialog()

    /** The licences changed: read them again. */
    internal fun refreshAll() = loadLicenseState()

    /** Builds the list again, so that its locks follow the licences. */
    internal fun requestRefresh() {
        // Skipped while there is no view, since bindListeners reads the binding.
        if (_binding != null) bindListeners()
    }

    private fun animateSectionVisibility() {
        val context = context ?: return
        // A two-state toggle keyed on columnContainer. When it is visible, the list section hides
        // and the footer slides in; otherwise the list returns, its rows are redrawn and it slides
        // in.
        if (getBinding().columnContainer.visibility == View.VISIBLE) {
            getBinding().columnContainer.visibility = View.GONE
            getBinding().footerLayout.visibility = View.VISIBLE
            getBinding().firstImageButton.visibility = View.VISIBLE
            getBinding().secondImageButton.visibility = View.GONE
            // Starts at half the keyline offset, with the sign flipped for right-to-left layouts,
            // and animates to 0 over 200 ms.
            val halfTranslation = resources.getDimensionPixelOffset(R.dimen.preference_keyline)
            // the animated property name is decoded at runtime
            ObjectAnimator.ofFloat(getBinding().footerLayout, StringCipher.decode("", 765),
                    if (LayoutDirections.isRtl(context)) -0.5f * halfTranslation else 0.5f * halfTranslation, 0f).apply {
                duration = 200
                interpolator = DecelerateInterpolator()
            }.start()
        } else {
            getBinding().footerLayout.visibility = View.GONE
            getBinding().firstImageButton.visibility = View.GONE
            getBinding().secondImageButton.visibility = View.VISIBLE
            getBinding().columnContainer.visibility = View.VISIBLE
            getBinding().noteText.text = resources.getString(R.string.export_options_credit_pro_titles)
            getBinding().itemList.adapter?.notifyDataSetChanged()
            val halfTranslation = resources.getDimensionPixelOffset(R.dimen.preference_keyline)
            ObjectAnimator.ofFloat(getBinding().itemList, StringCipher.decode("", 231),
                    if (LayoutDirections.isRtl(context)) 0.5f * halfTranslation else -0.5f * halfTranslation, 0f).apply {
                duration = 200
                interpolator = DecelerateInterpolator()
            }.start()
        }
    }

    private fun handleSwitchChanged(isSwitchedOn: Boolean) {
        val context = context ?: return
        val auth = FirebaseAuth.getInstance()
        // A signed-out user who switches the toggle on gets the sign-in dialog; switching off
        // while signed out does nothing.
        if (auth.uid == null) {
            if (!isSwitchedOn) return
            val requiredContext = presenter
            requiredContext.onEvent(AdEvent.SignInPopupAltParams(CancelAction.TEMPLATE_TOGGLE))
            AlertDialogBuilder(context)
                    .setTitle(R.string.export_options_dont_credit_pro_title)
                    .setMessageRes(R.string.export_options_dont_credit_pro_message)
                    .setPositiveButton(R.string.give_it_a_try, DismissAndLogAction(context))
                    .setNeutralButton(R.string.export_options_give_me_credit, ConfirmDismissAction(context))
                    .setDismissListener(OptionsDismissListener(this))
                    .show()
            return
        }

        // A signed-in user reports one event when switching on and another when switching off.
        if (isSwitchedOn) {
            presenter.onEvent(AdEvent.Cancelled3)
        } else {
            presenter.onEvent(AdEvent.Skipped)
        }
    }

    private fun loadImageSequenceSettings(): ExportParams2 {
        val saved = PersistSettings.imgSeExportInfo.savedParams()
        return if (saved != null) {
            val exportSettings = saved
            // Saved params larger than the scene's shorter side are clamped to it and flagged as
            // reduced. A saved 1080 on a 1280×720 scene becomes 1280×720, reduced. Otherwise the
            // saved short side is refitted to the scene.
            if (getShorterSide() < exportSettings.shortDimension()) {
                // reduced resolution
                pairForSequence(getShorterSide())?.let { (w, h) ->
                    exportSettings.width = w
                    exportSettings.height = h
                }
                exportSettings.isReducedResolution = true
            } else {
                pairForSequence(exportSettings.shortDimension())?.let { (width, height) ->
                    exportSettings.width = width
                    exportSettings.height = height
                }
            }
            exportSettings
        } else {
            // With nothing usable saved, the default is a 360 short side, the IMAGE_SEQUENCE
            // container, the FULL rate and bitrate 80. It is saved at once.
            val defWith = 360
            val export = ExportParams2(ExportMenuEntry.ExportItemType.IMAGE_SEQUENCE.id, defWith, defWith, PersistSettings.VideoCodec.H264,
                    PersistSettings.ContainerFormat.IMAGE_SEQUENCE, PersistSettings.FrameRateOption.FULL, 80, false)
            pairForSequence(defWith)?.let { (w, h) ->
                export.width = w
                export.height = h
            }
            PersistSettings.imgSeExportInfo = export.toString()
            export
        }
    }

    private fun loadGifExportSettings(): ExportParams2 {
        val saved = PersistSettings.gifExportInfo.savedParams()
        return if (saved != null) {
            val exportSettings = saved
            // Same clamping as loadImageSequenceSettings, using fitDimensions for the size.
            if (getShorterSide() < exportSettings.shortDimension()) {
                // reduced resolution
                fitDimensions(getShorterSide())?.let { (w, h) ->
                    exportSettings.width = w
                    exportSettings.height = h
                }
                exportSettings.isReducedResolution = true
            } else {
                fitDimensions(exportSettings.shortDimension())?.let { (width, height) ->
                    exportSettings.width = width
                    exportSettings.height = height
                }
            }
            exportSettings
        } else {
            // With nothing usable saved, the default is a 180 short side, the GIF container, the
            // FULL rate and bitrate 50. It is saved at once.
            val defWith = 180
            val export = ExportParams2(ExportMenuEntry.ExportItemType.GIF.id, defWith, defWith, PersistSettings.VideoCodec.H264,
                    PersistSettings.ContainerFormat.GIF, PersistSettings.FrameRateOption.FULL, 50, false)
            fitDimensions(defWith)?.let { (w, h) ->
                export.width = w
                export.height = h
            }
            PersistSettings.gifExportInfo = export.toString()
            export
        }
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    // Applies the chosen codec to the selected video item and marks its button as active
    private fun onVideoCodecClicked(codec: PersistSettings.VideoCodec, view: View) {
        val item = viewModel.selectedItem
        if (item.type == ExportMenuEntry.ExportItemType.VIDEO) {
            val params = item.params!!
            params.codec = codec
            // Activates only the tapped codec button.
            for (button in getExportTypeMap().keys) {
                button.isActivated = view == button
            }
            // The bitrate label and the total estimate are recomputed after the codec change.
            updateSizeLabel(params)
            getBinding().counterText.text = formatItemSize(item)
        }
    }
}
