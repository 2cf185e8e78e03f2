/*
 * A no-argument callback that, when invoked, passes the captured entry's isBlacklisted value
 * unchanged to onToggle.
 */
package com.prinovo.app.motion.ranking.ui

import creator.profile.RankingEntry

internal class ToggleStateLambda(
            private val onToggle: (Boolean) -> Unit,
            private val entry: RankingEntry,
        ) : () -> Unit {
            override fun invoke() {
                onToggle(entry.isBlacklisted)
            }
        }
