/*
 * RuntimeException subclass that adds no state; open for further subclassing.
 */
package com.prinovo.widget

open class `ValueSpinner$special$$inlined$observable$2$IOException` : RuntimeException() {
}
