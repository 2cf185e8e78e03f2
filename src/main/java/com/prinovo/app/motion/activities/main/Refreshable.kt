/*
 * Declares a single no-argument refresh hook that implementing classes must provide.
 */
package com.prinovo.app.motion.activities.main

interface Refreshable {
    fun refresh()
}
