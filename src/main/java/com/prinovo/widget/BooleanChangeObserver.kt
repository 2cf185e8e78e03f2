/*
 * Redraws the held spinner after each write to a delegated Boolean property.
 */
package com.prinovo.widget

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class BooleanChangeObserver(value: Boolean, private val spinner: ValueSpinner) :
    ObservableProperty<Boolean>(value) {

    /**
     * Runs on every set, even when the value is unchanged.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        spinner.invalidate()
    }
}
