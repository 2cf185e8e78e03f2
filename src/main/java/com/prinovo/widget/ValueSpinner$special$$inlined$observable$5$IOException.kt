/*
 * Unchecked exception carrying no message, cause or extra members.
 */
package com.prinovo.widget

open class `ValueSpinner$special$$inlined$observable$5$IOException` : RuntimeException() {
}
