/*
 * Holds a shared timestamp and count, exposed to Java as static fields.
 */
package com.prinovo.app.motion.activities

object ClickThrottle {
    @JvmStatic
    var timestamp = 0L

    @JvmStatic
    var count = 0
}
