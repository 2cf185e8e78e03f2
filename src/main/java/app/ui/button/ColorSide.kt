package app.ui.button

/** Which end of a horizontal gradient holds the colour; the other end is transparent. */
enum class ColorSide {
    COLOR_AT_START,
    COLOR_AT_END,
}
