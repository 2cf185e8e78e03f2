/*
 * Open RuntimeException subclass; throwing it needs no throws declaration.
 */
package com.prinovo.widget

open class `ValueSpinner$special$$inlined$observable$4$IOException` : RuntimeException() {
}
