package com.prinovo.app.motion.activities.effectbrowser

import android.content.Context
import android.view.LayoutInflater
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

        // Binds the effect at the given position to the item view; implemented in native code.
        external fun qu(effect: VisualEffect, position: Int)

    }

    override fun getItemCount(): Int {
        return try {effects.count()} catch(e: `EffectItemVer2Adapter$ArrayOutOfBoundsException`) {null}?:0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {(holder as EffectViewHolder).qu(effects[position], position)} catch(e: `EffectItemVer2Adapter$ArrayOutOfBoundsException`) {null}?:0
    }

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
}
