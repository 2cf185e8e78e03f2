/*
 * Unchecked exception type, open for extension, carrying no extra data.
 */
package com.prinovo.widget

open class `ValueSpinner$onStopTrackingTouch$1$NullPointerException` : RuntimeException() {
}
