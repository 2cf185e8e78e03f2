package media.composition

/**
 * Handles a [RenderRequest].
 */
interface RenderRequestHandler<in R> {
    /**
     * Handles the [request].
     */
    suspend fun handle(request: RenderRequest<R>)
}
