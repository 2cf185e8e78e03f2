package image.memory

import android.graphics.drawable.BitmapDrawable
import image.CardComponents
import image.ScaleCalculator
import intercept.Engine
import intercept.Interceptor
import loader.ImageEventListener
import loader.ImageLoader
import sizing.ContentScale
import sizing.Dimension
import sizing.Size2
import sizing.isOriginal
import support.BaseFragment3
import support.EncodedSample
import support.isInitialChain
import support.isScalable
import support.isUnbounded
import tags.ConverterType
import tags.DismissClickListener
import tags.ImageRequest
import tags.LibraryElement

/**
 * Memory cache policy for handling cache key generation and retrieval
 */
internal class MemoryCachePolicy(
    private val imageLoader: ImageLoader,
    private val requestService: LibraryElement,
    logger: BaseFragment3?
) {

    /**
     * Reads from the memory cache for the given [request].
     *
     * @param request The image request
     * @param cacheKey The cache key
     * @param size The target size
     * @param scale The content scale
     * @return The cached value, or null if not found or invalid
     */
    fun readFromCache(
        request: ImageRequest,
        cacheKey: CancelClickListener.ExperimentStateHolder,
        size: Size2,
        scale: ContentScale
    ): CancelClickListener.HomeEvent? {
        if (!request.cachePolicy.readEnabled) return null

        val value = imageLoader.memoryCache?.get(cacheKey)

        // Check that the cached Bitmap is valid.
        return value?.takeIf { isValidCacheEntry(request, cacheKey, it, size, scale) }
    }

    /**
     * Returns true if [cacheValue] is valid for this [request].
     */
    fun isValidCacheEntry(
        request: ImageRequest,
        cacheKey: CancelClickListener.ExperimentStateHolder,
        cacheValue: CancelClickListener.HomeEvent,
        size: Size2,
        scale: ContentScale
    ): Boolean {
        // Ensure we haven't disallowed caching this image.
        val isCacheable = requestService.isCacheable(request, EncodedSample.fromBitmap(cacheValue.bitmap))
        if (!isCacheable) return false

        // Ensure the request size is equal to or less than the cached Bitmap's size.
        val isCacheValid = isCacheValidForSize(request, cacheKey, cacheValue, size, scale)
        return isCacheValid
    }

    private fun isCacheValidForSize(
        request: ImageRequest,
        cacheKey: CancelClickListener.ExperimentStateHolder,
        cacheValue: CancelClickListener.HomeEvent,
        size: Size2,
        scale: ContentScale
    ): Boolean {
        // A request for the original size can only be served by a Bitmap that wasn't sampled.
        val isSampled = cacheValue.isSampled
        if (size.isOriginal) return !isSampled

        // A key that records a size only matches a request for that same size.
        if (cacheKey.extras[EXTRA_SIZE_KEY] is String) return cacheKey.extras[EXTRA_SIZE_KEY] == size.toString()

        val srcWidth = cacheValue.bitmap.width
        val srcHeight = cacheValue.bitmap.height
        val dstWidth = (size.width as? Dimension.Pixels)?.px ?: Int.MAX_VALUE
        val dstHeight = (size.height as? Dimension.Pixels)?.px ?: Int.MAX_VALUE

        val multiplier = ScaleCalculator.computeScale(
            srcWidth, srcHeight, dstWidth, dstHeight, scale
        )
        val isRequestScalable = request.isScalable

        if (isRequestScalable) {
            // Check that the cached Bitmap's aspect ratio is the same as the aspect ratio this
            // request will produce.
            val scaledMultiplier = multiplier.coerceAtMost(1.0)
            val isWidthEqual = Math.abs(dstWidth - srcWidth * scaledMultiplier) <= 1
            val isHeightEqual = Math.abs(dstHeight - srcHeight * scaledMultiplier) <= 1
            if (isWidthEqual || isHeightEqual) return true
        } else {
            // Check that the cached Bitmap's size is equal to the incoming request so we
            // don't scale the request out of bounds.
            val isWidthEqual = dstWidth.isUnbounded || Math.abs(dstWidth - srcWidth) <= 1
            val isHeightEqual = dstHeight.isUnbounded || Math.abs(dstHeight - srcHeight) <= 1
            if (isWidthEqual && isHeightEqual) return true
        }

        // Check that we won't scale a source Bitmap if the cached Bitmap is smaller than the
        // requested dimensions.
        return if (multiplier != 1.0 && !isRequestScalable) {
            false
        } else {
            !(multiplier > 1.0 && isSampled)
        }
    }

    /**
     * Creates a new [DismissClickListener] from the [cacheValue] bitmap.
     */
    fun createCachedResult(
        chain: Interceptor.Chain,
        request: ImageRequest,
        cacheKey: CancelClickListener.ExperimentStateHolder,
        cacheValue: CancelClickListener.HomeEvent
    ): DismissClickListener {
        return DismissClickListener(
            image = BitmapDrawable(request.context.resources, cacheValue.bitmap),
            request = request,
            dataSource = CardComponents.MEMORY_CACHE,
            memoryCacheKey = cacheKey,
            diskCacheKey = cacheValue.diskCacheKey,
            isSampled = cacheValue.isSampled,
            isPreview = chain.isInitialChain
        )
    }

    /**
     * Writes the result to the memory cache.
     */
    fun writeToCache(
        cacheKey: CancelClickListener.ExperimentStateHolder?,
        request: ImageRequest,
        result: Engine.Result
    ): Boolean {
        if (!request.cachePolicy.writeEnabled) return false

        val memoryCache = imageLoader.memoryCache
        if (memoryCache == null || cacheKey == null) return false

        val bitmap = (result.drawable as? BitmapDrawable)?.bitmap
        if (bitmap == null) return false

        val extras = mutableMapOf<String, Any>()
        extras[EXTRA_IS_SAMPLED] = result.isSampled
        val diskCacheKey = result.diskCacheKey
        if (diskCacheKey != null) {
            extras[EXTRA_DISK_CACHE_KEY] = diskCacheKey
        }
        memoryCache[cacheKey] = CancelClickListener.HomeEvent(bitmap, extras)

        return true
    }

    private val CancelClickListener.HomeEvent.diskCacheKey: String?
        get() = extras[EXTRA_DISK_CACHE_KEY] as? String

    private val CancelClickListener.HomeEvent.isSampled: Boolean
        get() = extras[EXTRA_IS_SAMPLED] as? Boolean ?: false

    /**
     * Returns the request's own cache key, or builds one from the mapped data.
     */
    fun buildCacheKey(
        request: ImageRequest,
        mappedData: Any,
        options: ConverterType,
        eventListener: ImageEventListener,
    ): CancelClickListener.ExperimentStateHolder? {
        return request.cacheKey ?: run {
            eventListener.onMapStart(request, mappedData)
            val baseKey = imageLoader.components.map(mappedData, options)
            eventListener.onMapEnd(request, baseKey)

            if (baseKey == null) return null

            val transformations = request.transformations
            val extras = request.parameters.values

            // Short circuit if we don't have any transformations or extras.
            if (transformations.isEmpty() && extras.isEmpty()) return CancelClickListener.ExperimentStateHolder(baseKey)

            // Add the transformation keys and the precision to the cache key's extras.
            val extrasMap = extras.toMutableMap()
            if (transformations.isNotEmpty()) {
                request.transformations.forEachIndexed { index, transformation ->
                    extrasMap[EXTRA_TRANSFORMATION_KEY + index] =
                        transformation.filterName
                }
                extrasMap[EXTRA_PRECISION_KEY] = options.precision.toString()
            }

            CancelClickListener.ExperimentStateHolder(baseKey, extrasMap)
        }
    }

    companion object {
        private const val EXTRA_SIZE_KEY = ""
        private const val EXTRA_DISK_CACHE_KEY = ""
        private const val EXTRA_IS_SAMPLED = ""
        private const val EXTRA_TRANSFORMATION_KEY = ""
        private const val EXTRA_PRECISION_KEY = ""
    }
}
