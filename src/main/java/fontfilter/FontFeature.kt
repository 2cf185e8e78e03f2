package fontfilter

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
    ALTERNATE_REGIONAL_SCRIPT
}
