/*
 * Invoked with a chosen export entry, it swaps the resolution dropdown's choices according to the
 * entry type, then has the fragment close and refresh its export state for that entry.
 */
package app.export6

import com.prinovo.app.motion.activities.ChoiceItem

/**
 * Shows the item list matching the selected entry's type, then refreshes the fragment.
 */
internal class ExportItemsUpdater(
    private val fragment: ExportOptionsFragment,
    private val visualItems: List<ChoiceItem>,
    private val audioItems: List<ChoiceItem>
) : (ExportMenuEntry) -> Unit {
    override operator fun invoke(s: ExportMenuEntry) {
        // VIDEO and IMAGE_SEQUENCE share visualItems; any other type besides GIF leaves the
        // dropdown's current items in place.
        when (s.type) {
            ExportMenuEntry.ExportItemType.VIDEO, ExportMenuEntry.ExportItemType.IMAGE_SEQUENCE -> fragment.binding.resolutionDropdown.setItems(visualItems)
            ExportMenuEntry.ExportItemType.GIF -> fragment.binding.resolutionDropdown.setItems(audioItems)
            else -> {}
        }
        fragment.onCloseClicked()
        fragment.refreshExportState(s)
    }
}
