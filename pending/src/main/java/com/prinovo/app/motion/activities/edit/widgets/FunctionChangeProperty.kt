/*
 * Property delegate for a nullable function from KnotSegment to Float; every assignment, even of
 * an equal value, calls OutlineScrollerView.updateSegments for the view.
 */
package com.prinovo.app.motion.activities.edit.widgets

import kotlin.properties.ObservableProperty

class FunctionChangeProperty(
    initialValue: ((OutlineScrollerView.KnotSegment) -> Float?)?,
    private val view: OutlineScrollerView
) : ObservableProperty<((OutlineScrollerView.KnotSegment) -> Float?)?>(initialValue) {
    override fun afterChange(
        property: kotlin.reflect.KProperty<*>,
        oldValue: ((OutlineScrollerView.KnotSegment) -> Float?)?,
        newValue: ((OutlineScrollerView.KnotSegment) -> Float?)?
    ) {
        // Old and new functions go unused; null is always passed.
        OutlineScrollerView.updateSegments(view, null)
    }
}
