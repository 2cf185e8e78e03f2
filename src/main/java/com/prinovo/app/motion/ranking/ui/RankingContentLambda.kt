/*
 * Bundles a loaded ranking state and six callbacks into one parameterless composable function, so
 * they can be handed on as a single content block.
 */
package com.prinovo.app.motion.ranking.ui

import androidx.compose.runtime.Composable
import creator.profile.SocialAccount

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
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position, so their order must match the parameter order of
        // RankingContent.
        RankingContent(
            state,
            onDismiss,
            onToggle,
            onSave,
            onCancel,
            onConfirm,
            onSelect,
        )
    }
}
