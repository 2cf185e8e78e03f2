package com.prinovo.app.motion.ranking.ui

import Z3.Mk_2
import androidx.compose.ui.platform.q_2
import app.ranking.ui.CurrentUserRankingCard
import components.cardWithMenu
import h.Gz0
import h.mVo
import compose.runtime.Composer
import compose.runtime.Dy_2
import compose.runtime.peO
import jz.co
import util.StringDecoder

internal class RankingItemLambda(
                private val state: CreatorRankingViewState.Loaded,
                private val onDismiss: () -> Unit,
                private val dialogVisible: Dy_2<Boolean>,
                private val flags: Int,
                private val onCancel: () -> Unit,
                private val onConfirm: () -> Unit,
                private val sliderValue: Dy_2<Float>,
            ) : (mVo, Composer, Int) -> Unit {
                override fun invoke(scope: mVo, composer: Composer, changed: Int) {
                    if ((changed and 0x51) == 16 && composer.J()) {
                        composer.qr()
                    } else {
                        if (peO.BB()) {
                            peO.I9A(-1500083439, changed, -1, StringDecoder.decode("", 37))
                        }
                        state.item?.let { entry ->
                            val density = composer.f(q_2.Z()) as Mk_2
                            val dpValue = density
                                .uhm(floatValue(sliderValue))

                            // Each action is remembered and only rebuilt when its inputs change.
                            composer.GK(511388516)
                            val dismissChanged = composer.jk(onDismiss) or composer.jk(dialogVisible)
                            var dismissAction = composer.P()
                            if (dismissChanged || dismissAction == Composer.XF.XF()) {
                                dismissAction = { onDismiss(); setBooleanValue(dialogVisible, false) }
                                composer.I4t(dismissAction)
                            }
                            composer.BB()

                            composer.GK(511388516)
                            val cancelChanged = composer.jk(onCancel) or composer.jk(dialogVisible)
                            var cancelAction = composer.P()
                            if (cancelChanged || cancelAction == Composer.XF.XF()) {
                                cancelAction = { onCancel(); setBooleanValue(dialogVisible, false) }
                                composer.I4t(cancelAction)
                            }
                            composer.BB()

                            composer.GK(511388516)
                            val confirmChanged = composer.jk(onConfirm) or composer.jk(dialogVisible)
                            var confirmAction = composer.P()
                            if (confirmChanged || confirmAction == Composer.XF.XF()) {
                                confirmAction = { onConfirm(); setBooleanValue(dialogVisible, false) }
                                composer.I4t(confirmAction)
                            }
                            composer.BB()

                            composer.GK(1157296644)
                            val closeChanged = composer.jk(dialogVisible)
                            var closeAction = composer.P()
                            if (closeChanged || closeAction == Composer.XF.XF()) {
                                closeAction = { setBooleanValue(dialogVisible, false) }
                                composer.I4t(closeAction)
                            }
                            composer.BB()

                            @Suppress("UNCHECKED_CAST")
                            cardWithMenu(
                                dpValue,
                                dismissAction as () -> Unit,
                                cancelAction as () -> Unit,
                                confirmAction as () -> Unit,
                                closeAction as () -> Unit,
                                co.h(composer, 1870581247, true, { _: Gz0, contentComposer: Composer, contentChanged: Int ->
                                    if ((contentChanged and 0x51) == 16 && contentComposer.J()) {
                                        contentComposer.qr()
                                    } else {
                                        if (peO.BB()) {
                                            peO.I9A(1870581247, contentChanged, -1, StringDecoder.decode("", 105))
                                        }
                                        CurrentUserRankingCard(
                                            entry.ranking,
                                            entry.profile,
                                            false,
                                            null,
                                            contentComposer,
                                            448,
                                            8,
                                        )
                                        if (peO.BB()) {
                                            peO.kf()
                                        }
                                    }
                                }) as Function3<Gz0, Composer, Int, Unit>,
                                composer,
                                196608,
                            )
                        }
                        if (peO.BB()) {
                            peO.kf()
                        }
                    }
                }
            }
