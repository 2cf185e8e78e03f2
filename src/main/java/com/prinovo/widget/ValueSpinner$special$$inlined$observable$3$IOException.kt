/*
 * Unchecked exception with only the default constructor and no fields.
 */
package com.prinovo.widget

open class `ValueSpinner$special$$inlined$observable$3$IOException` : RuntimeException() {
}
