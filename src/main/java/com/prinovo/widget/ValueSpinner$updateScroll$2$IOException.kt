/*
 * Open RuntimeException subclass carrying no message or additional data.
 */
package com.prinovo.widget

open class `ValueSpinner$updateScroll$2$IOException` : RuntimeException() {
}
