package fontfilter

/** The groups that the font browser filters font families by. */
enum class FontCategory {
    SANS_SERIF,
    SERIF,
    DISPLAY,
    SCRIPT,
    TECHNICAL,
    IMPORTED,
    FAVORITES
}
