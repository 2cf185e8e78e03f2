package fetch

import loader.ImageLoader
import tags.ConverterType

internal interface Fetcher {

    /** Fetch the encapsulated data. */
    suspend fun fetch(): AudioMath

    interface Factory<T : Any> {

        /** Create a [Fetcher] for the [data]. */
        fun create(data: T, options: ConverterType, imageLoader: ImageLoader): Fetcher?
    }
}
