/*
 * RuntimeException subclass, open, with no constructor parameters or state.
 */
package com.prinovo.widget

open class `ValueSpinner$special$$inlined$observable$6$IOException` : RuntimeException() {
}
