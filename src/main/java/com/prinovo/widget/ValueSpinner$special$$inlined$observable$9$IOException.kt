/*
 * RuntimeException subclass with no fields, open for extension.
 */
package com.prinovo.widget

open class `ValueSpinner$special$$inlined$observable$9$IOException` : RuntimeException() {
}
