/*
 * Shows an upgrade dialog for a locked export resolution and reports each user choice to the
 * EventListener as an AdEvent tagged with unsupportedLimit. The optional button falls back to the
 * resolution WindowSizeRules offers for free. The neutral button opens the upgrade flow through
 * the ad controller. The positive button and cancelling both report Selected, and PositionChanged
 * is reported once, right after showing.
 */
package com.prinovo.app.motion.activities

import ads.trial.AlertOption
import ads.trial.AlertOptionLabel
import ads.trial.AlertOptionText
import ads.trial.AdController as SpanIterable
import android.content.Context
import app.export2.AdEvent
import app.export2.EventListener
import app.monetization.WindowSizeRules
import com.prinovo.app.motion.R

public fun Context.showResolutionDialog(items: List<ChoiceItem>,
                                        unsupportedLimit: ExportIconSet,
                                        belbevexManager: SpanIterable,
                                        premiumResolutionUseCase: WindowSizeRules,
                                        listener: EventListener,
                                        onBestFreeResolutionSelected: (Int) -> Unit) {

    AlertDialogBuilder(this)
        .setTitle(R.string.iap_upgrade_dialog_title)
        .setMessageRes(R.string.iap_upgrade_dialog_message)
        .setPositiveButton(2132017434) { dialog ->
            listener.onEvent(AdEvent.Selected(unsupportedLimit))
            dialog.dismiss()
        }
        .setOptionalButton(
            when (unsupportedLimit) {
                // This when has no else branch, so it compiles only while REMOVE_ADS and WATCH_AD
                // cover every ExportIconSet value.
                ExportIconSet.REMOVE_ADS -> R.string.remove_ads_title
                ExportIconSet.WATCH_AD -> R.string.watch_ad_to_unlock_5min
            }
        ) { dialog ->
            val adInfoProvider = premiumResolutionUseCase.getSizeClass()
            // Index of the item matching the resolution the use case offers for free
            val bestIndex = items.indexOfFirst { it.resolution() == adInfoProvider.resolution() }
            // indexOfFirst yields -1 when no item matches the free resolution, and that -1 reaches
            // the callback unchanged.
            onBestFreeResolutionSelected(bestIndex)
            listener.onEvent(AdEvent.Rejected(unsupportedLimit))
            dialog.dismiss()
        }
        .setNeutralButton(R.string.iap_go_pro_title) { dialog ->
            listener.onEvent(AdEvent.PositionChanged2(unsupportedLimit))

            when (unsupportedLimit) {
                ExportIconSet.WATCH_AD -> {
                    // Both branches launch LOCKED_RESOLUTION but wrap it differently:
                    // AlertOptionText for WATCH_AD and AlertOptionLabel for REMOVE_ADS.
                    belbevexManager.launch(AlertOptionText(AlertOption.LOCKED_RESOLUTION))
                }
                ExportIconSet.REMOVE_ADS -> {
                    belbevexManager.launch(AlertOptionLabel(AlertOption.LOCKED_RESOLUTION))
                }
            }
            dialog.dismiss()
        }
        .setCancelListener { listener.onEvent(AdEvent.Selected(unsupportedLimit)) }
        .show()
        .also {
    listener.onEvent(AdEvent.PositionChanged(unsupportedLimit)) }

}
