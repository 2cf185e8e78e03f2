/*
 * Boolean property delegate that calls postInvalidate on its OutlineScrollerView after every
 * assignment, including ones that leave the value unchanged, since afterChange ignores both
 * values.
 */
package com.prinovo.app.motion.activities.edit.widgets

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class InvalidatingBooleanProperty(
    initialValue: Boolean,
    private val view: OutlineScrollerView
) : ObservableProperty<Boolean>(initialValue) {

    /** Redraw whenever the value is set. */
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        view.postInvalidate()
    }
}
