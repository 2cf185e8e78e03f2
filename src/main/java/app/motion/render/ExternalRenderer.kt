/*
 * Draws one frame from the media that was prefetched for it.
 */
package app.motion.render

interface ExternalRenderer<in R> {
    suspend fun render(externalRenderRequest : ExternalRenderRequest<R>)
}
