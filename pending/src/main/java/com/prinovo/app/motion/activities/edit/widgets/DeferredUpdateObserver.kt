/*
 * Backs an Int delegated property so that each assignment schedules the manager's updateRunnable
 * on the manager's handler instead of running it inline.
 */
package com.prinovo.app.motion.activities.edit.widgets

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/** Reposts the manager's update runnable whenever the value changes. */
class DeferredUpdateObserver(value: Int, private val manager: TimelineLayoutManager) : ObservableProperty<Int>(value) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        // This runs on every assignment, even when newValue equals oldValue. Removing before
        // posting leaves at most one queued copy, so several quick assignments lead to a single
        // run.
        manager.handler.removeCallbacks(manager.updateRunnable)
        manager.handler.post(manager.updateRunnable)
    }
}
