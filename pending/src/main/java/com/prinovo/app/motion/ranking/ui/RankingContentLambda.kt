package com.prinovo.app.motion.ranking.ui

import creator.profile.SocialAccount
import compose.runtime.Composer
import compose.runtime.F0

/**
 * Runs RankingContent again with the captured arguments when its scope is recomposed.
 */
internal class RankingContentLambda(
    private val state: CreatorRankingViewState.Loaded,
    private val onDismiss: () -> Unit,
    private val onToggle: (Boolean) -> Unit,
    private val onSave: () -> Unit,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onSelect: (SocialAccount) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        RankingContent(
            state,
            onDismiss,
            onToggle,
            onSave,
            onCancel,
            onConfirm,
            onSelect,
            composer,
            F0.XF(changed or 1),
        )
    }
}
