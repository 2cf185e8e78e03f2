package com.prinovo.app.motion.ranking.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import creator.profile.CreatorProfile
import profilecard.showProfileCard

// Item content of the creator ranking list: shows the profile at the given index.
class CreatorRankingItemLambda(
    private val creatorProfiles: List<CreatorProfile>,
    private val onProfileClick: (CreatorProfile) -> Unit
) {
    @Composable
    fun renderItem(item: LazyItemScope, index: Int) {
        creatorProfiles[index].let {
            showProfileCard(index, it, onProfileClick)
        }
    }
}
