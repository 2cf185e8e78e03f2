/*
 * Redraws the held spinner after each write to a delegated Number property.
 */
package com.prinovo.widget

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class NumberChangeObserver(v: Number, private val spinner: ValueSpinner) :
    ObservableProperty<Number>(v) {

    /**
     * Runs on every set; the old and new values are ignored.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Number, newValue: Number) {
        spinner.invalidate()
    }
}
