/*
 * Produces a renderer for the time and instruction of each frame.
 */
package app.motion.render

interface ExternalCompositor<in T, in R> {
    suspend fun compose(externalCompositionRequest: ExternalCompositionRequest<T>) : ExternalRenderer<R>
}
