/*
 * Shows the account's active licenses as cards in a RecyclerView. It adds one trailing default
 * LicenseState card when some benefit is not yet owned. The item list is built once at
 * construction, so later changes to purchaseState do not show until a new adapter is made. Each
 * item's class picks a layout id that serves as the view type, onCreateViewHolder inflates the
 * binding for that id, and onBindViewHolder hands the item to a native method on CardViewHolder.
 */
package com.prinovo.app.motion.activities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ads.trial.AdController
import app.export2.EventListener
import app.wellafen.Benefit
import com.prinovo.account.AccountState
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import app.ui.binding.DialogBinding
import app.ui.binding.LicenseHeaderBinding
import app.settings2.OracleResultHandler

internal class ColorPickerHost(
    val purchaseState: AccountState,
    val eventLogger: EventListener,
    val belbevexManager: AdController,
    val getAlightSettingsUseCase: OracleResultHandler,
    val iapManager: LicenseManager,
) : RecyclerView.Adapter<ColorPickerHost.CardViewHolder>() {

    // An extra empty card follows the licenses while some benefit is not owned yet
    private val items: List<ValueBase> =
        purchaseState.activeLicenses.map(::LicenseState).let {
            // Set difference of all benefits minus the active ones: with all {A, B} and active
            // {A}, {B} remains, so two licenses become three items; with nothing missing, the list
            // holds only the licenses.
            if ((Benefit.allBenefits() - purchaseState.activeBenefits).isNotEmpty()) it + LicenseState() else it
        }

    override fun getItemCount(): Int = items.size

    /**
     * Layout resource ids double as view types, so onCreateViewHolder must switch on the same two
     * ids; a LicenseState yields item_font_dialog and an IntValue yields item_license_header.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is LicenseState -> R.layout.item_font_dialog
            is IntValue -> R.layout.item_license_header
        }
    }

    /**
     * Any view type other than the two layout ids throws UnsupportedOperationException; bindings
     * are inflated with attachToRoot false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return when (viewType) {
            R.layout.item_font_dialog -> {
                val itemBinding = DialogBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                CardViewHolder(
                    itemBinding
                )
            }
            R.layout.item_license_header -> {
                val itemBinding = LicenseHeaderBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                CardViewHolder(
                    itemBinding
                )
            }
            else -> throw UnsupportedOperationException()
        }
    }

    /**
     * Dispatches on the item's class, not on the holder's view type, so it relies on
     * getItemViewType having created a holder with the matching binding.
     */
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        when (val item = items[position]) {
            is LicenseState -> holder.Z(item)
            is IntValue -> holder.BW(item)
        }
    }

    /**
     * The binding is kept only as a ViewBinding, and its root becomes the holder's item view.
     */
    inner class CardViewHolder(private val itemBinding: ViewBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        // Binding is implemented in native code
        external fun BW(header: IntValue)

        external fun Z(card: LicenseState)
    }
}
