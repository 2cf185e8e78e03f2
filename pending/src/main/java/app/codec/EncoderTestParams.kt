/*
 * Builds VideoEncodeParams from six VideoEncodeConfig fields passed positionally, so argument
 * order matters.
 */
package app.codec

fun VideoEncodeConfig.encoderTestParams(): VideoEncodeParams =
    VideoEncodeParams(
        width,
        height,
        videoBitrate,
        idrInterval,
        fps,
        videoMime
    )
