/*
 * Lists the video encodings, AVC and H265, with AVC as the default.
 */
package app.encoder

enum class VideoMime { AVC, H265;

    companion object {
        val default = AVC
    }
}
