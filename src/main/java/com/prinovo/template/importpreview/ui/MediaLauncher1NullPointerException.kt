/*
 * Unchecked exception with no message, cause or extra fields.
 */
package com.prinovo.template.importpreview.ui

class MediaLauncher1NullPointerException : RuntimeException() {
}
