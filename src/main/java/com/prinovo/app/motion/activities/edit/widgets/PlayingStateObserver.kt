/*
 * Backs a Boolean delegated property. On a real change, it hands the manager and a
 * PlayingStateSetter holding newValue to ChildViews.forEachChild.
 */
package com.prinovo.app.motion.activities.edit.widgets

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ui.ChildViews

/** Passes a changed playing state on to every child view. */
class PlayingStateObserver(value: Boolean, private val manager: TimelineLayoutManager) : ObservableProperty<Boolean>(value) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // Assigning the value a property already holds does nothing, so children hear only about
        // actual transitions between playing and not playing.
        if (oldValue != newValue) {
            ChildViews.forEachChild(manager, PlayingStateSetter(newValue))
        }
    }
}
