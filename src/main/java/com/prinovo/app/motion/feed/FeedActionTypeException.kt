/*
 * Declares an open, unchecked exception type that other code can subclass.
 */
package com.prinovo.app.motion.feed

open class `FeedActionType$Exception` : RuntimeException()
