package graphic.prefetch

import app.imaging.SuspendProducer
import media.model.Identifier

/**
 * Provides per composition instance for resource [CompositionSlice] prefetching.
 */
interface SlicePrefetcher<T> : SuspendProducer {
    /**
     * Ends the use of this per-composition prefetcher instance.
     */
    suspend fun release()

    /**
     * Values in the returned map are nullable, so callers must handle an identifier whose
     * prefetched value is null.
     */
    suspend fun prefetchSlices(
        compositionSlice: CompositionSlice,
        prefetchingInfo: PrefetchInfo,
    ): Map<Identifier.Id2, T?>

    /**
     * Container for slice prefetching info
     *
     * @param predictedSlice The predicted [CompositionSlice] that will be used for prefetching the
     * blocks.
     * @param prefetchingPolicy The policy under the which we prefetch the internal composition resources.
     *                          See [PrefetchingPolicy]
     */
    data class PrefetchInfo(
        val predictedSlice: CompositionSlice,
        val prefetchingPolicy: PrefetchingPolicy,
    )

    /**
     * Prefetching policy
     *
     * @param MEMORY_SAVING Prioritises saving the memory.
     * @param HIGH_PERFORMANCE Does not prioritise saving the memory.
     */
    enum class PrefetchingPolicy {
        MEMORY_SAVING,
        HIGH_PERFORMANCE,
    }
}
