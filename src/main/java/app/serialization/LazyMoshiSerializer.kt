/*
 * Implements JsonSerializer on a Moshi JsonAdapter that is built only when first read through the
 * Lazy. Each method reads the adapter property and does its conversion inside
 * functional.runCatching, so the declared result stays an Either.
 */
package app.serialization

import com.dormevan.serialization.json.`MoshiJsonSerializer$ArrayOutOfBoundsException`
import com.dormevan.serialization.json.`MoshiJsonSerializer$toJson$1$NullPointerException`
import com.squareup.moshi.JsonAdapter
import okio.BufferedSource

/**
 * Lazy wrapper around Moshi-backed serialization.
 */
class LazyMoshiSerializer<T : Any>(
    private val lazyMoshiAdapter: Lazy<JsonAdapter<T>>
) : JsonSerializer<T> {

    /**
     * Fetches the lazily constructed [JsonAdapter].
     *
     * @return the [JsonAdapter], `null` if Moshi ArrayOutOfBounds issue is detected
     */
    private val adapter: JsonAdapter<T>?
        get() = try {
            lazyMoshiAdapter.value
        } catch (ignored: `MoshiJsonSerializer$ArrayOutOfBoundsException`) {
            // If building the adapter throws this exception, the adapter is null, and the !! in
            // each method then throws a NullPointerException instead.
            null
        }

    override fun fromJson(jsonString: String) = functional.runCatching {
        // A JSON null literal makes fromJson return null, and the second !! turns that into an
        // exception rather than a null T.
        adapter!!.fromJson(jsonString)!!
    }

    override fun fromSource(source: BufferedSource) = functional.runCatching {
        adapter!!.fromJson(source)!!
    }

    override fun toJson2(obj: T) = functional.runCatching {
        try {
            adapter!!.toJson(obj)
        } catch (ignored: `MoshiJsonSerializer$toJson$1$NullPointerException`) {
            // If toJson throws this exception, the result is a null string rather than a failure.
            null
        }
    }
}
