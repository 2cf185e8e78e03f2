/*
 * An error type that carries a VideoRenderError and can be used as a CategoryClickListener.
 */
package app.scope

import app.video.VideoRenderError
import category.CategoryClickListener

data class VideoTextureRenderFailure(val cause: VideoRenderError) : CategoryClickListener
