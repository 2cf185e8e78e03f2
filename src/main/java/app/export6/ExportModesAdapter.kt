/*
 * Backs a RecyclerView list of export modes, each row built from the ResolutionItemBinding layout.
 * A row shows the mode's icon, title, an optional subtitle built from its params,
 * premium-dependent check icons and, for video rows with a dropdown, a resolution picker.
 * selectedItem is shared between row taps and group-icon taps and decides which row is drawn as
 * activated. Row taps go through onSelectItem and group-icon taps through dispatchItemClick, and
 * both report back to the host through the constructor callbacks.
 */
package app.export6

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.export6.ExportMenuEntry.ExportItemType
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.ChoiceItem
import com.prinovo.monorepo.settings.ExportUIMenuItem
import app.ui.binding.ResolutionItemBinding
import util.StringDecoder
import app.wellafen.Benefit
import wellafen.BenefitType

class ExportModesAdapter(
    private val context: Context,
    val items: List<ExportMenuEntry>,
    private val showSettingForMode: (ExportMenuEntry) -> Unit,
    private val updateMediaSizeDisplay: (ExportMenuEntry) -> Unit,
    private val updateTrialToggleVisibility: (ExportItemType) -> Unit,
    private val onResolutionSelected: (Int) -> Unit,
    private val frameRate: Int,
    private val gifResolutions: Collection<ChoiceItem>,
    private val videoResolutions: Collection<ChoiceItem>,
    private val activeBenefits: Iterable<Benefit>,
) : RecyclerView.Adapter<ExportModesAdapter.ModeViewHolder>() {
    /**
     * Starts on the first entry, so an empty items list makes construction throw
     * NoSuchElementException.
     */
    var selectedItem : ExportMenuEntry = items.first()
        private set

    inner class ModeViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemId(position: Int): Long {
        /**
         * The id comes from the entry's type alone, so two entries of the same type get the same
         * id.
         */
        return items[position].type.id.toLong()
    }

    /**
     * Every row uses one layout, and its resource id doubles as the view type that createHolder
     * switches on.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.resolution_item
    }

    /**
     * Exclusive activation: ensure the selected item is activated and others are deactivated.
     */
    private fun setExclusiveActivated(buttons: Sequence<View>, selected: View) {
        // Clearing every sibling first and setting the chosen view last means the selected row
        // stays activated even though it is one of the children.
        buttons.forEach { it.isActivated = false }
        selected.isActivated = true
    }

    /**
     * Re-tapping the already selected entry does nothing. Unlike dispatchItemClick, this path does
     * not call showSettingForMode.
     */
    private fun onSelectItem(s: ExportMenuEntry, ns: ModeViewHolder, view: View) {
        if (selectedItem != s) {
            // Only rows currently attached to the RecyclerView are reset here; rows bound later
            // get their state from the comparison in bindItem.
            val parent = ns.itemView.parent as ViewGroup
            setExclusiveActivated(parent.children, ns.itemView)
            selectedItem = s
            updateTrialToggleVisibility(s.type)
            updateMediaSizeDisplay(s)
        }
    }

    /**
     * A null result hides the subtitle. This happens when params is null, for a PROJECT entry that
     * is not the package item, and for types not listed here.
     */
    private fun describeItem(item: ExportMenuEntry) : String? {
        return when(item.type) {
            ExportItemType.GIF -> {
                val params = item.params
                params?.let {
                    // The converted rate is shown after integer division by 100, so a value of
                    // 2997 displays as 29.
                    val gifFrameRate = FrameRateConverter.convertFrameRate(frameRate, it.frameRate)
                    // If no choice has the same short dimension, the label is blank but the rest
                    // of the text is still built.
                    val gifResolution = gifResolutions.firstOrNull { resolution -> resolution.shortDimension == it.shortDimension() }
                    "${gifResolution?.label.orEmpty()} ${gifFrameRate / 100}${StringDecoder.xorChars(155,"")}"
                }
            }
            ExportItemType.VIDEO -> {
                val params = item.params
                params?.let {
                    val videoResolution = videoResolutions.firstOrNull { resolution -> resolution.shortDimension == it.shortDimension() }
                    val videoFrameRate = FrameRateConverter.convertFrameRate(frameRate, it.frameRate)
                    "${StringDecoder.xorChars(6,"")}${videoResolution?.label.orEmpty()} ${videoFrameRate / 100}${StringDecoder.xorChars(-68,"")}"
                }
            }
            ExportItemType.PROJECT -> {
                if(item.uiItem == ExportUIMenuItem.PROJECT_PACKAGE) {
                    context.resources.getString(R.string.project_files_bundle)
                } else {
                    null
                }
            }
            ExportItemType.STILL_IMAGE -> "${StringDecoder.xorChars(215,"")}"
            ExportItemType.IMAGE_SEQUENCE -> {
                val params = item.params
                params?.let {
                    val sequenceFrameRate = FrameRateConverter.convertFrameRate(frameRate, it.frameRate)
                    val videoResolution = videoResolutions.firstOrNull { resolution -> resolution.shortDimension == it.shortDimension() }
                    "${it.format} ${videoResolution?.label.orEmpty()} ${sequenceFrameRate / 100}${StringDecoder.xorChars(33,"")}"
                }
            }
            ExportItemType.IDENTIFY -> context.getString(R.string.identify)
            else -> null
        }
    }

    /**
     * updateTrialToggleVisibility runs for every type. Project entries only open the size warning
     * and leave selectedItem and the settings untouched.
     */
    private fun dispatchItemClick(item: ExportMenuEntry) {
        updateTrialToggleVisibility(item.type)
        when (item.type) {
            ExportItemType.PROJECT, ExportItemType.PROJECT_SHARE -> {
                app.export6.ExportWarningDialogs.showSizeWarning(context, item)
            }
            else -> {
                selectedItem = item
                showSettingForMode(item)
                updateMediaSizeDisplay(item)
            }
        }
    }

    fun createHolder(parent: ViewGroup, viewType: Int): ModeViewHolder {
        return when(viewType) {
            // This is the only view type getItemViewType produces; any other value throws.
            R.layout.resolution_item -> {
                val exportItemBinding = ResolutionItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ModeViewHolder(exportItemBinding)
            }
            else -> {throw UnsupportedOperationException()}
        }
    }

    fun bindItem(holder: ModeViewHolder, position: Int) {
        val s = items[position]
        val hasPremium = activeBenefits.contains(BenefitType.PURCHASE)
        // Recomputed on every bind because recycled views keep the activation state of the row
        // they showed before.
        holder.itemView.isActivated = selectedItem == s
        val ns = holder.binding as ResolutionItemBinding
        ns.checkIcon.setImageDrawable(ResourcesCompat.getDrawable(context.resources, s.iconRes, null))
        ns.titleText.text = context.resources.getString(s.labelRes)
        ns.subtitleText.let {
            describeItem(s)?.let { description ->
                it.isGone = false
                it.text = description
            } ?: run { it.isGone = true }
        }
        // When showCheck is true, exactly one of the two icons shows, chosen by whether the
        // purchase benefit is active.
        ns.rightIcon.showIf(s.showCheck && hasPremium)
        ns.leftIcon.showIf(s.showCheck && !hasPremium)
        ns.durationText.showIf(s.hasDuration)
        ns.statusIcon.showIf(s.group != null)
        s.group?.let {
            val drawable = ResourcesCompat.getDrawable(ns.statusIcon.context.resources, it.iconRes, null)
            ns.statusIcon.setImageDrawable(drawable)
            ns.statusIcon.setOnClickListener(ModeItemClickListener(this, s))
        }
        ns.contentLayout.showIf(s.hasDropdown)
        ns.resolutionDropdown.let {
            // The dropdown is filled only for VIDEO entries; for other entries it is just hidden
            // through contentLayout.
            if (s.hasDropdown && s.type == ExportItemType.VIDEO) {
                it.setItems(videoResolutions)
                // -1 when no resolution matches the current params
                it.selectedIndex = videoResolutions.indexOfFirst { choiceItem ->
                    choiceItem.shortDimension == s.params!!.shortDimension()
                }
                // Reports the picked choice's short dimension, not its index.
                it.setOnItemSelectedListener { choiceItem ->
                    onResolutionSelected(choiceItem.shortDimension)
                }
            }
        }
        ns.itemLayout.setOnClickListener(ModeSelectClickListener(this, s, holder))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ModeViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModeViewHolder {
        return createHolder(parent, viewType)
    }

    /**
     * Both functions forward to private members, so listener objects built in bindItem can reach
     * them through the adapter they hold.
     */
    companion object {
        /** A row's group icon opens the row's settings. */
        @JvmStatic
        fun onItemClickStatic(adapter: ExportModesAdapter, item: ExportMenuEntry, view: View) = adapter.dispatchItemClick(item)

        /** A tap on a row selects it. */
        @JvmStatic
        fun onSelectItemClick(adapter: ExportModesAdapter, item: ExportMenuEntry, holder: ModeViewHolder, view: View) = adapter.onSelectItem(item, holder, view)
    }
}
