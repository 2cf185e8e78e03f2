package graphic.prefetch

import android.content.Context
import app.scope.ImageTextureFactory
import app.scope.ScopeHost
import app.scope.SystemResourceAmount
import logging.DiagnosticLogger
import media.composition.MediaContent
import blocks.CachingSlicePrefetcher
import graphic.prefetch.SlicePrefetcher.PrefetchingPolicy

/**
 * Creates a prefetcher for provided [resourceProvider]. Provides a possibility to set resource limits
 * for prefetching.
 *
 * @param context The Android context.
 * @param resourceProvider Resource provider for requested slices.
 * @param cacheResourceLimit The [SystemResourceAmount] that describes the limits for prefetching
 * requests.
 * @param logger The logger used for reporting any noticeable issues with graphic resources.
 * @param throwOnResourceFailure If set to true the prefetcher will throw an exception on resource
 * loading failure. If set to false the prefetcher will provide a placeholder slice in case of
 * resource loading failure.
 */
fun <T> createPrefetcher(
    context: Context,
    resourceProvider: MediaContent.Factory<out T>,
    cacheResourceLimit: SystemResourceAmount,
    logger: DiagnosticLogger,
    throwOnResourceFailure: Boolean = false,
): SlicePrefetcher<T?> {
    // One texture factory, sized from the resource provider, is passed to both the scope host and
    // the prefetcher.
    val imageTextureFactory = ImageTextureFactory.create(context, resourceProvider.size)
    // The default false maps to placeholder textures, so resource loading failures do not throw
    // unless a caller opts in.
    val failurePolicy =
        if (throwOnResourceFailure) ScopeHost.FailurePolicy.THROW else ScopeHost.FailurePolicy.PLACEHOLDER_TEXTURE
    val prefetcherScopeHost = ScopeHost(
        context,
        resourceProvider,
        imageTextureFactory,
        cacheResourceLimit,
        logger,
        failurePolicy,
    )
    return CachingSlicePrefetcher(
        imageTextureFactory,
        prefetcherScopeHost,
    )
}

/**
 * Whether the policy prioritises saving the memory.
 */
internal fun PrefetchingPolicy.conservesMemory(): Boolean = when (this) {
    // With no else branch, adding a policy constant stops compilation here until it is classified.
    PrefetchingPolicy.MEMORY_SAVING -> true
    PrefetchingPolicy.HIGH_PERFORMANCE -> false
}
