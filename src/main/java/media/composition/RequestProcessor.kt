package media.composition

/**
 * Represents the object that processes the [request] itself.
 *
 */
interface RequestProcessor<I, R> {

    /**
     * Processes the given [request] and returns the [RenderRequestHandler] responsible for the [request].
     */
    suspend fun process(request: CompositionRequest<I>): RenderRequestHandler<R>
}
