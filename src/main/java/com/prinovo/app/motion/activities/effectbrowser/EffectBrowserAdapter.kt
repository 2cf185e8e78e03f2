/*
 * Shows visual effects as search results in a RecyclerView, one row per effect. onCreateViewHolder
 * inflates a row binding, and onBindViewHolder hands the effect at that position to the holder.
 * The holder draws the effect's localized name with the search text marked, its thumbnail and a
 * lock overlay. The companion's handler passes the whole list, a position and the search text to
 * the optional click listener.
 */
package com.prinovo.app.motion.activities.effectbrowser

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rewards.FeatureUnlocker2
import app.ui.binding.EffectSearchResultBinding
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.visualeffect.VisualEffect
import util.StringDecoder
import app.strings.StringResources

class EffectBrowserAdapter constructor(val effects: List<VisualEffect>, val searchText: String, val featureUnlockManager: FeatureUnlocker2, val iapManager: LicenseManager, val clickListener: ((List<VisualEffect>, Int, String) -> Unit)?) :
    RecyclerView.Adapter<EffectBrowserAdapter.EffectViewHolder>() {

    companion object {
        /** A tap on a result opens the details of the results from it on. */
        @JvmStatic
        private fun Z(adapter: EffectBrowserAdapter, position: Int, view: View) {
            // The listener gets the full list rather than one effect, so it can start from the
            // tapped position. A null listener makes this a no-op.
            adapter.clickListener?.invoke(adapter.effects, position, adapter.searchText)
        }

        @JvmStatic
        fun r5(adapter: EffectBrowserAdapter, position: Int, view: View) = Z(adapter, position, view)
    }

    inner class EffectViewHolder(private val binding: EffectSearchResultBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The colour is resolved once per holder and reused on every rebind.
         */
        private val highlightColor = itemView.context.getColor(R.color.secondaryValentinesProColor)

        /** Shows the effect's name with the searched text marked, its thumbnail and its lock when unpaid. */
        fun qu(position: Int, effect: VisualEffect) {
            val context = binding.root.context
            val name = StringResources.resolveLocalizedString(effect.localizedStrings, context, effect.name)
            val marked = android.text.SpannableString(name)
            // An empty search is skipped because indexOf("") would return 0 and mark nothing
            // useful. The match ignores case and only its first occurrence is marked: for the name
            // "Glow Blur" and the search "blur", start is 5 and the span covers 5 to 9.
            val start = if (searchText.isEmpty()) -1 else name.indexOf(searchText, ignoreCase = true)
            if (start >= 0) {
                marked.setSpan(android.text.style.ForegroundColorSpan(highlightColor), start, start + searchText.length,
                    android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.title.text = marked
            // With no thumbnail the image gets a null URI. Otherwise the thumbnail name is
            // appended as a path segment to the effect's uri.
            binding.image.setImageURI(effect.thumbnail?.let { effect.uri.buildUpon().appendPath(it).build() }, null)
            // The lock shows only when there is neither an active license nor an unlock for this
            // effect's id.
            val locked = !iapManager.hasActiveLicense() && !featureUnlockManager.isEffectUnlocked(effect.id)
            binding.overlay.visibility = if (locked) View.VISIBLE else View.GONE
            // The listener is set again on each bind so it carries this row's current position.
            binding.root.setOnClickListener(CancelClickListener2(this@EffectBrowserAdapter, position))
        }
    }

    override fun getItemCount(): Int {
        return effects.size
    }

    override fun onBindViewHolder(holder: EffectViewHolder, position: Int) {
        holder.qu(position, effects[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectViewHolder =
        EffectViewHolder(
            EffectSearchResultBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
            )
        )

    // Builds a message from the effect's thumbnail and a URI.
    private class ThumbnailMessage(private val effect: VisualEffect, private val uri: Uri?) : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode(5, "") + effect.thumbnail + StringDecoder.decode(529, "") + uri
        }
    }
}
