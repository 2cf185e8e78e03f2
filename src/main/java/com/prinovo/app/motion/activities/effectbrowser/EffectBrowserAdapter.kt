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

class EffectBrowserAdapter constructor(val effects: List<VisualEffect>, val searchText: String, val featureUnlockManager: FeatureUnlocker2, val iapManager: LicenseManager, val clickListener: ((List<VisualEffect>, Int, String) -> Unit)?) :
    RecyclerView.Adapter<EffectBrowserAdapter.EffectViewHolder>() {

    companion object {
        // Item click handlers, implemented in native code.
        @JvmStatic
        private external fun Z(adapter: EffectBrowserAdapter, position: Int, view: View)

        @JvmStatic
        external fun r5(adapter: EffectBrowserAdapter, position: Int, view: View)
    }

    inner class EffectViewHolder(private val binding: EffectSearchResultBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val highlightColor = itemView.context.getColor(R.color.secondaryValentinesProColor)

        // Binds the effect at the given position; implemented in native code.
        external fun qu(position: Int, effect: VisualEffect)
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
