/*
 * Holds an image's source string, width, height, optional crop and gravity strings, optional
 * action and optional overlay.
 */
package com.prinovo.app.motion.feed

data class FeedCardImage(val src: String, val width: Int, val height: Int, val crop: String?, val gravity: String?, val action: FeedAction?, val overlay: FeedCardOverlay?) {
    open class IOException : RuntimeException()
}
