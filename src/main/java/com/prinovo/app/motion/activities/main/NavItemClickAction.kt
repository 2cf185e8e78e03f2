/*
 * Binds one destination to a selection callback, so invoking it reports that destination without
 * arguments.
 */
package com.prinovo.app.motion.activities.main

import app.feed.MainDestinations

internal class NavItemClickAction(
    private val onSelected: (MainDestinations) -> Unit,
    private val destination: MainDestinations
) : () -> Unit {

    override fun invoke() {
        onSelected(destination)
    }
}
