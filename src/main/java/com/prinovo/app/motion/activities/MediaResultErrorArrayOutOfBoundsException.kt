/*
 * Unchecked exception carrying no message or cause beyond RuntimeException.
 */
package com.prinovo.app.motion.activities

class MediaResultErrorArrayOutOfBoundsException : RuntimeException() {
}
