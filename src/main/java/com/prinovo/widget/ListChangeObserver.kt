/*
 * Redraws the held spinner after each write to a delegated nullable list property.
 */
package com.prinovo.widget

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListChangeObserver(v: List<Any>, private val spinner: ValueSpinner) :
    ObservableProperty<List<Any>?>(v) {

    /**
     * Setting null also triggers a redraw; equal lists are not skipped.
     */
    override fun afterChange(property: KProperty<*>, oldValue: List<Any>?, newValue: List<Any>?) {
        spinner.invalidate()
    }
}
