/*
 * Plain unchecked exception; it adds no message, cause or state.
 */
package com.prinovo.template.importpreview.ui

class OnCreate1NullPointerException : RuntimeException() {
}
