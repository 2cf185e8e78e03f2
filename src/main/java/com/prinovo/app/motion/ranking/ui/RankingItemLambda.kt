/*
 * Draws the current user's ranking card inside a card with a menu, as the content of a
 * BoxWithConstraints. Nothing is drawn when the loaded state has no current creator ranking data.
 * The slider value is converted from pixels to dp for the card. Each menu action is wrapped so
 * that it also hides the dialog by setting the shared dialogVisible state to false.
 */
package com.prinovo.app.motion.ranking.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import app.ranking.ui.CurrentUserRankingCard
import components.cardWithMenu


internal class RankingItemLambda(
                private val state: CreatorRankingViewState.Loaded,
                private val onDismiss: () -> Unit,
                private val dialogVisible: MutableState<Boolean>,
                private val onCancel: () -> Unit,
                private val onConfirm: () -> Unit,
                private val sliderValue: MutableState<Float>,
            ) : @Composable (BoxWithConstraintsScope) -> Unit {
                @Composable
                override fun invoke(scope: BoxWithConstraintsScope) {
                        // The let makes the whole body conditional, so a null entry leaves the box
                        // empty; the scope parameter is not read.
                        state.currentCreatorRankingData?.let { entry ->
                            val density = LocalDensity.current
                            // Float.toDp divides by the screen density, so 300f at density 2.0
                            // gives 150.dp.
                            val dpValue = with(density) { sliderValue.value.toDp() }

                            // Each action is remembered and only rebuilt when its inputs change.
                            val dismissAction = remember(onDismiss, dialogVisible) {
                                { onDismiss(); dialogVisible.value = false }
                            }
                            val cancelAction = remember(onCancel, dialogVisible) {
                                { onCancel(); dialogVisible.value = false }
                            }
                            val confirmAction = remember(onConfirm, dialogVisible) {
                                { onConfirm(); dialogVisible.value = false }
                            }
                            // closeAction only hides the dialog and calls none of the caller's
                            // callbacks.
                            val closeAction = remember(dialogVisible) {
                                { dialogVisible.value = false }
                            }

                            // The actions go in by position in dismiss, cancel, confirm, close
                            // order; swapping two of them would make cardWithMenu trigger the
                            // wrong callback.
                            cardWithMenu(
                                dpValue,
                                dismissAction,
                                cancelAction,
                                confirmAction,
                                closeAction,
                                {
                                        // The ranking and profile come from the non-null entry
                                        // bound by let.
                                        CurrentUserRankingCard(
                                            entry.ranking,
                                            entry.profile,
                                            false,
                                        )
                                },
                            )
                        }
                }
            }
