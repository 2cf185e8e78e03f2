/*
 * Unchecked exception subclass that declares no message, cause or members.
 */
package com.prinovo.template.importpreview.ui

class OnCreate3NullPointerException : RuntimeException() {
}
