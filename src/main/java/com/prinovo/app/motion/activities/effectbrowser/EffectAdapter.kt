/*
 * Shows effect presets as RecyclerView rows and passes each row's taps to two callbacks supplied
 * by the owner. onCreateViewHolder inflates an EffectItemBinding for each row. onBindViewHolder
 * then hands the preset at that position to EffectViewHolder.bind, which fills the row and wires
 * its clicks. The favourite mark is read from PersistSettings.favoriteEffects, so it only changes
 * when the row is bound again.
 */
package com.prinovo.app.motion.activities.effectbrowser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinovo.app.motion.R
import com.prinovo.app.motion.persist.PersistSettings
import app.ui.binding.EffectItemBinding
import util.StringDecoder

class EffectAdapter(private val effects: List<EffectPreset2>, val addListener: (id: String, presetCode: String?) -> Unit, val favoriteListener: (id: String, presetCode: String?) -> Unit) : RecyclerView.Adapter<EffectAdapter.EffectViewHolder>() {

    /**
     * Holds one row's binding and the adapter whose listeners its clicks call, and is rebound to
     * other presets during scrolling.
     */
    class EffectViewHolder(val binding: EffectItemBinding, private val adapter: EffectAdapter) : RecyclerView.ViewHolder(binding.root) {
        fun onAddClicked(effect: EffectPreset2, adapter: EffectAdapter, v: View?) = addEffect(effect, adapter, v)
        fun onFavoriteClicked(effect: EffectPreset2, adapter: EffectAdapter, v: View?) = toggleFavorite(effect, adapter, v)

        private fun addEffect(effect: EffectPreset2, adapter: EffectAdapter, v: View?) {
            adapter.addListener.invoke(effect.id, effect.presetCode)
        }

        private fun toggleFavorite(effect: EffectPreset2, adapter: EffectAdapter, v: View?) {
            adapter.favoriteListener.invoke(effect.id, effect.presetCode)
        }

        /**
         * Sets every view it touches on each call, since a recycled row may still show the
         * previous preset's state.
         */
        fun bind(item: EffectPreset2, position: Int) {

            // Alternating stripes: positions 0, 2 and 4 get primary_background, while 1 and 3 get
            // primary_background_secondary.
            if(position == 0 || position % 2 == 0) {
                binding.detailLayout.setBackgroundColor(itemView.resources.getColor(R.color.primary_background, itemView.resources.newTheme()))
            } else {
                binding.detailLayout.setBackgroundColor(itemView.resources.getColor(R.color.primary_background_secondary, itemView.resources.newTheme()))
            }

            binding.thumbnailView.visibility = View.VISIBLE
            // With a preset code, the second line joins the str_preset text, a string from
            // StringDecoder and the code. Without one, the row shows effect_add_name and hides
            // that line.
            if(item.presetCode != null) {
                binding.nameText.text = item.label
                binding.durationText.visibility = View.VISIBLE
                binding.durationText.text = "${itemView.context.getString(R.string.str_preset)}${StringDecoder.decode("", -24)}${item.presetCode}"
            } else {
                binding.nameText.text = itemView.resources.getString(R.string.effect_add_name)
                binding.durationText.visibility = View.GONE
            }
            val isFavorite = PersistSettings.favoriteEffects.contains(item.id)
            binding.menuButton.isSelected = isFavorite

            // Listeners capture this bind's item, so a rebound row reports its new preset.
            binding.separatorView.setOnClickListener {
                onAddClicked(item, adapter, it)
            }
            binding.menuButton.setOnClickListener {
                onFavoriteClicked(item, adapter, it)
            }
        }

        companion object {
            /** The row adds its effect. */
            @JvmStatic
            fun handleRowClick(adapter: EffectAdapter, effect: EffectPreset2, view: View) = adapter.addListener(effect.id, effect.presetCode)

            /** The heart marks its effect a favourite. */
            @JvmStatic
            fun handleSecondaryClick(adapter: EffectAdapter, effect: EffectPreset2, view: View) = adapter.favoriteListener(effect.id, effect.presetCode)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectViewHolder {
        val binding = EffectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EffectViewHolder(binding!!, this)
    }

    override fun getItemCount(): Int {
        return effects.size
    }

    override fun onBindViewHolder(holder: EffectViewHolder, position: Int) {
        holder.bind(effects[position], position)
    }
}
