/*
 * Shows visual effects as RecyclerView rows, one per list entry in list order, each with a title,
 * an optional experimental subtitle, a thumbnail and a lock icon. onCreateViewHolder inflates a
 * row, and onBindViewHolder fills it from the effect at the same position. The lock is recomputed
 * on every bind from the license and per-effect unlock state, so a rebind is needed to show a
 * change in either. onItemClick passes a position and that effect's id to the optional listener,
 * and does nothing when the listener is null.
 */
package com.prinovo.app.motion.activities.effectbrowser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.strings.StringResources
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rewards.FeatureUnlocker2
import app.ui.binding.EffectItemVer2Binding
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.scene.visualeffect.VisualEffect

class EffectBrowserAdapter2(
    private val effects: List<VisualEffect>,
    val context: Context,
    val featureUnlockManager: FeatureUnlocker2,
    val iapManager: LicenseManager,
    val listener: ((position: Int, uri: String) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class EffectViewHolder(private val binding: EffectItemVer2Binding) : RecyclerView.ViewHolder(binding.root) {

        /** Shows the effect's name and thumbnail, with its lock when unpaid; a tap hands its position on. */
        fun qu(effect: VisualEffect, position: Int) {
            binding.titleText.text = StringResources.resolveLocalizedString(effect.localizedStrings, context, effect.name)
            binding.subtitleText.visibility = if (effect.experimental) View.VISIBLE else View.GONE
            // A set thumbnail is appended as a path segment to the effect's own uri, e.g. .../fx
            // plus thumb.png gives .../fx/thumb.png; with no thumbnail a null uri is passed.
            binding.thumbnailView.setImageURI(effect.thumbnail?.let { effect.uri.buildUpon().appendPath(it).build() }, null)
            // Locked only when neither an active license nor an unlock of this effect's id
            // applies; either one alone clears it.
            val locked = !iapManager.hasActiveLicense() && !featureUnlockManager.isEffectUnlocked(effect.id)
            binding.rightIcon.visibility = if (locked) View.VISIBLE else View.GONE
            // A new listener is set on each bind with the position given here, so a reused row
            // reports its current position.
            binding.root.setOnClickListener(EffectDetailClickListener(this@EffectBrowserAdapter2, position))
        }

    }

    override fun getItemCount(): Int {
        // Yields 0 instead of throwing when counting raises the caught exception.
        return try {effects.count()} catch(e: `EffectItemVer2Adapter$ArrayOutOfBoundsException`) {null}?:0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder makes only this holder type; a caught
        // exception skips the bind with no fallback.
        try {(holder as EffectViewHolder).qu(effects[position], position)} catch(e: `EffectItemVer2Adapter$ArrayOutOfBoundsException`) {null}?:0
    }

    /**
     * All view types get the same holder; the row takes the parent's layout params but is not
     * attached, since RecyclerView attaches it.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = EffectViewHolder(
        EffectItemVer2Binding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    )

    companion object {
        /** A tap on the row at [position] hands the position and its effect's id on. */
        @JvmStatic
        fun onItemClick(owner: EffectBrowserAdapter2, position: Int, view: View) {
            // The effect is looked up at tap time, so position must still be inside the list.
            owner.listener?.invoke(position, owner.effects[position].id)
        }
    }
}
