/*
 * Holds an open RuntimeException subclass that takes no message and can be extended.
 */
package com.prinovo.app.motion.activities

class MediaPlayerCreateFailed {
    open class Exception: RuntimeException()
}
