package app.export6

import android.os.StatFs
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.wellafen.Benefit
import app.export6.BitrateCalculator
import app.export2.EventListener
import app.export6.ExportMenuEntry.ExportItemType
import app.export6.ChoiceListFactory
import util.StringDecoder
import com.prinovo.account.LicenseInfo
import com.prinovo.account.LicenseType
import com.prinovo.app.motion.activities.ChoiceItem
import com.prinovo.app.motion.activities.FileSizeFormatter
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.hasAnyVideo

/*
 * Export options screen: the bindings for its buttons, slider and lists,
 * and the setup of the export type, resolution and menu entries.
 */
class ExportOptionsFragment: BaseFragment() {

    private var customResolution: Int = 0
    private lateinit var licenses: List<LicenseInfo>
    private var enabledFlag: Boolean = false
    private var timestamp: Long = 0L
    private var scene: Scene? = null

    lateinit var callback: EventListener

    private lateinit var viewModel: ExportModesAdapter
    private lateinit var activeFilters: Set<Benefit>
    private val buttonModes: MutableMap<ExportItemType, ExportParams> = mutableMapOf()

    private fun bindListeners() {
        val context = this.context ?: return
        val noSubscription = licenses.none { it.type == LicenseType.Subscription }
        binding.emptyText.visibility = View.GONE
        val imageLock = if(noSubscription) BadgeType.Locked else BadgeType.Unlocked


        for ((b, item) in getExportTypeMap()) {
            b.setOnClickListener(ExportTypeClick(this, item))
        }
        for((button, fps) in getRateButtons()) {
            button.setOnClickListener(ExportRateClick(this, fps))
        }
        for((button, codec) in getCodecButtons()) {
            button.setOnClickListener(ExportCodecClick(this, codec, button))
        }
        binding.seekSlider.setOnSeekBarChangeListener(SliderListener())

        if(scene != null) {
            buttonModes[ExportItemType.Video] = loadVideoExportInfo()
            buttonModes[ExportItemType.Gif] = loadGifExportSettings()
            buttonModes[ExportItemType.ImageSequence] = loadImageSequenceSettings()
        }



        val presets = getPresetStore().invoke()
        val mainItems = presets?.exportItems ?: emptyList()
        val items = ExportItems.buildExportItems(mainItems, buttonModes)
        val allowedFormats = arguments?.getIntegerArrayList(StringDecoder.decode("", 6))
        // the format check does not narrow the list: every entry is kept
        val filteredBySubset = if (allowedFormats != null)
            items.filter { allowedFormats.contains(it.type.resolution) || true }
        else
            items
        val menuItems = if(requireArguments().getBoolean(StringDecoder.decode("", 561))){
            getPresetStore().invoke()?.exportUIMenuItemsMultishare?.ifEmpty { ChoiceListFactory.getDefaultMenuItems() }
                ?: ChoiceListFactory.getDefaultMenuItems()
        }else{
            getPresetStore().invoke()?.exportUIMenuItems?.ifEmpty { ChoiceListFactory.getDefaultMultishareMenuItems() }
                ?: ChoiceListFactory.getDefaultMultishareMenuItems()
        }
        val filteredByMenuOrder = ArrayList<ExportMenuEntry>()
        for(item in menuItems) {
            val match = filteredBySubset.firstOrNull { it.menuItem == item }
            if(match != null)
                filteredByMenuOrder.add(match)
        }

        val videoChoices = if(scene != null) {
            val items = ResolutionChoices.build(scene!!.hasAnyVideo())
            val merged = if(items.any { it.resolution == getShorterSide() }) items else {
                customResolution = getShorterSide()
                items + ChoiceItem(getShorterSide())
            }
            merged.map { ci -> if (getExportSettings().isCompact(ci.resolution)) ci.copy(badgeType = imageLock) else ci }.sortedWith(ValueComparator())
        } else {
            emptyList()
        }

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

        viewModel = ExportModesAdapter(
                context,
                filteredByMenuOrder,
                ExportItemsUpdater(videoChoices, gifChoices),
                ExportStateRefHandler(),
                ModeChangeFunction(),
                ProgressChangeFunction(),
                getCurrentSelection(),
                gifChoices,
                videoChoices,
                activeFilters)

        binding.itemList.adapter = viewModel
        binding.enableSwitch.setOnCheckedChangeListener(ExportAudioSwitch(this))
        selectItem(viewModel.selectedItem)
        val firstType = filteredByMenuOrder.firstOrNull()
        updateVisibility(firstType?.type)

        binding.middleContainer.setOnClickListener(ExportRateClickListener(this))
        binding.topContainer.setOnClickListener(ExportCodecClickListener(this))
        binding.columnContainer.setOnClickListener(ExportModeClickListener(this))
        binding.secondImageButton.setOnClickListener(ExportQualityClickListener(this))

        val cacheDir = context.cacheDir.resolve(StringDecoder.decode("", 5))
        if(!cacheDir.exists()) {
            cacheDir.mkdir()
        }

        val stat = StatFs(context.cacheDir.resolve(StringDecoder.decode("", 81)).absolutePath)
        val size = stat.getAvailableBlocksLong() * stat.getBlockSizeLong()
        binding.statusText.setText(FileSizeFormatter.formatSizeSimple(size, true))
        binding.durationText.setText(FileSizeFormatter.formatSizeSimple(size, true))
        binding.rootLayout.setOnClickListener(ExportPathClick(this))
        binding.resolutionDropdown.setItems(videoChoices)
        binding.resolutionDropdown.onItemSelectedListener = { ci ->
            selectResolution(ci.resolution)
        }
    }

}
