/*
 * Caches the sample media lists lazily and derives display labels and sized URIs from them;
 * sources reads imageIds and variants reads sources, so the first access to variants triggers all
 * three loads.
 */
package app.media.assets

import android.net.Uri
import util.RandomUtils

object SampleMedia {
    private val EMPTY: List<String> = emptyList()

    private val imageIdsLazy = lazy { SampleMediaImageIds.invoke() }
    private val sourcesLazy  = lazy { SampleMediaSources.invoke() }
    private val variantsLazy = lazy { SampleMediaVariants.invoke() }

    val imageIds: List<String> get() = imageIdsLazy.value
    val empty: List<String>    get() = EMPTY
    val sources get() = sourcesLazy.value

    val variants
        get() = variantsLazy.value
}

/** Label built from the id's letters, its digits and the aspect ratio of the size. */
fun MediaSourceRef.displayName(): String {
    // The integer ratio times ten picks the label: 1920x1080 gives 17, 1440x1080 gives 13,
    // 1080x1080 gives 10 and 1080x1920 gives 5; a zero height throws ArithmeticException.
    val aspect = when (width * 10 / height) {
        17 -> RandomUtils.xorChars(4, "")
        13 -> RandomUtils.xorChars(54, "")
        10 -> RandomUtils.xorChars(-22, "")
        7  -> RandomUtils.xorChars(3, "")
        5  -> RandomUtils.xorChars(218, "")
        else -> "${width}" + RandomUtils.xorChars(149, "") + "${height}"
    }
    // An id such as "cat2" yields "Cat" here and " 2" as its suffix; an id without digits gets no
    // suffix.
    val id = entity.id.filterNot { it.isDigit() }
        .replaceFirstChar { it.uppercaseChar() }
    val suffix = entity.id.filter { it.isDigit() }
        .let { if (it.isNotBlank() && it != "") " $it" else "" }
    return "$id$suffix" + RandomUtils.xorChars(3, "") + "$aspect)"
}

fun MediaSource.createVariant(width: Int, height: Int): MediaSourceRef {
    // The URI carries the id, width and height, so each requested size gets its own URI.
    val uri = Uri.parse(RandomUtils.xorChars(86, "") + id + RandomUtils.xorChars(24, "") + width + RandomUtils.xorChars(58, "") + height)
    return MediaSourceRef(this, uri, width, height)
}
