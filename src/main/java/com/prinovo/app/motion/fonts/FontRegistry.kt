package com.prinovo.app.motion.fonts

import android.content.Context
import android.graphics.Typeface
import app.di.AppHolder
import common.AppDirs
import fontfilter.FontCategory
import fontfilter.FontFeature
import fontmodel.FontFamily
import fontmodel.FontSourceCustom
import fontmodel.FontSourceDefault
import fontmodel.FontVariant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * The font families that text layers can use, and their typefaces. The families that come with the
 * app are the device's own font families (the app's online font catalogue can't be had here); the
 * imported ones are the font files in [AppDirs.fontDir], one family each. Typefaces load on a
 * background thread and are kept once loaded.
 */
object FontRegistry {

    /** The device's font families: name, category and the scripts they cover. */
    private val systemFamilies = listOf(
        Triple("sans-serif", FontCategory.SANS_SERIF, setOf(FontFeature.LATIN, FontFeature.CYRILLIC, FontFeature.GREEK, FontFeature.VIETNAMESE)),
        Triple("serif", FontCategory.SERIF, setOf(FontFeature.LATIN, FontFeature.CYRILLIC, FontFeature.GREEK, FontFeature.VIETNAMESE)),
        Triple("monospace", FontCategory.TECHNICAL, setOf(FontFeature.LATIN, FontFeature.CYRILLIC, FontFeature.GREEK, FontFeature.VIETNAMESE)),
        Triple("casual", FontCategory.DISPLAY, setOf(FontFeature.LATIN)),
        Triple("cursive", FontCategory.SCRIPT, setOf(FontFeature.LATIN))
    )

    @Volatile
    private var families: List<FontFamily>? = null

    private val typefaces = ConcurrentHashMap<FontFace, Typeface>()
    private val loading = ConcurrentHashMap<FontFace, Future<Typeface>>()
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Lists the font families, so the first text layer finds them ready. */
    fun startLoading() {
        getAllFamilies()
    }

    fun getAllFamilies(): List<FontFamily> = families ?: scanLocalFonts()

    fun getFamilyCount(): Int = getAllFamilies().size

    fun importedFontCount(): Int = getAllFamilies().count { it.source is FontSourceCustom }

    /** The first weight of the first family that comes with the app. */
    fun getDefaultFont(): FontFace {
        val family = getAllFamilies().first { it.source == FontSourceDefault }
        return FontFace(family, family.variants.first())
    }

    /** Lists the families again, taking in the font files imported since the last time. */
    @Synchronized
    fun scanLocalFonts(): List<FontFamily> {
        val builtIn = systemFamilies.map { (name, category, features) ->
            FontFamily(
                name, FontSourceDefault,
                listOf(FontVariant(400, false), FontVariant(400, true), FontVariant(700, false), FontVariant(700, true)),
                features, category
            )
        }
        val imported = AppDirs.fontDir(context()).listFiles().orEmpty()
            .filter { it.isFile }
            .sortedBy { it.name }
            .map {
                FontFamily(it.nameWithoutExtension, FontSourceCustom(it.nameWithoutExtension), listOf(FontVariant(400, false, it)), emptySet(), FontCategory.IMPORTED)
            }
        val all = builtIn + imported
        families = all
        return all
    }

    /** A font's name as a user reads it: the family, with its weight unless regular, and its slope. */
    fun formatFontName(style: String, weight: Int, italic: Boolean): String = buildString {
        append(style)
        if (weight != 400) append(' ').append(weight)
        if (italic) append(" Italic")
    }

    fun getDisplayName(fontFace: FontFace): String = when (fontFace.family.source) {
        is FontSourceCustom -> fontFace.family.name
        FontSourceDefault -> formatFontName(fontFace.family.name, fontFace.variant.weight, fontFace.variant.italic)
    }

    /** Loads the font's typeface in the background and hands the outcome to [callback], on that thread. */
    fun loadTypeface(fontFace: FontFace, callback: (Result<Typeface?>) -> Unit) {
        val cached = typefaces[fontFace]
        if (cached != null) {
            callback(Result.success(cached))
            return
        }
        val future = startLoad(fontFace)
        executor.execute {
            callback(runCatching { future.get() })
        }
    }

    /** The font's typeface, waiting for it at most [timeoutMillis]; null if it isn't loaded by then or fails. */
    fun getTypefaceSync(fontFace: FontFace, timeoutMillis: Long): Typeface? {
        typefaces[fontFace]?.let { return it }
        return try {
            startLoad(fontFace).get(timeoutMillis, TimeUnit.MILLISECONDS)
        } catch (e: TimeoutException) {
            null
        } catch (e: Exception) {
            null
        }
    }

    private fun startLoad(fontFace: FontFace): Future<Typeface> = loading.computeIfAbsent(fontFace) {
        executor.submit<Typeface> {
            try {
                createTypeface(fontFace).also { typefaces[fontFace] = it }
            } finally {
                loading.remove(fontFace)
            }
        }
    }

    private fun createTypeface(fontFace: FontFace): Typeface {
        val variant = fontFace.variant
        val file = variant.file
        return if (file != null) {
            if (!file.exists()) throw AMTypefaceError.AMMissingTypefaceError(getDisplayName(fontFace))
            Typeface.createFromFile(file)
        } else {
            Typeface.create(Typeface.create(fontFace.family.name, Typeface.NORMAL), variant.weight, variant.italic)
        }
    }

    private fun context(): Context = AppHolder.application
}
