/*
 * Shows visual effects as RecyclerView rows with a label, a thumbnail and a badge for effects
 * still locked. onCreateViewHolder inflates a row and onBindViewHolder fills it from the effect at
 * that position, rechecking the lock on every bind. onItemClicked hands the whole list and the
 * tapped position to the optional detail listener with a null usage status, so the receiver picks
 * the effect itself; a null listener makes a tap do nothing.
 */
package com.prinovo.app.motion.activities.effectbrowser

import android.view.LayoutInflater
import android.view.View
import app.strings.StringResources
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rewards.FeatureUnlocker2
import app.ui.binding.RecommendItemBinding
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.scene.visualeffect.VisualEffect

class EffectDetailAdapter(
    private val effects: List<VisualEffect>,
    private val featureUnlockManager: FeatureUnlocker2,
    private val detailListener: ((effects: List<VisualEffect>, position: Int, usagestatus: String?) -> Unit)?,
    private val iapManager: LicenseManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class EffectDetailViewHolder(private val binding: RecommendItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /** Shows the effect's name and thumbnail, with its lock when unpaid; a tap opens its details. */
        fun qu(position: Int, effect: VisualEffect) {
            // This adapter holds no context, so the inflated row's own context resolves the label.
            val context = binding.root.context
            binding.label.text = StringResources.resolveLocalizedString(effect.localizedStrings, context, effect.name)
            // Without a thumbnail the image gets a null uri; otherwise the thumbnail is one path
            // segment under the effect's uri.
            binding.image.setImageURI(effect.thumbnail?.let { effect.uri.buildUpon().appendPath(it).build() }, null)
            // The badge shows only when there is no active license and this effect's id is not
            // unlocked.
            val locked = !iapManager.hasActiveLicense() && !featureUnlockManager.isEffectUnlocked(effect.id)
            binding.badge.visibility = if (locked) View.VISIBLE else View.GONE
            // The listener captures this bind's position, replacing any one left from an earlier
            // use of the row.
            binding.root.setOnClickListener(EffectItemClickListener(this@EffectDetailAdapter, position))
        }

    }

    override fun getItemCount(): Int {
        // Falls back to 0 rows when the caught exception is thrown while counting.
        return try {effects.count()}catch(e: `EffectRecommandRecyclerAdapter$NullPointerException`){null} ?:0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Argument order is position first, then the effect looked up at that position; a caught
        // exception leaves the row unbound.
        try {(holder as EffectDetailViewHolder).qu(position, effects[position])} catch(e: `EffectRecommandRecyclerAdapter$NullPointerException`){null} ?:0
    }

    /**
     * Every view type gets the same holder, inflated against parent but not attached to it.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = EffectDetailViewHolder(
        RecommendItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    )

    companion object {
        /** A tap on the row at [position] opens its effect's details among the listed effects. */
        @JvmStatic
        fun onItemClicked(owner: EffectDetailAdapter, position: Int, view: View) {
            // The full list goes out rather than one effect, so the receiver must index it with
            // position.
            owner.detailListener?.invoke(owner.effects, position, null)
        }
    }
}
