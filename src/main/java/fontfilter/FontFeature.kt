package fontfilter

import com.prinovo.app.motion.R

/** The scripts and languages (character subsets) that a font family covers. */
enum class FontFeature {
    LATIN,
    CYRILLIC,
    GREEK,
    HEBREW,
    VIETNAMESE,
    ARABIC,
    CHINESE_HONG_KONG,
    CHINESE_SIMPLE,
    MAIN_SCRIPT,
    SECONDARY_SCRIPT,
    TERTIARY_SCRIPT,
    REGIONAL_SCRIPT,
    ALTERNATE_REGIONAL_SCRIPT;

    /** The id the font browser's language filter stores for this subset; 0 means no filter. */
    fun filterId(): Int = ordinal + 1

    /** The name of this subset in the language filter menu. */
    fun labelRes(): Int = when (this) {
        LATIN -> R.string.first_subset_latin
        CYRILLIC -> R.string.first_subset_cyrillic
        GREEK -> R.string.first_subset_greek
        HEBREW -> R.string.first_subset_hebrew
        VIETNAMESE -> R.string.first_subset_vietnamese
        ARABIC -> R.string.first_subset_arabic
        CHINESE_HONG_KONG -> R.string.first_subset_chinese_hong_kong
        CHINESE_SIMPLE -> R.string.first_subset_chinese_simple
        else -> R.string.font_filter_language_label
    }
}
